/*
 * Hosts a PossibleSymptomFragment for one symptom class and titles the header with the class name.
 * The id and name come from the launching intent's "class_id" and "class_name" extras the first
 * time, and from saved state on re-creation.
 */
package net.brarario.health.activitys.symptom;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.github.frankiesardo.icepick.bundle.Bundles;

import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.base.BaseFragmentActivity;

public class PossibleSymptomListActivity extends BaseFragmentActivity {

  String className;
  long classId;

  private HeaderView headerView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_one);

    if (savedInstanceState == null) {
      // A missing extra gives id 0.
      classId = getIntent().getLongExtra("class_id", 0);
      className = getIntent().getStringExtra("class_name");
    } else {
      Bundles.restoreInstanceState(this, savedInstanceState);
    }
    headerView = new HeaderView(this);
    headerView.setTitle(className);

    // A fresh fragment replaces whatever is in content_id on every onCreate, including
    // re-creation, so it always starts from the arguments built here.
    PossibleSymptomFragment fragment = PossibleSymptomFragment.newInstance(classId);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.content_id, fragment);
    transaction.commit();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Bundles.saveInstanceState(this, outState);
  }

}
