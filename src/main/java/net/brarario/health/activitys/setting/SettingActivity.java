/*
 * Runs the settings screen: it shows the app version and stored push preference, and enables the
 * push switch and logout button only for a logged-in user. Clearing the image cache runs on a
 * worker thread that reports back through handler. Toggling push sends the value to the server and
 * keeps it in pushValue. After a successful logout request, LoginoutTask calls exitToLogin, which
 * saves pushValue, clears the session and returns to the login screen.
 */
package net.brarario.health.activitys.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Views;

import com.pelvofen.widget.dialog.CacheDialog;

import java.io.File;

import net.brarario.health.AppContext;
import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.activitys.home.UserCenterFragment;
import net.brarario.health.activitys.login.LoginActivity;
import net.brarario.health.activitys.setting.task.LoginoutTask;
import net.brarario.health.activitys.setting.task.PushOpenTask;
import net.brarario.health.base.BaseActivity;
import net.brarario.health.uitls.SharedPresUtils;
import net.brarario.health.uitls.UpdateUitl;

public class SettingActivity extends BaseActivity {
	
	
	
    CheckBox pushBox;
    TextView versionText;
    Button loginOutButton;
    /**
     * Null until the checkbox is toggled on this screen, then "1" for checked or "0" for
     * unchecked.
     */
    String pushValue;
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_setting);
		// Must follow setContentView, since the views are looked up in the loaded layout, and must
		// come before any use of the three view fields, which are null until then.
		Views.inject(this);
		this.versionText.setText(UpdateUitl.getVersionName(this));
		// The stored value "0" shows push as off, and so does none saved yet (the default is "0");
		// any other value shows it as on.
		if("0".equals(SharedPresUtils.getUserPush(this))){
			this.pushBox.setChecked(false);
		}else{
			this.pushBox.setChecked(true);
		}
		
		if(AppContext.isLoggedIn()){
			pushBox.setEnabled(true);
		}else{
			pushBox.setEnabled(false);
		}
		
		// Attached after setChecked so that showing the stored value does not fire a push request;
		// only later toggles reach the server.
		pushBox.setOnCheckedChangeListener(new myCheckedChangeListener());
		if(AppContext.isLoggedIn()){
			loginOutButton.setClickable(true);
		}else{
			// Works only because it runs after Views.inject, whose setOnClickListener made the
			// button clickable.
			this.loginOutButton.setBackgroundResource(R.drawable.btn_logout_disabled);
			this.loginOutButton.setClickable(false);
		}
		
		final HeaderView headerView = new HeaderView(this);
		headerView.setTitleRes(R.string.title_setting);
		
	}

	final void checkUpdate(){
		UpdateUitl.checkUpdate(this,true);
	}

	final void clearCache(){

		new Thread(){
			public void run() {

				// Stays 0, shown as an empty cache, when the image directory is missing or
				// deleteDirectory returns false.
				int result=0;
				File dirFile=new File(AppContext.getInstance().getDataDir(), "image");
				if (dirFile.exists()) {
					if(deleteDirectory(dirFile.getAbsolutePath())) result=1;
				}
				// The dialog is shown through handler because this is a worker thread; handler was
				// built with the activity, so it handles messages on the main thread.
				handler.sendEmptyMessage(result);
			}
		}.start();
		
		
	}
	/**
	 * Deletes the files under sPath and recurses into subdirectories, but never deletes the
	 * directories themselves. Returns true if a file was deleted or a subdirectory was found, not
	 * whether every delete succeeded.
	 */
	public static boolean deleteDirectory(String sPath) {
//选取即时删除的方法（此方法没有异步，需要等待）  
	boolean flag = false;  
    //如果sPath不以文件分隔符结尾，自动添加文件分隔符  
    File dirFile = new File(sPath);  
    //如果dir对应的文件不存在，或者不是一个目录，则退出  
    if (!dirFile.exists() || !dirFile.isDirectory()) {  
        return false;  
    }  
    flag = false;  
    //删除文件夹下的所有文件(包括子目录)  
    String[] files = dirFile.list();  
    // Example: for image holding a.jpg and sub/b.jpg, a.jpg is deleted and sets flag, then sub is
    // recursed into and b.jpg is deleted, and true is returned with both folders left empty. An
    // empty folder returns false.
    for (int i = 0; i < files.length; i++) {  
        //删除子文件  
		File f;
		if (sPath.endsWith(File.separator)) {
			f = new File(sPath + files[i]);
		} else {
			f = new File(sPath + File.separator + files[i]);
		}
        if (f.isFile()) { 
            // delete() comes first so it still runs once flag is already true.
            flag = f.delete() || flag; 
        }  
        //删除子目录  
        if (f.isDirectory()) {  
            deleteDirectory(sPath + "/" + files[i]);  
            flag = true;  
        }  
    }  
	return flag;
	 } 
	
 
 
	final void modifyPassword(){
		if(AppContext.isLoggedIn()){
			this.startActivity(new Intent(this, ModifyPasswordActivity.class));
		}else{
			AppContext.requireLogin(this);
		}
		
	}
	
	final void bindMobile(){
		if(AppContext.isLoggedIn()){
			this.startActivity(new Intent(this, BindMobileActivity.class));
		}else{
			AppContext.requireLogin(this);
		}
		
	}
	
	final void aboutUs(){
		this.startActivity(new Intent(this, AboutActivity.class));
	}
	
	final void commentSubmit(){
		this.startActivity(new Intent(this, CommentSubmitActivity.class));
	}
	
	final void score(){
		if(!AppContext.isLoggedIn()){
			AppContext.requireLogin(this);
		}
	}
	
	final void logout(){
		if(AppContext.isLoggedIn()){
			new LoginoutTask(this, this).loadFirstPage();
		}else{
			AppContext.requireLogin(this);
		}
		
	}
	
	public static void onPushSwitched(){
		
	}
	
	public final void exitToLogin() {
		// pushValue is still null if the checkbox was never toggled in this screen; the stored
		// value is then kept.
		if (pushValue != null)
			SharedPresUtils.setUserPush(this, pushValue);
		SharedPresUtils.setUserAuto(this, false);
		AppContext.sessionId = "";
		AppContext.userId = "";
		UserCenterFragment.resetLoadState();
		final Intent intent = new Intent(this, LoginActivity.class);
		// These flags bring an existing LoginActivity forward and finish the activities above it;
		// finish() then closes this screen as well.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}
	
	class myCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if(isChecked){
				// Sent to the server at once, but written to preferences only in exitToLogin.
				pushValue="1";
			}else{
				pushValue="0";
			}
			new PushOpenTask(SettingActivity.this, SettingActivity.this).withType(pushValue).loadFirstPage();
		}
	}
	
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (1==msg.what) {
				new CacheDialog(SettingActivity.this).bindData(getString(R.string.cache_cleared));
				
			} else {
				new CacheDialog(SettingActivity.this).bindData(getString(R.string.cache_empty));
			}
			
		};
	};
}
