/*
 * Binds HealthFragment's layout by looking up five views by id and giving each one a click
 * listener that calls one of the fragment's open methods. The views are looked up in order
 * (disease, symptom, hospital, drugstore, drug). A missing view throws IllegalStateException at
 * once, so the views after it get no listener. No view references are stored in the fragment.
 */
package net.brarario.health.activitys.home;

import android.view.View;

import butterknife.Views;

public class HealthFragment$$ViewInjector {
  public static void inject(Views.Finder finder, HealthFragment target, Object source) {
    View disease;

    disease = finder.findById(source,
        2131492981);
    // The finder returns null when no view has this id, and the error names the id and the method
    // it was meant for.
    if (disease == null) {
      throw new IllegalStateException("Required view with id '2131492981' for method 'disease' was not found. If this method binding is optional add '@Optional'.");
    }
    disease.setOnClickListener(new OpenDiseaseListListener(target));

    View symptom;

    symptom = finder.findById(source,
        2131492978);
    if (symptom == null) {
      throw new IllegalStateException("Required view with id '2131492978' for method 'symptom' was not found. If this method binding is optional add '@Optional'.");
    }
    symptom.setOnClickListener(new OpenSymptomCheckListener(target));

    View hospital;

    hospital = finder.findById(source,
        2131492979);
    if (hospital == null) {
      throw new IllegalStateException("Required view with id '2131492979' for method 'hospital' was not found. If this method binding is optional add '@Optional'.");
    }
    hospital.setOnClickListener(new OpenHospitalNearbyListener(target));

    View drugstore;

    drugstore = finder.findById(source,
        2131492980);
    if (drugstore == null) {
      throw new IllegalStateException("Required view with id '2131492980' for method 'drugstore' was not found. If this method binding is optional add '@Optional'.");
    }
    drugstore.setOnClickListener(new OpenDrugStoreNearbyListener(target));

    View drug;

    drug = finder.findById(source,
        2131492982);
    if (drug == null) {
      throw new IllegalStateException("Required view with id '2131492982' for method 'drug' was not found. If this method binding is optional add '@Optional'.");
    }
    drug.setOnClickListener(new OpenMedicineListListener(target));
  }

  /**
   * Does nothing, because inject stores no references in the fragment that would need clearing.
   */
  public static void reset(HealthFragment target) {
  }

  /**
   * Each listener class holds a strong reference to the fragment for as long as its view keeps the
   * listener, and forwards every click to a single method.
   */
  private static class OpenDiseaseListListener implements View.OnClickListener {
    private final HealthFragment fragment;

    OpenDiseaseListListener(HealthFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
      fragment.openDiseaseList();
    }
  }

  private static class OpenSymptomCheckListener implements View.OnClickListener {
    private final HealthFragment fragment;

    OpenSymptomCheckListener(HealthFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
      fragment.openSymptomCheck();
    }
  }

  private static class OpenHospitalNearbyListener implements View.OnClickListener {
    private final HealthFragment fragment;

    OpenHospitalNearbyListener(HealthFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
      fragment.openHospitalNearby();
    }
  }

  private static class OpenDrugStoreNearbyListener implements View.OnClickListener {
    private final HealthFragment fragment;

    OpenDrugStoreNearbyListener(HealthFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
      fragment.openDrugStoreNearby();
    }
  }

  private static class OpenMedicineListListener implements View.OnClickListener {
    private final HealthFragment fragment;

    OpenMedicineListListener(HealthFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
      fragment.openMedicineList();
    }
  }
}
