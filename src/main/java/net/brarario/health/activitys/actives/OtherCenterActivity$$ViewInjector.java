/*
 * Wires OtherCenterActivity to its layout by finding each view through the Views.Finder by numeric
 * id, casting it to the field's type and storing it, then attaching click listeners that forward
 * to the activity's methods. The activity calls Views.inject(this) after setContentView, so the
 * views already exist when inject runs. Lookups run in a fixed order, and the first one that
 * returns null throws an IllegalStateException naming the id and the field or method. Fields
 * assigned before that point stay set. reset undoes the field bindings but leaves the listeners
 * attached.
 */
package net.brarario.health.activitys.actives;

import android.view.View;

import butterknife.Views;

/** View injector helper for OtherCenterActivity */
public class OtherCenterActivity$$ViewInjector {
  /**
   * source is whatever the finder searches, here the activity itself. Each id is looked up once
   * into the shared local view, which is then reused for the field assignment and for the listener
   * of the same id.
   */
  public static void inject(Views.Finder finder, final net.brarario.health.activitys.actives.OtherCenterActivity activity, Object source) {
    android.view.View view;
    // A view found under this id but of another type fails the ImageView cast with a
    // ClassCastException, not the IllegalStateException below.
    view = finder.findById(source, 2131492880);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492880' for field 'EmptyImg' was not found. If this field binding is optional add '@Optional'.");
    } else {
      activity.emptyImg = (android.widget.ImageView) view;
    }
    view = finder.findById(source, 2131493044);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493044' for field 'essayLayer' was not found. If this field binding is optional add '@Optional'.");
    } else {
      // Plain View fields keep the view uncast, so any view type found under this id is accepted.
      activity.essayLayer = view;
    }
    // This check tests the same reference that was just assigned, with no second lookup. The field
    // and the click handler therefore always bind to one view object.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493044' for method 'essayClick' was not found. If this method binding is optional add '@Optional'.");
    } else {
      // A tap forwards to openCircle, which does its own login check before opening anything.
      view.setOnClickListener(new OpenCircleListener(activity));
    }
    view = finder.findById(source, 2131493046);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493046' for field 'actCircleCount' was not found. If this field binding is optional add '@Optional'.");
    } else {
      activity.actCircleCount = (android.widget.TextView) view;
    }
    view = finder.findById(source, 2131492877);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492877' for field 'otherList' was not found. If this field binding is optional add '@Optional'.");
    } else {
      // The list widget comes from the com.pelvofen library. bindModel later gives it an adapter
      // and an item click listener.
      activity.otherList = (com.pelvofen.widget.LinearListView) view;
    }
    view = finder.findById(source, 2131493047);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493047' for field 'attentLayer' was not found. If this field binding is optional add '@Optional'.");
    } else {
      activity.attentLayer = view;
    }
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493047' for method 'attentClick' was not found. If this method binding is optional add '@Optional'.");
    } else {
      // A tap forwards to openAttents, which follows the same login check and intent pattern as
      // openCircle.
      view.setOnClickListener(new OpenAttentsListener(activity));
    }
    view = finder.findById(source, 2131493052);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493052' for field 'actFansCount' was not found. If this field binding is optional add '@Optional'.");
    } else {
      activity.actFansCount = (android.widget.TextView) view;
    }
    view = finder.findById(source, 2131493051);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493051' for field 'actFansNew' was not found. If this field binding is optional add '@Optional'.");
    } else {
      activity.actFansNew = (android.widget.TextView) view;
    }
    view = finder.findById(source, 2131493050);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493050' for field 'fansLayer' was not found. If this field binding is optional add '@Optional'.");
    } else {
      activity.fansLayer = view;
    }
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493050' for method 'fansClick' was not found. If this method binding is optional add '@Optional'.");
    } else {
      // A tap forwards to openFans.
      view.setOnClickListener(new OpenFansListener(activity));
    }
    view = finder.findById(source, 2131493043);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493043' for field 'attentBtn' was not found. If this field binding is optional add '@Optional'.");
    } else {
      activity.attentBtn = (android.widget.Button) view;
    }
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493043' for method 'attentBtn' was not found. If this method binding is optional add '@Optional'.");
    } else {
      // The button is kept as a field so its background can be switched between the two follow
      // states, and its tap runs onAttentClick.
      view.setOnClickListener(new AttentClickListener(activity));
    }
    view = finder.findById(source, 2131492904);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492904' for field 'otherSign' was not found. If this field binding is optional add '@Optional'.");
    } else {
      activity.otherSign = (android.widget.TextView) view;
    }
    view = finder.findById(source, 2131493042);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493042' for field 'baseInfoLay' was not found. If this field binding is optional add '@Optional'.");
    } else {
      // The field name and the name in the error text differ. Renaming the field means changing
      // this assignment and the matching line in reset.
      activity.baseInfoLayout = view;
    }
    view = finder.findById(source, 2131492903);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492903' for field 'otherName' was not found. If this field binding is optional add '@Optional'.");
    } else {
      activity.otherName = (android.widget.TextView) view;
    }
    view = finder.findById(source, 2131492879);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492879' for field 'otherListEmpty' was not found. If this field binding is optional add '@Optional'.");
    } else {
      activity.otherListEmpty = view;
    }
    view = finder.findById(source, 2131492902);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492902' for field 'otherImg' was not found. If this field binding is optional add '@Optional'.");
    } else {
      // The avatar view must be a NetworkedCacheableImageView, because bindModel calls its
      // loadImage.
      activity.otherImage = (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView) view;
    }
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492902' for method 'updataImage' was not found. If this method binding is optional add '@Optional'.");
    } else {
      // The handler only calls the static noop. Setting a click listener also makes the view
      // clickable, so taps on the avatar are taken here and do nothing.
      view.setOnClickListener(new IgnoreImageClickListener(activity));
    }
    view = finder.findById(source, 2131492905);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492905' for field 'otherSupport' was not found. If this field binding is optional add '@Optional'.");
    } else {
      activity.otherSupport = (android.widget.TextView) view;
    }
    view = finder.findById(source, 2131493049);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493049' for field 'actAttentCount' was not found. If this field binding is optional add '@Optional'.");
    } else {
      activity.actAttentCount = (android.widget.TextView) view;
    }
    // This id and the next are bound only to listeners, with no field. reset does not touch them.
    view = finder.findById(source, 2131492873);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492873' for method 'homeBtn' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(new GoHomeListener(activity));
    }
    view = finder.findById(source, 2131492870);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492870' for method 'setting' was not found. If this method binding is optional add '@Optional'.");
    } else {
      // A tap here finishes the activity through close.
      view.setOnClickListener(new CloseListener(activity));
    }
  }

  /**
   * Nulls exactly the sixteen fields that inject assigns. Listeners stay on the views, and each
   * one keeps its reference to the activity. A field added to inject needs a matching line here.
   */
  public static void reset(net.brarario.health.activitys.actives.OtherCenterActivity activity) {
    activity.emptyImg = null;
    activity.essayLayer = null;
    activity.actCircleCount = null;
    activity.otherList = null;
    activity.attentLayer = null;
    activity.actFansCount = null;
    activity.actFansNew = null;
    activity.fansLayer = null;
    activity.attentBtn = null;
    activity.otherSign = null;
    activity.baseInfoLayout = null;
    activity.otherName = null;
    activity.otherListEmpty = null;
    activity.otherImage = null;
    activity.otherSupport = null;
    activity.actAttentCount = null;
  }

  /**
   * Each listener class holds the activity in a final field and forwards onClick to one
   * package-private activity method, ignoring the clicked view.
   */
  private static class OpenCircleListener implements View.OnClickListener {
    private final OtherCenterActivity activity;

    OpenCircleListener(OtherCenterActivity activity) {
      this.activity = activity;
    }

    @Override public void onClick(View view) {
      activity.openCircle();
    }
  }

  private static class OpenAttentsListener implements View.OnClickListener {
    private final OtherCenterActivity activity;

    OpenAttentsListener(OtherCenterActivity activity) {
      this.activity = activity;
    }

    @Override public void onClick(View view) {
      activity.openAttents();
    }
  }

  private static class OpenFansListener implements View.OnClickListener {
    private final OtherCenterActivity activity;

    OpenFansListener(OtherCenterActivity activity) {
      this.activity = activity;
    }

    @Override public void onClick(View view) {
      activity.openFans();
    }
  }

  private static class AttentClickListener implements View.OnClickListener {
    private final OtherCenterActivity activity;

    AttentClickListener(OtherCenterActivity activity) {
      this.activity = activity;
    }

    @Override public void onClick(View view) {
      activity.onAttentClick();
    }
  }

  /**
   * Stores the activity like the other listeners, but onClick calls only the static noop and never
   * reaches the instance.
   */
  private static class IgnoreImageClickListener implements View.OnClickListener {
    private final OtherCenterActivity activity;

    IgnoreImageClickListener(OtherCenterActivity activity) {
      this.activity = activity;
    }

    @Override public void onClick(View view) {
      OtherCenterActivity.noop();
    }
  }

  private static class GoHomeListener implements View.OnClickListener {
    private final OtherCenterActivity activity;

    GoHomeListener(OtherCenterActivity activity) {
      this.activity = activity;
    }

    @Override public void onClick(View view) {
      activity.goHome();
    }
  }

  private static class CloseListener implements View.OnClickListener {
    private final OtherCenterActivity activity;

    CloseListener(OtherCenterActivity activity) {
      this.activity = activity;
    }

    @Override public void onClick(View view) {
      activity.close();
    }
  }
}
