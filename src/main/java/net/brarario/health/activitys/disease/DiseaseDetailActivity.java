/*
 * Shows the details of one disease. It takes the id and name from the launching intent on first
 * creation, or from saved state after recreation. It then puts a detail fragment for that id into
 * the content area and sets the header title to the name.
 */
package net.brarario.health.activitys.disease;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.github.frankiesardo.icepick.bundle.Bundles;

import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.base.BaseFragmentActivity;
import net.brarario.health.fragment.DetailFragment;

public class DiseaseDetailActivity extends BaseFragmentActivity {
	// Saved and restored by DiseaseDetailActivity$$Icicle
	long id;
	String name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		if (savedInstanceState == null) {
			// Only a fresh start reads the intent; a missing id extra falls back to 0.
			id = getIntent().getLongExtra("class_id", 0L);
			name = getIntent().getStringExtra("class_name");
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}

		FragmentManager manager = getSupportFragmentManager();
		manager.beginTransaction().replace(R.id.detail_content, DetailFragment.newInstance(id, 2)).commit();

		new HeaderView(this).setTitle(name);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}
}
