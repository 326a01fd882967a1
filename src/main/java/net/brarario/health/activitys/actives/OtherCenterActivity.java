/*
 * Shows another user's profile page for the user id held in classId, which comes from the
 * launching intent's "class_id" extra or from restored instance state. onCreate binds the views,
 * fills in placeholders and starts OtherCenterTask, whose data reaches bindModel. Errors reach
 * onMessageError, which restores the placeholders. The follow button sends the current attentState
 * through AttentTask, and onAttentResult switches the button and state to match. The circle,
 * follow-list and fans screens, and each essay item, are opened with the same classId or the
 * item's id.
 */
package net.brarario.health.activitys.actives;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;

import net.brarario.health.AppContext;
import net.brarario.health.R;
import net.brarario.health.activitys.actives.task.AttentTask;
import net.brarario.health.activitys.actives.task.OtherCenterTask;
import net.brarario.health.activitys.home.HomeActivity;
import net.brarario.health.activitys.home.UserCenterFragment;
import net.brarario.health.adapter.OtherCenterListAdapter;
import net.brarario.health.base.BaseLoadingActivity;
import net.brarario.health.model.OtherCenterModel;
import net.brarario.health.uitls.ActivityUtils;
import net.brarario.health.uitls.BitmapUtils;
import net.brarario.health.uitls.Toaster;
import net.brarario.health.uitls.ViewUtils;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class OtherCenterActivity extends BaseLoadingActivity<OtherCenterModel> implements LinearListView.OnItemClickListener {

	/**
	 * A public static shared by all instances and set to 0 by onMessageError on a non-200 message.
	 * Nothing in this class sets it back.
	 */
	public static int loadStatus = 1;
	
    /**
     * These view fields are package-private so that OtherCenterActivity$$ViewInjector can assign
     * them in inject and null them in reset.
     */
    ImageView emptyImg;
    View essayLayer;
    TextView actCircleCount;
    LinearListView otherList;
    View attentLayer;
    TextView actFansCount;
    TextView actFansNew;
    View fansLayer;
    Button attentBtn;
    TextView otherSign;
    View baseInfoLayout;
    TextView otherName;
    View otherListEmpty;
    NetworkedCacheableImageView otherImage;
    TextView otherSupport;
    TextView actAttentCount;
    
    final void goHome(){
    	ActivityUtils.launchActivity(this, HomeActivity.class);
    }
    final void close(){
    	finish();
    }
    
    /**
     * The avatar's click listener calls this so that taps on the avatar have no effect.
     */
    static void noop() {}
	
	/**
	 * Profile user id, 0 when the intent lacks "class_id". OtherCenterActivity$$Icicle saves and
	 * restores it under its own key.
	 */
	long classId;
	
	/**
	 * Follow state, "0" or "1". It is changed only by markAttented and markUnattented, and it is
	 * sent as is to AttentTask.
	 */
	String attentState = "0";
	
    OtherCenterListAdapter listAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_center);
		// Must come after setContentView so the finder can locate the views. showPlaceholders
		// below dereferences them.
		Views.inject(this);
		if(savedInstanceState == null) {
			classId = getIntent().getLongExtra("class_id", 0);
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
		// Placeholders go up first, so zero counts and the empty view show until bindModel or an
		// error replaces them.
		showPlaceholders();
		loadData();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.v("otherCenterActivity",resultCode+"");
		// Any result other than RESULT_OK, such as a cancelled login, closes the page instead of
		// showing an unloaded profile.
		if(resultCode ==RESULT_OK){
			loadData();
		}else{
			finish();
		}
	}
	
	private void loadData() {
		if (!AppContext.isLoggedIn()) {
			// The login screen returns to onActivityResult, which either retries loadData or
			// finishes.
			AppContext.requireLoginForResult(this);
		} else {
			new OtherCenterTask(this, this).setUserId(classId).loadFirstPage();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}
	
	/**
	 * Shared by onCreate and onMessageError. It resets the three counts to "0", hides the new-fans
	 * label, shows the empty view with its placeholder image and hides the list.
	 */
	private void showPlaceholders() {
		ViewUtils.setInvisible(actFansNew, true);
		otherImage.setImageResource(R.drawable.avatar_default);
		actCircleCount.setText("0");
		actAttentCount.setText("0");
		actFansCount.setText("0");
		ViewUtils.setGone(otherListEmpty, false);
		emptyImg.setImageResource(R.drawable.empty_other_center_placeholder);
		ViewUtils.setGone(otherList, true);
	}
	
	final void onAttentClick(){
		// Unlike loadData, a logged-out tap opens login without waiting for a result, so no follow
		// request is sent after logging in.
		if(AppContext.isLoggedOutWithToast(true)){
			AppContext.requireLogin(this);
		}else{
			// The state sent is the one before the toggle. The outcome arrives in onAttentResult.
			new AttentTask(this,this).setTarget(classId,attentState).loadFirstPage();
		}
	}
	
	final void openCircle(){
		if(AppContext.isLoggedOutWithToast(true))
		{
			AppContext.requireLogin(this);
		}else{
			Intent intent = new Intent(this,OtherCircleActivity.class);
			intent.putExtra("class_id", classId);
			startActivity(intent);
		}
	}
	
	final void openAttents(){
		if(AppContext.isLoggedOutWithToast(true))
		{
			AppContext.requireLogin(this);
		}else{
			Intent intent = new Intent(this,UserAttentActivity.class);
			intent.putExtra("class_id", classId);
			startActivity(intent);
		}
	}
	
	final void openFans(){
		if(AppContext.isLoggedOutWithToast(true))
		{
			AppContext.requireLogin(this);
		}else{
			Intent intent = new Intent(this,UserFansActivity.class);
			intent.putExtra("class_id", classId);
			startActivity(intent);
		}
	}
	
	
	
	public final void onMessageError(Message message) {
		// Only messages whose what differs from 200 reset the page. A 200 message changes nothing
		// here.
		if(message.what!=200){
			loadStatus =  0;
			showPlaceholders();
		}
		
	}
	
	/**
	 * A null model changes nothing. name, intro and attentState are dereferenced, so a null in any
	 * of them throws.
	 */
	public final void bindModel(OtherCenterModel otherCenterModel) {
		if(otherCenterModel!=null){
			ArrayList<OtherCenterModel.ExtraListDataModle> list = otherCenterModel.extraList;
			String imgUrl = otherCenterModel.photo;
			otherImage.loadImage(imgUrl,new PicassoBitmapOptions(otherImage).placeholder(R.drawable.avatar_default).transform(new RoundAvatarTransformation(this)));
			// An empty name or intro falls back to default string resources. Either field being
			// null throws before any later view is updated.
			if(otherCenterModel.name.equals("")){
				otherName.setText(getString(R.string.other_default_name));
			}else{
				otherName.setText(otherCenterModel.name);
			}
			if(otherCenterModel.intro.equals("")){
				otherSign.setText(getString(R.string.other_default_sign));
			}else{
				otherSign.setText(otherCenterModel.intro);
			}
				otherSupport.setText(otherCenterModel.supportCount+"");
			// A model attentState of "0" calls markAttented, which stores "1". Any other value
			// calls markUnattented, which stores "0".
			if(otherCenterModel.attentState.equals("0")){
				markAttented();
			}else{
				markUnattented();
			}
			actCircleCount.setText(otherCenterModel.circleCount+"");
			actAttentCount.setText(otherCenterModel.attentCount+"");
			actFansCount.setText(otherCenterModel.fansCount+"");
			
			// A null or empty list hides the list and shows the empty view with a different image
			// than the loading placeholder.
			if(list!=null && list.size()>0){
				// A new adapter is made on every bind. onItemClick reads from whichever adapter
				// was set last.
				listAdapter = new OtherCenterListAdapter(this, list);
				otherList.setAdapter(listAdapter);
				otherList.setOnItemClickListener(this);
				ViewUtils.setGone(otherList,false);
				ViewUtils.setGone(otherListEmpty,true);
			}else{
				ViewUtils.setGone(otherList,true);
				ViewUtils.setGone(otherListEmpty,false);
				emptyImg.setImageResource(R.drawable.empty_other_center);
				
			}
		}
	}
	
	
	
	public final void onAttentResult(String success) {
		// The result text is shown as a toast, and the user center's load state is reset whatever
		// the outcome.
		Toaster.showToast(this, success);
		UserCenterFragment.resetLoadState();
		// Only an exact match with this literal counts as followed. Any other text, including
		// failure messages, sets the unfollowed state.
		if("\u5173\u6ce8\u6210\u529f".equals(success)){
			markAttented();
		}else{
			markUnattented();
		}
	}
	
	private void markAttented(){
		attentState = "1";
		attentBtn.setBackgroundResource(R.drawable.btn_attented);
	}
	
	private void markUnattented(){
		attentState = "0";
		attentBtn.setBackgroundResource(R.drawable.btn_attent);
	}
	
	@Override
	public final void onItemClick(int i) {
		Intent intent = new Intent(this,UserEssayDetailActivity.class);
		intent.putExtra("class_id", ((OtherCenterModel.ExtraListDataModle) listAdapter.getItem(i)).id);
		intent.putExtra("class_name", ((OtherCenterModel.ExtraListDataModle) listAdapter.getItem(i)).name);
		startActivity(intent);
		
	}

	/**
	 * Crops the loaded photo into an avatar; the fixed key from key() tells this transformation
	 * apart from others in the cache.
	 */
	private static class RoundAvatarTransformation implements PicassoBitmapOptions.Transformation {
		final OtherCenterActivity activity;
		RoundAvatarTransformation(OtherCenterActivity activity) {
			this.activity = activity;
		}
		@Override
		public final Bitmap transform(Bitmap source) {
			// Rounding is done by BitmapUtils.toRoundBitmap on the loaded bitmap before it is
			// shown.
			return BitmapUtils.toRoundBitmap(source);
		}

		@Override
		public final String key() {
			// The key is a constant, so every instance of this transformation shares one cache
			// identity.
			return "OtherCenterActivity";
		}
	}
}
