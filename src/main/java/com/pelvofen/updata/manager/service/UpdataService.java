/*
 * Downloads an update APK in the background and reports on it through one status notification.
 * onStartCommand reads the URL and version extras, picks a save directory, names the file, checks
 * that the file stays inside that directory, and starts a DownloadThread. Work is reported to the
 * main-thread handler by code: 1 updates the percentage, 3 points the notification at the
 * installer and opens it, and 2 turns the notification into a link to the URL for a manual retry.
 */
package com.pelvofen.updata.manager.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.pelvofen.updata.manager.R;
import com.pelvofen.updata.manager.UpdataConstants;
import com.pelvofen.updata.manager.UpdataHttpClient;
import com.pelvofen.updata.manager.Updataconfig;

import java.io.File;
import java.io.IOException;

public class UpdataService extends Service {

	File apkFile;
	String downloadUrl;
	int notificationId;

	Updataconfig config;

	NotificationManager notificationManager = null;
	Notification notification = null;
	private Intent intent = null;
	PendingIntent pendingIntent = null;

	private String version;

	@Override
	public void onCreate() {
		super.onCreate();
		// The id is fixed for the life of this service, so progress, completion and failure all
		// replace the same notification.
		this.notificationId = (int) System.currentTimeMillis();
		this.config = Updataconfig.getInstance(this);
		if (UpdataConstants.DEBUG) {
			Log.i("UpdataService", "updata service start");
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@SuppressWarnings("deprecation")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (UpdataConstants.DEBUG) {
			Log.i("UpdataService", "updata onStartCommand start");
		}
		// A null intent carries no URL, so nothing is started.
		if (intent == null) {
			return super.onStartCommand(intent, flags, startId);
		}
		this.downloadUrl = intent.getStringExtra("url");
		this.version = intent.getStringExtra("version");
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		this.intent = new Intent();
		// A placeholder tap target at first; codes 3 and 2 replace it with the install or the
		// view-URL intent.
		pendingIntent = PendingIntent.getActivity(UpdataService.this, 0, this.intent,
				Intent.FLAG_ACTIVITY_NEW_TASK);
		notification.icon = this.config.getIcon();
		notification.tickerText = getString(R.string.update_downloading);
		notification.setLatestEventInfo(UpdataService.this, this.config.getAppName(),
				"0%", pendingIntent);
		notificationManager.notify(notificationId, notification);

		// saved file
		File saveFileDir;
		/**判断sd卡是否可用*/
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			saveFileDir = new File(Environment.getExternalStorageDirectory(),
					config.getSaveDir());

		} else {
			// Without mounted external storage, the APK goes to the app's private cache directory.
			saveFileDir = getCacheDir();
		}

		if (!saveFileDir.exists()) {
			saveFileDir.mkdirs();
		}
		String appName = String.valueOf(config.getAppName());
		// For example, app name "Demo" and version "1.3" give "Demo1.3.apk"; a null name or
		// version becomes the text "null".
		String saveFileName = new StringBuilder(appName).append(version).append(".apk")
				.toString();
		apkFile = new File(saveFileDir, saveFileName);
		// The version comes from the intent, so a value such as "../x" could move the file out of
		// saveFileDir; such a name is refused and reported like a failed download.
		if (!isInsideDir(saveFileDir, apkFile)) {
			handler.sendEmptyMessage(2);
			return super.onStartCommand(intent, flags, startId);
		}

		new DownloadThread(handler, apkFile, this.downloadUrl).start();
		
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Compares canonical paths, which resolve ".." and symbolic links. Appending the separator
	 * keeps "/sd/app" from matching "/sd/apps/x", and any IOException counts as outside.
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 3:
				// install apk
				Uri uri = Uri.fromFile(apkFile);
				Intent installIntent = new Intent(Intent.ACTION_VIEW);
				installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				installIntent.setDataAndType(uri,
						"application/vnd.android.package-archive");
				// Tapping the finished notification opens the installer again.
				pendingIntent = PendingIntent.getActivity(UpdataService.this, 0,
						installIntent, 0);
				notification.defaults = Notification.DEFAULT_SOUND;
				notification.setLatestEventInfo(UpdataService.this,
						config.getAppName(), getString(R.string.update_download_complete),
						pendingIntent);
				notificationManager.notify(notificationId, notification);
				// FLAG_ACTIVITY_NEW_TASK is required because a service has no activity task of its
				// own.
				startActivity(installIntent);
				break;
			case 1:
				// arg1 is the total and arg2 the amount done; integer division gives, for example,
				// 512*100/2048 = 25, shown as "25%".
				int total = msg.arg1;
				int current = msg.arg2;
				notification.setLatestEventInfo(UpdataService.this,
						config.getAppName(),
						new StringBuilder(String.valueOf(current * 100 / total))
								.append("%").toString(), pendingIntent);
				notificationManager.notify(notificationId, notification);
				break;
			case 2:
				// On failure, including a refused file name, tapping the notification opens the
				// download URL with ACTION_VIEW so the user can fetch it by hand.
				uri = Uri.parse(downloadUrl);
				Intent failedIntent = new Intent(Intent.ACTION_VIEW, uri);
				failedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				pendingIntent = PendingIntent.getActivity(UpdataService.this, 0,
						failedIntent, 0);
				notification.setLatestEventInfo(UpdataService.this,
						config.getAppName(),
						getString(R.string.update_download_retry),
						pendingIntent);
				notificationManager.notify(notificationId, notification);
				break;
			}
		}
	};

	/**
	 * Runs the blocking download off the main thread, carrying the service handler with it.
	 */
	final class DownloadThread extends Thread {

		private Handler handler;
		private File file;
		private String url;

		public DownloadThread(Handler handler, File file, String url) {
			super();
			this.handler = handler;
			this.file = file;
			this.url = url;
		}

		public final void run() {
			super.run();
			try {
				UpdataHttpClient.downloadFile(url, file, handler);
			} catch (Exception exception) {
				// Any exception, whatever its cause, becomes code 2 on the service handler.
				exception.printStackTrace();
				UpdataService.this.handler
						.sendEmptyMessage(2);
			}
		}
	}
}
