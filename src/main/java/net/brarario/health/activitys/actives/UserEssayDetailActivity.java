/*
 * Shows one essay's detail page: a header with the title, view and reply counts, a collect box and
 * an original-poster filter box, above a detail fragment that loads the content. The fragment
 * reports back through two listener interfaces. The fragment's first data delivery fills the
 * header and sets the collect box from the server flag. firstLoad keeps that initial setChecked
 * from sending a collect request. Collect and support actions each start a task, passing this
 * activity as both arguments.
 */
package net.brarario.health.activitys.actives;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;

import java.util.ArrayList;

import net.brarario.health.BusProvider;
import net.brarario.health.R;
import net.brarario.health.activitys.circle.CircleEssayReplyActivity;
import net.brarario.health.activitys.circle.task.CircleEssaySupportTask;
import net.brarario.health.activitys.circle.task.EssayCollectTask;
import net.brarario.health.activitys.home.UserCenterFragment;
import net.brarario.health.base.BaseFragmentActivity;
import net.brarario.health.model.ListItemEssayDetailContentModel;
import net.brarario.health.model.ListItemEssayDetailParentModel;

public class UserEssayDetailActivity extends BaseFragmentActivity implements UserEssayDetailFragment.OnGetEssayDataListener, UserEssayDetailFragment.OnSupportListener{

	@InjectView(R.id.circleitem_text_1) TextView lookText;
	@InjectView(R.id.circleitem_text_2) TextView titleText;
	@InjectView(R.id.radioButton1) CheckBox typeBox;
	@InjectView(R.id.radioButton2) CheckBox collectBox;
	@InjectView(R.id.subtext) TextView replyText;
	@InjectView(R.id.sub) View sub;
	long classId;
	String className;
	/**
	 * "0" means collected and "1" means not collected; the field is null until the first data
	 * arrives.
	 */
	String collectFlag;
	/**
	 * Stays true until onEssayDataReceived has filled the header once; while it is true, changes
	 * to the collect box send no request.
	 */
	boolean firstLoad = true;
	UserEssayDetailFragment fragment;
	boolean reloadPending = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_essay_detail);
		Views.inject(this);
		
		if (savedInstanceState == null) {
			classId = getIntent().getLongExtra("class_id", 0);
			className = getIntent().getStringExtra("class_name");
		}else {
			Bundles.restoreInstanceState(this,savedInstanceState);
		}
		
		typeBox.setOnCheckedChangeListener(new MyCheckedChangeListener());
		collectBox.setOnCheckedChangeListener(new MyCheckedChangeListener());
		loadFragment();
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this,outState);
	}
	

	class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

		@Override
		public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
			switch (buttonView.getId()) {
			// Either state of the filter box rebuilds the fragment; loadFragment reads the box
			// itself to choose the filter.
			case R.id.radioButton1: 
				if (isChecked) {
					loadFragment();
				}else {
					loadFragment();
				}
				break;
			case R.id.radioButton2: 
				if (!firstLoad) {
					// Example: checking the box sends "0" (collect) and unchecking sends "1",
					// matching the meaning of collectFlag.
					String flag = isChecked ? "0" : "1";
					EssayCollectTask essayCollectTask = new EssayCollectTask(UserEssayDetailActivity.this,UserEssayDetailActivity.this);
					essayCollectTask.addCollectParams(classId, flag).loadFirstPage();
				}
				
				break;

			default:
				break;
			}
			
		}
	}
	
	private void loadFragment() {
		// A new fragment is built with "1" (original poster only) when typeBox is checked, else "0".
		fragment = UserEssayDetailFragment.
				newInstance(classId,typeBox.isChecked() ? "1" : "0").setEssayDataListener(this).
				setSupportListener(this);
		// commitAllowingStateLoss lets this run from onActivityResult, which is delivered before
		// onResume, without an exception for committing after the state was saved.
		getSupportFragmentManager().beginTransaction().
		replace(R.id.main_content,fragment).commitAllowingStateLoss();	
		
	}
	
	@OnClick(R.id.backBtn)
	final void backBtn() {
		finish();
	}
	
	@OnClick(R.id.sub)
	final void openReply() {
		Intent intent = new Intent(this,CircleEssayReplyActivity.class);
		// The id is narrowed to int for the reply page. Request code 0 is not checked in
		// onActivityResult.
		intent.putExtra("class_id", (int)classId);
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
		// fragment is null after a re-creation, so it is checked before its task is asked.
		if (resultCode == Activity.RESULT_OK && fragment != null && fragment.getTask().isLastPage()) {
			loadFragment();
		}
	}

	@Override
	public final void onEssayDataReceived(ArrayList<ListItemEssayDetailParentModel> result) {
		if (result != null && firstLoad) {
			// The first element is expected to be the content model; an empty list makes get(0)
			// throw.
			ListItemEssayDetailContentModel contentModel = (ListItemEssayDetailContentModel) result.get(0);
			titleText.setText(contentModel.title);
			replyText.setText(String.valueOf(contentModel.replyCount));
			lookText.setText(String.valueOf(contentModel.viewCount));
			collectFlag = contentModel.collected;
			// collectFlag must not be null here; "0" checks the box and any other value clears it.
			// firstLoad is still true during these setChecked calls, so the box listener sends no
			// request.
			if (collectFlag.equals("0")) {
				collectBox.setChecked(true);
			} else {
				collectBox.setChecked(false);
			}
			firstLoad = false;
		}
		
	}

	/**
	 * Flips collectFlag and the box together so they keep the same meaning. collectFlag must
	 * already have been set by the first data load.
	 */
	public final void toggleCollectState() {
		UserCenterFragment.resetLoadState();
		if (collectFlag.equals("0")) {
			collectBox.setChecked(false);
			collectFlag = "1";
		}else {
			collectBox.setChecked(true);
			collectFlag = "0";
		}
	}

	@Override
	public final void onSupportEssay(int id, String code) {
		// The code "0" gives support and "1" revokes it, the same convention used for collecting;
		// the last value names the target: "0" the essay, "1" a reply.
		new CircleEssaySupportTask(this,this).addSupportParams(id, code, "0").loadFirstPage();
	}

	@Override
	public final void onSupportReply(int id,String code) {
		// Same as onSupportEssay, but with "1" as the last parameter.
		new CircleEssaySupportTask(this,this).addSupportParams(id, code, "1").loadFirstPage();
	}

}
