/*
 * Binds the six view fields of ListItemUserCenterAdapter.ViewHolderBottom, the holder for the last
 * row of a longer list. inject looks up each integer id in source through the Finder and casts the
 * result to the field's declared type. The first id that is missing raises an
 * IllegalStateException whose message names the field, and any fields filled before it keep their
 * values. reset later nulls all six fields.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemUserCenterAdapter$ViewHolderBottom$$ViewInjector
{
  /**
   * The lookup order here differs from the other holders but has no effect on the result. Each id
   * must still resolve in the bottom layout, or the row cannot be built.
   */
  public static void inject(Views.Finder finder, final ListItemUserCenterAdapter.ViewHolderBottom holder, Object source)
  {
    View imgView = finder.findById(source, 2131493185);
    if (imgView == null) {
      throw new IllegalStateException("Required view with id '2131493185' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.img = ((NetworkedCacheableImageView)imgView);
    View contentView = finder.findById(source, 2131493174);
    if (contentView == null) {
      throw new IllegalStateException("Required view with id '2131493174' for field 'content' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.content = ((TextView)contentView);
    View replyView = finder.findById(source, 2131492907);
    if (replyView == null) {
      throw new IllegalStateException("Required view with id '2131492907' for field 'reply' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.reply = ((TextView)replyView);
    View nameView = finder.findById(source, 2131493186);
    if (nameView == null) {
      throw new IllegalStateException("Required view with id '2131493186' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.name = ((TextView)nameView);
    View lookView = finder.findById(source, 2131492908);
    if (lookView == null) {
      throw new IllegalStateException("Required view with id '2131492908' for field 'look' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.look = ((TextView)lookView);
    View timeView = finder.findById(source, 2131493189);
    if (timeView == null) {
      throw new IllegalStateException("Required view with id '2131493189' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    holder.time = ((TextView)timeView);
  }
  
  /**
   * Clears exactly the fields inject assigns, so the holder no longer keeps the row's views
   * reachable.
   */
  public static void reset(ListItemUserCenterAdapter.ViewHolderBottom holder)
  {
    holder.img = null;
    holder.content = null;
    holder.reply = null;
    holder.name = null;
    holder.look = null;
    holder.time = null;
  }
}
