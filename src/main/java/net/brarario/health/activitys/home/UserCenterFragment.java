/*
 * Shows the user's profile page: avatar, name, signature, activity counts with new-item badges and
 * a list of extra entries, or a logged-out layout with a login button. onResume chooses between a
 * one-time automatic login from saved credentials, the logged-out layout, or loadData. loadData
 * starts a UserCenterTask at most once per reset of loadState, and results arrive through
 * onPersonDetailLoaded, onUserCenterLoaded and onLoadFailed. loadState, autoLoginPending and
 * lastResumeTime are static, so every instance shares them and they outlive any one fragment.
 * Avatar changes go from a bottom dialog to camera or gallery capture, then a crop step, then an
 * upload of the cropped JPEG.
 */
package net.brarario.health.activitys.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.android.camera.Crop;
import com.pelvofen.widget.LinearListView;
import com.pelvofen.widget.LinearListView.OnItemClickListener;
import com.pelvofen.widget.PhotoDialog.OnLocationPhotoListener;
import com.pelvofen.widget.PhotoDialog.OnTakePhotoListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;

import net.brarario.health.AppConfig;
import net.brarario.health.AppContext;
import net.brarario.health.R;
import net.brarario.health.activitys.actives.OtherCenterActivity;
import net.brarario.health.activitys.actives.UserAttentActivity;
import net.brarario.health.activitys.actives.UserCollectActivity;
import net.brarario.health.activitys.actives.UserEssayActivity;
import net.brarario.health.activitys.actives.UserEssayDetailActivity;
import net.brarario.health.activitys.actives.UserFansActivity;
import net.brarario.health.activitys.actives.UserReplyActivity;
import net.brarario.health.activitys.home.task.UserCenterTask;
import net.brarario.health.activitys.login.LoginActivity;
import net.brarario.health.activitys.login.ModifyInfoActivity;
import net.brarario.health.activitys.login.task.LoginTask;
import net.brarario.health.activitys.login.task.PhotoFileUpdateTask;
import net.brarario.health.activitys.setting.SettingActivity;
import net.brarario.health.adapter.ListItemUserCenterAdapter;
import net.brarario.health.adapter.ListItemUserCenterAdapter.OnHeaderImgClickListener;
import net.brarario.health.base.BaseLoadingFragment;
import net.brarario.health.model.PersonDetailModel;
import net.brarario.health.model.UserCenterModel;
import net.brarario.health.uitls.AesUtils;
import net.brarario.health.uitls.BitmapUtils;
import net.brarario.health.uitls.SharedPresUtils;
import net.brarario.health.uitls.TimeUtil;
import net.brarario.health.uitls.Toaster;
import net.brarario.health.uitls.ViewUtils;

import ro.neghina.android.capturephoto.util.CapturePhoto;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * Dialog button clicks (onClick), list item clicks (onItemClick) and the two photo-source
 * callbacks (onTakePhoto, onLocation) are all handled by this instance.
 */
