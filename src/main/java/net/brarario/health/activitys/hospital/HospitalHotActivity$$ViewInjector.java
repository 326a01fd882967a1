/*
 * Wires the hospital activity's widgets and click handlers. inject looks up each id through the
 * Finder on the given source, then either stores the view in an activity field or attaches a
 * listener that calls one of the activity's public methods. reset clears the stored fields
 * afterwards. inject must run after the content view exists: any missing id throws
 * IllegalStateException and stops binding partway, leaving the later fields null and the later
 * listeners unset.
 */
package net.brarario.health.activitys.hospital;

import android.view.View;

public class HospitalHotActivity$$ViewInjector {
  /**
   * source is passed to finder.findById unchanged, so the Finder alone decides how it is searched.
   */
  public static void inject(final butterknife.Views.Finder finder, final net.brarario.health.activitys.hospital.HospitalHotActivity target, Object source) {
    // One local is reused for every lookup, so each null check applies only to the view found just
    // above it.
    View view;
    view = finder.findById(source, 2131492988);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492988' for field 'tel' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast assumes the view at this id is a TextView; any other widget type throws
    // ClassCastException here, before the remaining ids are bound.
    target.telText = (android.widget.TextView) view;
    view = finder.findById(source, 2131492993);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492993' for field 'des' was not found. If this field binding is optional add '@Optional'.");
    }
    target.desText = (android.widget.TextView) view;
    view = finder.findById(source, 2131492877);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492877' for field 'linearListView' was not found. If this field binding is optional add '@Optional'.");
    }
    // Error messages cite the binding name, here 'linearListView', not the field that is written,
    // here listView.
    target.listView = (com.pelvofen.widget.LinearListView) view;
    view = finder.findById(source, 2131492989);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492989' for field 'telBtn' was not found. If this field binding is optional add '@Optional'.");
    }
    // The same view is stored as telButton and also gets the call listener, so disabling
    // telButton, as showDetail does for an empty number, also stops this click.
    target.telButton = (android.widget.ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492989' for method 'tel' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(new CallTelListener(target));
    view = finder.findById(source, 2131492983);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492983' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    }
    target.image = (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView) view;
    view = finder.findById(source, 2131492991);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492991' for field 'web' was not found. If this field binding is optional add '@Optional'.");
    }
    target.webText = (android.widget.TextView) view;
    view = finder.findById(source, 2131492992);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492992' for field 'address' was not found. If this field binding is optional add '@Optional'.");
    }
    target.addressText = (android.widget.TextView) view;
    // Ids bound only for a method get a listener but no field, so reset has nothing of theirs to
    // clear.
    view = finder.findById(source, 2131492987);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492987' for method 'comment' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(new OpenCommentListener(target));
    // The 'doctor' binding opens departments and 'shop' opens surroundings; the listener,
    // not the binding name, decides the action.
    view = finder.findById(source, 2131492985);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492985' for method 'doctor' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(new OpenDepartmentListener(target));
    view = finder.findById(source, 2131492984);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492984' for method 'guide' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(new OpenLineListener(target));
    view = finder.findById(source, 2131492873);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492873' for method 'home' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(new GoHomeListener(target));
    view = finder.findById(source, 2131492990);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492990' for method 'web' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(new OpenWebListener(target));
    view = finder.findById(source, 2131492986);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492986' for method 'shop' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(new OpenSurroundingListener(target));
  }

  /**
   * Nulls only the seven view fields. The listeners set by inject stay on their views and still
   * hold the activity, and classId and the other state fields are untouched.
   */
  public static void reset(net.brarario.health.activitys.hospital.HospitalHotActivity target) {
    target.telText = null;
    target.desText = null;
    target.listView = null;
    target.telButton = null;
    target.image = null;
    target.webText = null;
    target.addressText = null;
  }

  /**
   * Each listener holds the activity passed at construction and, on click, calls one method on it
   * without looking at the clicked view.
   */
  private static class CallTelListener implements View.OnClickListener {
    private final net.brarario.health.activitys.hospital.HospitalHotActivity activity;

    CallTelListener(net.brarario.health.activitys.hospital.HospitalHotActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
      activity.callTel();
    }
  }

  /**
   * openComment passes both the current id and the current name.
   */
  private static class OpenCommentListener implements View.OnClickListener {
    private final net.brarario.health.activitys.hospital.HospitalHotActivity activity;

    OpenCommentListener(net.brarario.health.activitys.hospital.HospitalHotActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
      activity.openComment();
    }
  }

  /**
   * openDepartment passes only class_id.
   */
  private static class OpenDepartmentListener implements View.OnClickListener {
    private final net.brarario.health.activitys.hospital.HospitalHotActivity activity;

    OpenDepartmentListener(net.brarario.health.activitys.hospital.HospitalHotActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
      activity.openDepartment();
    }
  }

  /**
   * openLine passes id, name, class_type 1 and both coordinates.
   */
  private static class OpenLineListener implements View.OnClickListener {
    private final net.brarario.health.activitys.hospital.HospitalHotActivity activity;

    OpenLineListener(net.brarario.health.activitys.hospital.HospitalHotActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
      activity.openLine();
    }
  }

  /**
   * goHome goes through ActivityUtils and passes no hospital data.
   */
  private static class GoHomeListener implements View.OnClickListener {
    private final net.brarario.health.activitys.hospital.HospitalHotActivity activity;

    GoHomeListener(net.brarario.health.activitys.hospital.HospitalHotActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
      activity.goHome();
    }
  }

  /**
   * openWeb reads its URL from webText at click time, not from the model.
   */
  private static class OpenWebListener implements View.OnClickListener {
    private final net.brarario.health.activitys.hospital.HospitalHotActivity activity;

    OpenWebListener(net.brarario.health.activitys.hospital.HospitalHotActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
      activity.openWeb();
    }
  }

  /**
   * openSurrounding passes id, class_type 1 and the coordinates, but no name.
   */
  private static class OpenSurroundingListener implements View.OnClickListener {
    private final net.brarario.health.activitys.hospital.HospitalHotActivity activity;

    OpenSurroundingListener(net.brarario.health.activitys.hospital.HospitalHotActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
      activity.openSurrounding();
    }
  }
}
