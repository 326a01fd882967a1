package net.brarario.health.activitys.home;

import android.view.View;

import butterknife.Views;

public class HealthFragment$$ViewInjector {
  /**
   * Binds five clickable views to HealthFragment's open methods. Each view is required: a missing
   * id throws IllegalStateException before any later binding is done.
   */
  public static void inject(Views.Finder finder, HealthFragment target, Object source) {
    View disease;

    disease = finder.findById(source,
        2131492981);
    if (disease == null) {
      throw new IllegalStateException("Required view with id '2131492981' for method 'disease' was not found. If this method binding is optional add '@Optional'.");
    }
    ((View) disease).setOnClickListener(new HealthFragment$$ViewInjector$1(target));

    View symptom;

    symptom = finder.findById(source,
        2131492978);
    if (symptom == null) {
      throw new IllegalStateException("Required view with id '2131492978' for method 'symptom' was not found. If this method binding is optional add '@Optional'.");
    }
    ((View) symptom).setOnClickListener(new HealthFragment$$ViewInjector$2(target));

    View hospital;

    hospital = finder.findById(source,
        2131492979);
    if (hospital == null) {
      throw new IllegalStateException("Required view with id '2131492979' for method 'hospital' was not found. If this method binding is optional add '@Optional'.");
    }
    ((View) hospital).setOnClickListener(new HealthFragment$$ViewInjector$3(target));

    View drugstore;

    drugstore = finder.findById(source,
        2131492980);
    if (drugstore == null) {
      throw new IllegalStateException("Required view with id '2131492980' for method 'drugstore' was not found. If this method binding is optional add '@Optional'.");
    }
    ((View) drugstore).setOnClickListener(new HealthFragment$$ViewInjector$4(target));

    View drug;

    drug = finder.findById(source,
        2131492982);
    if (drug == null) {
      throw new IllegalStateException("Required view with id '2131492982' for method 'drug' was not found. If this method binding is optional add '@Optional'.");
    }
    ((View) drug).setOnClickListener(new HealthFragment$$ViewInjector$5(target));
  }

  /**
   * Nothing to clear, because only listeners are set and no fields are assigned.
   */
  public static void reset(HealthFragment target) {
  }
}
