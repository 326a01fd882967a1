/*
 * Fills the six view fields of ListItemUserCenterAdapter.ViewHolder from an inflated row and
 * clears them again. inject asks the Finder for each integer id inside source and casts the result
 * to the field's type. It stops with an IllegalStateException naming the field at the first id
 * that is absent. reset sets the same six fields back to null. Fields are assigned one at a time,
 * so a failure part way through leaves the earlier fields set.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemUserCenterAdapter$ViewHolder$$ViewInjector
{
  /**
   * A view that is found under an id but is of another class makes the cast throw
   * ClassCastException. The row layout must therefore hold a TextView for each text field and a
   * NetworkedCacheableImageView for img.
   */
  public static void inject(Views.Finder finder, final ListItemUserCenterAdapter.ViewHolder holder, Object source)
  {
    View contentView = finder.findById(source, 2131493174);
    if (contentView == null) {
      throw new IllegalStateException("Required view with id '2131493174' for field 'content' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.content = ((TextView)contentView);
    View imgView = finder.findById(source, 2131493185);
    if (imgView == null) {
      throw new IllegalStateException("Required view with id '2131493185' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.img = ((NetworkedCacheableImageView)imgView);
    View nameView = finder.findById(source, 2131493186);
    if (nameView == null) {
      throw new IllegalStateException("Required view with id '2131493186' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.name = ((TextView)nameView);
    View timeView = finder.findById(source, 2131493189);
    if (timeView == null) {
      throw new IllegalStateException("Required view with id '2131493189' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.time = ((TextView)timeView);
    View lookView = finder.findById(source, 2131492908);
    if (lookView == null) {
      throw new IllegalStateException("Required view with id '2131492908' for field 'look' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.look = ((TextView)lookView);
    View replyView = finder.findById(source, 2131492907);
    if (replyView == null) {
      throw new IllegalStateException("Required view with id '2131492907' for field 'reply' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.reply = ((TextView)replyView);
  }
  
  /**
   * Drops every reference inject set, so the holder stops pointing at the row's views; it only
   * writes nulls, so calling it before inject changes nothing.
   */
  public static void reset(ListItemUserCenterAdapter.ViewHolder holder)
  {
    holder.content = null;
    holder.img = null;
    holder.name = null;
    holder.time = null;
    holder.look = null;
    holder.reply = null;
  }
}
