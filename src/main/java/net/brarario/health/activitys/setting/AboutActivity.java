/*
 * Shows the app version and offers five actions. Four open WebClientActivity with a different
 * integer "type" extra, and one opens the share panel of a social share service that onCreate
 * configures. The service is a field built with the activity, so share() and onActivityResult can
 * use it. onActivityResult hands login results to the single-sign-on handler registered for the
 * request code.
 */
package net.brarario.health.activitys.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Views;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socom.Log;

import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.activitys.web.WebClientActivity;
import net.brarario.health.base.BaseLoadingActivity;
import net.brarario.health.uitls.UpdateUitl;

public class AboutActivity extends BaseLoadingActivity<String> {

	/**
	 * Built when the activity is created, so share() and onActivityResult never see it null.
	 */
	final UMSocialService shareService = UMServiceFactory.getUMSocialService(
			"com.umeng.share", RequestType.SOCIAL);
	TextView versionText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// Must follow setContentView so the views to bind exist. versionText is null until this
		// runs, and it is used right after.
		Views.inject(this);
		// For a version name of 2.1 the label reads "V 2.1".
		versionText.setText("V " + UpdateUitl.getVersionName(this));
		Log.LOG = true;
		String content = getString(R.string.share_content)
				+ "http://download.example/app.apk";
		shareService.setShareContent(content);
		shareService.getConfig();
		// Sets the platforms that the share panel opened by share() offers.
		SocializeConfig.setPlatforms(SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ,
				SHARE_MEDIA.SINA);
		shareService.getConfig().supportQQPlatform(this,
				"http://download.example/app.apk");
		shareService.getConfig();
		// Handlers are registered on SocializeConfig so that onActivityResult can later look them
		// up by request code.
		SocializeConfig.setSsoHandler(new QZoneSsoHandler(this));
		shareService.getConfig();
		SocializeConfig.setSsoHandler(new TencentWBSsoHandler());

		new HeaderView(this).setTitleRes(R.string.title_about).setRightIcon(
				R.drawable.ic_header_share);
	}

	/**
	 * The four web pages differ only in the "type" extra: aboutPro sends 0, aboutUs 1, aboutSina 2
	 * and aboutQQ 3.
	 */
	final void aboutUs() {
		Intent intent = new Intent(this, WebClientActivity.class);
		intent.putExtra("type", 1);
		startActivity(intent);
	}

	final void aboutSina() {
		Intent intent = new Intent(this, WebClientActivity.class);
		intent.putExtra("type", 2);
		startActivity(intent);
	}

	final void aboutQQ() {
		Intent intent = new Intent(this, WebClientActivity.class);
		intent.putExtra("type", 3);
		startActivity(intent);
	}

	final void aboutPro() {
		Intent intent = new Intent(this, WebClientActivity.class);
		intent.putExtra("type", 0);
		startActivity(intent);
	}

	final void share() {
		shareService.openShare(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		shareService.getConfig();
		// A request code with no registered handler gives null, so unrelated activity results are
		// ignored here.
		UMSsoHandler ssoHandler = SocializeConfig.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
}
