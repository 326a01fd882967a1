/*
 * Shows the essays of one circle, identified by class_id, with class_name as the title. onCreate
 * reads the intent extras on a fresh start, or restores saved state through Bundles, and then puts
 * a CircleEssayListFragment in the container. The excellent checkbox swaps that fragment for a
 * CircleSearchEssayFragment and back. Search and submit open other screens for a result, and
 * RESULT_OK reloads whichever list the checkbox selects. While resumed, a BaseEvent from the bus
 * opens UserEssayDetailActivity.
 */
package net.brarario.health.activitys.circle;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;

import net.brarario.health.BusProvider;
import net.brarario.health.R;
import net.brarario.health.activitys.actives.UserEssayDetailActivity;
import net.brarario.health.base.BaseFragmentActivity;
import net.brarario.health.event.BaseEvent;
import net.brarario.health.uitls.ViewUtils;

public class CircleEssayListActivity extends BaseFragmentActivity {
	TextView title;
	CheckBox excellentBox;
	ImageButton essaySubmitBtn;
	int classType;
	long classId;
	String className;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle_essays_list);
		Views.inject(this);
		// A null saved state means first creation: missing extras default to 0, and className may
		// be null.
		if (savedInstanceState == null) {
			classType = getIntent().getIntExtra("class_type", 0);
			classId = getIntent().getLongExtra("class_id", 0);
			className = getIntent().getStringExtra("class_name");
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
		excellentBox
				.setOnCheckedChangeListener(new ExcellentCheckedChangeListener());
		// Always starts with the plain list; on recreation this replaces whatever fragment the
		// manager restored.
		showEssayList();
		// Type 1 hides the submit button; any other type shows it, including the 0 sent by
		// CircleAllActivity.
		if (classType == 1) {
			ViewUtils.setGone(essaySubmitBtn, true);
		} else {
			ViewUtils.setGone(essaySubmitBtn, false);
		}
		title.setText(className);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	class ExcellentCheckedChangeListener implements
			CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				showSearchEssays();
			} else {
				showEssayList();
			}
		}

	}

	/**
	 * commitAllowingStateLoss lets the swap run from onActivityResult or a checkbox change even
	 * after state has been saved, at the cost that the swap can be lost if the activity is then
	 * recreated.
	 */
	private void showEssayList() {
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.container,
						CircleEssayListFragment.newInstance(classId))
				.commitAllowingStateLoss();
	}

	private void showSearchEssays() {
		getSupportFragmentManager()
				.beginTransaction()
				.replace(
						R.id.container,
						CircleSearchEssayFragment.newInstanceByNarrow(classId,
								"1"))
				.commitAllowingStateLoss();
	}

	final void onBackClick() {
		finish();
	}

	final void onSearchClick() {
		Intent intent = new Intent(this, CircleSearchByKeyActivity.class);
		intent.putExtra("class_id", classId);
		intent.putExtra("class_name", className);
		startActivityForResult(intent, 0);
	}

	final void onSubmitClick() {
		Intent intent = new Intent(this, CircleEssaySubmitActivity.class);
		// Narrowed to int here, whereas onSearchClick sends the id as a long, so each receiver has
		// to read the extra with the matching type.
		intent.putExtra("class_id", (int) classId);
		intent.putExtra("class_name", className);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BusProvider.getBus().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BusProvider.getBus().unregister(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result, a cancelled screen included, leaves the current list as it is.
		if(resultCode == RESULT_OK){
			if(excellentBox.isChecked()){
				showSearchEssays();
			}else{
				showEssayList();
			}
		}
	}

	/**
	 * Receives the BaseEvent posted by CircleEssayListFragment; it carries the essay id.
	 */
	@Subscribe
	public void onItemOnClick(BaseEvent event) {
		Intent intent = new Intent(this, UserEssayDetailActivity.class);
		// The essay id and title travel under the class_id and class_name keys.
		intent.putExtra("class_id", event.id);
		intent.putExtra("class_name", event.message);
		startActivity(intent);
	}
}