public class UserCenterFragment extends
		BaseLoadingFragment<UserCenterModel> implements OnClickListener,
		OnItemClickListener, OnLocationPhotoListener, OnTakePhotoListener {

	/**
	 * Each annotated field is filled by the view injector in onCreateView and is null before then.
	 * Methods that touch views, such as loadData and showLoggedOutState, therefore must not run
	 * earlier.
	 */
	@InjectView(R.id.user_collect_layer)
	View collectLayer;
	@InjectView(R.id.user_fans_layer)
	View fansLayer;
	@InjectView(R.id.user_msg_empty)
	ImageView emptyImg;
	@InjectView(R.id.user_act_fans_new)
	TextView actFansNew;
	@InjectView(R.id.user_msg_list)
	LinearListView userList;
	@InjectView(R.id.user_act_reply_count)
	TextView actReplyCount;
	@InjectView(R.id.user_reply_layer)
	View replyLayer;
	@InjectView(R.id.user_act_collect_count)
	TextView actCollectCount;
	@InjectView(R.id.user_msg_empty_lay)
	View userListEmpty;
	@InjectView(R.id.user_base_info)
	View baseInfoLay;
	@InjectView(R.id.user_name)
	TextView userName;
	@InjectView(R.id.user_act_essay_count)
	TextView actEssayCount;
	@InjectView(R.id.user_desc)
	TextView userSign;
	@InjectView(R.id.user_essay_layer)
	View essayLayer;
	@InjectView(R.id.user_attent_layer)
	View attentLayer;
	@InjectView(R.id.user_login_btn)
	Button loginBtn;
	@InjectView(R.id.user_act_attent_count)
	TextView actAttentCount;
	@InjectView(R.id.user_act_fans_count)
	TextView actFansCount;
	@InjectView(R.id.user_img_face)
	NetworkedCacheableImageView userImg;
	@InjectView(R.id.user_act_reply_new)
	TextView actReplyNew;
	@InjectView(R.id.user_support)
	TextView userSupport;

	/**
	 * Replaced on each onUserCenterLoaded that carries a non-empty list; onItemClick reads entries
	 * back from it by position.
	 */
	ListItemUserCenterAdapter listAdapter;
	private CapturePhoto capturePhoto;
	/**
	 * Set only by onTakePhoto, to the path of its temporary capture file.
	 */
	public String photoPath;
	/**
	 * Taken from the application data directory in onCreate; onTakePhoto and onLocation build
	 * their temporary file names under it.
	 */
	File cacheDir;
	private Dialog photoDialog;

	File photoFile;
	/**
	 * 0 means the centre data must be loaded and 1 means a load has been started. Only loadData
	 * moves it from 0 to 1. The open* methods, the staleness check in onResume, onLoadFailed and
	 * resetLoadState all move it back to 0.
	 */
	private static int loadState = 0;
	/**
	 * Static, so the saved-credential login is tried once for the life of the process rather than
	 * once per fragment instance.
	 */
	private static boolean autoLoginPending = true;

	private static boolean requireLogin = false;
	/**
	 * Time of the last onCreate or onResume, used with THRESHOLD to decide whether the shown data
	 * is stale.
	 */
	private static long lastResumeTime = 0;
	// Data older than this is reloaded on resume
	private static final long THRESHOLD = 2 * 60 * 1000;

	public static UserCenterFragment newInstance() {
		return new UserCenterFragment();
	}

	/**
	 * Builds the avatar source dialog once per instance: as wide as the screen in pixels, anchored
	 * to the bottom, and closed by a tap outside. All three of its buttons report to onClick.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cacheDir = AppContext.getInstance().getDataDir();

		// Stamping the time here means a freshly created fragment is not treated as stale on its
		// first onResume; loadState keeps whatever static value it already has.
		lastResumeTime = System.currentTimeMillis();

		photoDialog = new Dialog(getActivity(), R.style.PhotoDialog);
        View photoDlgView = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_sex_photo, null);
        Button btn_snap = (Button) photoDlgView.findViewById(R.id.btn_camera);
        btn_snap.setOnClickListener(this);
        Button btn_local = (Button) photoDlgView.findViewById(R.id.btn_photo);
        btn_local.setOnClickListener(this);
        Button btn_cancel = (Button) photoDlgView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        photoDialog.setContentView(photoDlgView, new LayoutParams(width,
                LayoutParams.WRAP_CONTENT));
        photoDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = photoDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
		// Used by onClick to start camera or gallery capture.
		capturePhoto = new CapturePhoto(getActivity()).init();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view is inflated without being attached to the container. Views.inject then fills
		// the annotated fields and click handlers before any other method can reach them.
		View view = inflater.inflate(R.layout.fragment_user_center, container,
				false);
		Views.inject(this, view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		long currentTime = System.currentTimeMillis();
		// Example: if the last resume was at 0 ms, resuming at 150000 ms exceeds 120000 and forces
		// a reload. Resuming at 60000 ms keeps loadState, so loadData does nothing if a load was
		// already started.
		if (currentTime - lastResumeTime > THRESHOLD) {
			loadState = 0;
		}
		lastResumeTime = System.currentTimeMillis();
		// The automatic login runs only when saved credentials are marked for auto login, no user
		// is signed in yet, and it has not been tried before.
		if (SharedPresUtils.isUserAuto(getActivity())
				&& !AppContext.isLoggedIn() && autoLoginPending) {
			String username = SharedPresUtils.getUserName(getActivity());
			String password = SharedPresUtils.getUserPassword(getActivity());
			try {
				// The stored password is decrypted with the user name as input. Only its SHA-256
				// hex digest is then sent as the login key.
				password = AesUtils.decryptHex(username, password);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			String key = AesUtils.sha256Hex(password);
			new LoginTask(getActivity(), this)
					.setCredentials(username, key,
							AppContext.getInstance().getServerAddress(),
							AppContext.getInstance().getServerKey())
					.setLoginFrom(1).loadFirstPage();
			// Cleared right after the task is started, so later resumes go to the other branches
			// whether or not this login succeeds.
			autoLoginPending = false;
		} else if (AppContext.isLoggedOutWithToast(requireLogin)) {
			// Reached when isLoggedOutWithToast reports no signed-in user; the counts and list
			// give way to the logged-out layout.
			showLoggedOutState();
		} else {
			loadData();
		}
	}

	/**
	 * The loadState guard stops repeated resumes within the threshold from starting duplicate
	 * UserCenterTasks. The visibility changes reverse those made in showLoggedOutState and are
	 * applied before the task returns.
	 */
	private void loadData() {
		if (loadState == 0) {
			loadState = 1;
			ViewUtils.setGone(baseInfoLay, false);
			ViewUtils.setGone(loginBtn, true);
			ViewUtils.setGone(userListEmpty, true);
			ViewUtils.setGone(userList, false);
			new UserCenterTask(getActivity(), this).loadFirstPage();
		}
	}

	/**
	 * Static, so callers need no instance; the next loadData call after this starts a new task.
	 */
	public static void resetLoadState() {
		loadState = 0;
	}
	
	/**
	 * Every click, including Cancel, dismisses the dialog first. Only the camera and gallery
	 * buttons then start a capture, and their request codes 1002 and 1003 are the ones matched in
	 * onActivityResult.
	 */
	@Override
	public void onClick(View v) {
		if (photoDialog != null) {
			photoDialog.dismiss();
		}
		switch (v.getId()) {
		case R.id.btn_camera:
			capturePhoto.start(this, 1, 1002);
			break;
		case R.id.btn_photo:
			capturePhoto.start(this, 2, 1003);
			break;
		default:
			break;
		}
	}

	/**
	 * Also called from onLoadFailed, so a failed load leaves the page looking logged out: zero
	 * counts, hidden badges, the default avatar and the login prompt image.
	 */
	private void showLoggedOutState() {
		ViewUtils.setInvisible(actFansNew, true);
		ViewUtils.setInvisible(actReplyNew, true);
		userImg.setImageResource(R.drawable.avatar_default);
		actEssayCount.setText("0");
		actAttentCount.setText("0");
		actFansCount.setText("0");
		actCollectCount.setText("0");
		actReplyCount.setText("0");
		ViewUtils.setGone(baseInfoLay, true);
		ViewUtils.setGone(loginBtn, false);
		ViewUtils.setGone(userListEmpty, false);
		emptyImg.setImageResource(R.drawable.msg_log);
		ViewUtils.setGone(userList, true);
	}

	@OnClick(R.id.setting)
	final void openSettings() {
		startActivity(new Intent(getActivity(), SettingActivity.class));
	}

	/**
	 * Unlike the counter screens below, this does not reset loadState, so coming back from the
	 * edit screen does not by itself trigger a reload.
	 */
	@OnClick(R.id.modify)
	final void openModifyInfo() {
		if (!AppContext.isLoggedOutWithToast(true)) {
			startActivity(new Intent(getActivity(), ModifyInfoActivity.class));
		}
	}

	@OnClick(R.id.user_img_face)
	final void showPhotoDialog() {
		if (!AppContext.isLoggedOutWithToast(true)) {
			photoDialog.show();
		}
	}

	@OnClick(R.id.user_login_btn)
	final void openLogin() {
		startActivity(new Intent(getActivity(), LoginActivity.class));
	}

	/**
	 * loadState is reset before leaving, so the counts are fetched again when this fragment
	 * resumes after the opened screen.
	 */
	@OnClick(R.id.user_essay_layer)
	final void openEssays() {
		if (!AppContext.isLoggedOutWithToast(true)) {
			loadState = 0;
			startActivity(new Intent(getActivity(), UserEssayActivity.class));
		}
	}

	/**
	 * Same reload-on-return pattern as openEssays.
	 */
	@OnClick(R.id.user_attent_layer)
	final void openAttents() {
		if (!AppContext.isLoggedOutWithToast(true)) {
			loadState = 0;
			startActivity(new Intent(getActivity(), UserAttentActivity.class));
		}
	}

	/**
	 * Same reload-on-return pattern as openEssays.
	 */
	@OnClick(R.id.user_fans_layer)
	final void openFans() {
		if (!AppContext.isLoggedOutWithToast(true)) {
			loadState = 0;
			startActivity(new Intent(getActivity(), UserFansActivity.class));
		}
	}

	/**
	 * Same reload-on-return pattern as openEssays.
	 */
	@OnClick(R.id.user_collect_layer)
	final void openCollects() {
		if (!AppContext.isLoggedOutWithToast(true)) {
			loadState = 0;
			startActivity(new Intent(getActivity(), UserCollectActivity.class));
		}
	}

	/**
	 * Same reload-on-return pattern as openEssays.
	 */
	@OnClick(R.id.user_reply_layer)
	final void openReplies() {
		if (!AppContext.isLoggedOutWithToast(true)) {
			loadState = 0;
			startActivity(new Intent(getActivity(), UserReplyActivity.class));
		}
	}

	/**
	 * Records the user's id globally and then runs loadData, which starts the centre request only
	 * if loadState is 0. A null detail is ignored.
	 */
	public final void onPersonDetailLoaded(PersonDetailModel detail) {
		if (detail != null) {
			AppContext.userId = detail.userId;
			loadData();
		}
	}

	/**
	 * Fills every profile view from the model, saves the nickname, signature and sex to shared
	 * preferences, refreshes the host's pages and caches the model on AppContext. The host
	 * activity must be a HomeActivity, otherwise the cast near the end throws ClassCastException.
	 * A null model changes nothing.
	 */
	public final void onUserCenterLoaded(final UserCenterModel center) {
		if (center != null) {
			ArrayList<UserCenterModel.ExtraListDataModle> datas = center.extraList;
			this.displayAvatar(center.avatarUrl);
			SharedPresUtils.setUserRealName(getActivity(), center.nickName);
			SharedPresUtils.setUserLabel(getActivity(), center.sign);
			SharedPresUtils.setUserSex(getActivity(), center.sex);
			
			// An empty nickname or signature is replaced on screen by a default string resource;
			// the raw value is still what gets saved above.
			if (center.nickName.equals("")) {
				userName.setText(getString(R.string.user_default_nickname));
			} else {
				userName.setText(center.nickName);
			}
			if (center.sign.equals("")) {
				userSign.setText(getString(R.string.user_default_desc));
			} else {
				userSign.setText(center.sign);
			}
			userSupport.setText(center.supportCount + "");
			actEssayCount.setText(center.essayCount + "");
			actAttentCount.setText(center.attentCount + "");
			actFansCount.setText(center.fansCount + "");
			actCollectCount.setText(center.collectCount + "");
			actReplyCount.setText(center.replyCount + "");

			// Badges cap at two digits. For example, 150 new fans shows "99+", 5 shows "5", and 0
			// hides the badge.
			if (center.newFansCount > 0) {
				ViewUtils.setInvisible(actFansNew, false);
				if (center.newFansCount > 99) {
					actFansNew.setText("99+");
				} else {
					actFansNew.setText(center.newFansCount + "");
				}
			} else {
				ViewUtils.setInvisible(actFansNew, true);
			}

			if (center.newReplyCount > 0) {
				ViewUtils.setInvisible(actReplyNew, false);
				if (center.newReplyCount > 99) {
					actReplyNew.setText("99+");

				} else {
					actReplyNew.setText(center.newReplyCount + "");
				}
			} else {
				ViewUtils.setInvisible(actReplyNew, true);
			}

			if (datas != null && datas.size() > 0) {
				// The header-image listener is set through a static adapter method before the
				// adapter is built. It opens another user's centre page with the same class_id and
				// class_name extras that onItemClick uses, and asks for login first when no one is
				// signed in.
				ListItemUserCenterAdapter.setOnHeaderImgClickListener(new OnHeaderImgClickListener() {

					@Override
					public final void onHeaderImgClick(long eId,
							String eName) {
						if (!AppContext.isLoggedIn()) {
							AppContext.requireLogin(getActivity());
						} else {
							Intent intent = new Intent(getActivity(),
									OtherCenterActivity.class);
							intent.putExtra("class_id",
									eId);
							intent.putExtra("class_name",
									eName);
							startActivity(intent);
						}
					}
				});
				listAdapter = new ListItemUserCenterAdapter(getActivity(), datas);
				userList.setAdapter(listAdapter);
				userList.setOnItemClickListener(this);
				ViewUtils.setGone(userListEmpty, true);
				ViewUtils.setGone(userList, false);
			} else {
				ViewUtils.setGone(userList, true);
				ViewUtils.setGone(userListEmpty, false);
				emptyImg.setImageResource(R.drawable.msg_center);
			}
			((HomeActivity) getActivity()).refreshPages();
			// Cached globally only after every view has been updated.
			AppContext.userCenter = center;
		}
	}

	/**
	 * A what code of 200 is left alone: loadState stays 1 and the page keeps its current content.
	 * Any other code resets loadState, so the next resume retries, and switches to the logged-out
	 * layout. The log line is written only in debug builds.
	 */
	public final void onLoadFailed(final Message message) {
		if (AppConfig.debug)
			Log.v("onLoadFinishFail", message.what + "");
		if (message.what != 200) {
			loadState = 0;
			showLoggedOutState();
		}

	}

	/**
	 * Loads url into the avatar view. The default avatar is shown as a placeholder, and the
	 * fetched bitmap is rounded by BitmapUtils.toRoundBitmap; key() returns a fixed name for that
	 * transformation.
	 */
	private void displayAvatar(String url) {
		userImg.loadImage(url, new PicassoBitmapOptions(userImg)
				.placeholder(R.drawable.avatar_default).transform(
						new PicassoBitmapOptions.Transformation() {
							@Override
							public final Bitmap transform(Bitmap bitmap) {
								return BitmapUtils.toRoundBitmap(bitmap);
							}

							@Override
							public final String key() {
								return "UserCenterFragment";
							}
						}));
	}

	/**
	 * Reads the item at position from the current adapter and opens its detail screen, passing its
	 * id widened to long and its name.
	 */
	@Override
	public final void onItemClick(final int position) {
		Intent intent = new Intent(getActivity(), UserEssayDetailActivity.class);
		intent.putExtra("class_id", (long) ((UserCenterModel.ExtraListDataModle) listAdapter
				.getItem(position)).id);
		intent.putExtra("class_name",
				((UserCenterModel.ExtraListDataModle) listAdapter.getItem(position)).name);
		startActivity(intent);
	}

	/**
	 * Names the capture file "tmp", a compact timestamp and ".jpg" under cacheDir. It asks the
	 * camera app to write there through EXTRA_OUTPUT, keeps the path in photoPath and starts with
	 * request code 1. Any failure, including no camera app, is only printed.
	 */
	@Override
	public final void onTakePhoto() {
		try {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

			photoFile = new File(cacheDir.getPath() + File.separator + "tmp"
					+ TimeUtil.compactTimestampFormat.format(new Date()) + ".jpg");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			photoPath = photoFile.getPath();
			if (AppConfig.debug)
				Log.v("UserCenterFragment", photoFile.getAbsolutePath());
			startActivityForResult(intent, 1);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a timestamped target file the same way, then starts an image picker with request code
	 * 2. If no app can handle the pick, a no-gallery toast is shown.
	 */
	@Override
	public final void onLocation() {
		try {
			photoFile = new File(cacheDir.getPath() + File.separator + "tmp"
					+ TimeUtil.compactTimestampFormat.format(new Date()) + ".jpg");
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setType("image/*");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			startActivityForResult(intent, 2);
		} catch (ActivityNotFoundException e) {
			Toaster.showToastResource(getActivity(), R.string.no_gallery_app);
		}
	}
	
	/**
	 * A single reused crop target, cropped.jpg in the external cache directory. prepareCropFile
	 * sets both fields; deleteCropFile removes the file before the next capture and in onDestroy.
	 */
	private File cropFile = null;
	private Uri cropUri;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.v("onActivityResult", requestCode + "--" + resultCode);
		// Cancelled or failed results are ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// Clearing the drawable first makes the view drop its previous image before it shows
			// the cropped file, which sits at the same Uri every time.
			case 10:// 裁剪返回的
				userImg.setImageDrawable(null);
				userImg.setImageURI(cropUri);
				// Re-encode the cropped image as JPEG before uploading
				if (cropFile != null && cropFile.length() > 0) {
					// If the crop file is missing or empty, the re-encode is skipped but the
					// upload below still runs with cropFile. Write failures are only printed,
					// leaving the crop output as it was.
					Bitmap photoBitmap = BitmapFactory.decodeFile(cropFile.getAbsolutePath());
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					byte[] mPhotoBuffer = baos.toByteArray();
					try {
						FileOutputStream fos = new FileOutputStream(cropFile);
						fos.write(mPhotoBuffer);
						fos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Uploads whatever cropFile now holds, with this fragment passed to the task.
				new PhotoFileUpdateTask(getActivity(), this).setFile(
						cropFile).loadFirstPage();
				break;
			case 1002:// 拍照返回的
				// Clears any earlier crop output before the new crop writes to cropUri; the camera
				// image is read from the file held by capturePhoto.
				prepareCropFile();
				Uri photoCameraUri = Uri.fromFile(capturePhoto.getPhotoFile());
				Crop mCrop = new Crop(photoCameraUri).output(cropUri);
				mCrop.start(getActivity(), this);
				break;
			case 1003:// 相册返回的
				prepareCropFile();
				// A null result intent means no image to crop, and nothing further happens.
				if (data != null) {
					Uri photoGalleryUri = data.getData();
					Crop cGallery = new Crop(photoGalleryUri)
							.output(cropUri);
					cGallery.start(getActivity(), this);
				}
				break;
			}
		}
	}
	
	/**
	 * Example: on the first call cropFile is null, so a new File and Uri are made. On later calls
	 * the delete makes exists() false, so they are rebuilt at the same path. Only if the delete
	 * fails is the old object kept.
	 */
	private void prepareCropFile() {
		deleteCropFile();
		if (cropFile == null || !cropFile.exists()) {
			cropFile = new File(getActivity().getExternalCacheDir(), "cropped.jpg");
			cropUri = Uri.fromFile(cropFile);
		}
	}
	
	/**
	 * Removes the cropped image file when the fragment is destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		deleteCropFile();
	}
	
	private void deleteCropFile() {
		if (cropFile != null && cropFile.exists()) {
			cropFile.delete();
		}
	}

	/**
	 * Public entry to the private displayAvatar, so code outside this class can refresh the avatar
	 * from a URL.
	 */
	public final void loadAvatar(String url) {
		displayAvatar(url);
	}

}
