/*
 * Checks a server for a newer app version and leads the user through the update. checkUpdate posts
 * the shared config from a background thread. handleInfo then hands the reply to the registered
 * ParseInfoListener, which fills currentVersion, downloadUrl, status and optionally message
 * through the setters. handleInfo compares the versions and posts integer codes to the handler,
 * which shows toasts or an optional or forced update dialog, built here or supplied by an
 * OnDialogListener. Accepting starts UpdataService, ignoring stores the version in preferences,
 * and exiting goes to an OnExitListener; the single instance keeps these fields between checks.
 */
package com.pelvofen.updata.manager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pelvofen.updata.manager.exception.UpdataHttpException;
import com.pelvofen.updata.manager.service.UpdataService;

public final class UpdataManager {

	/**
	 * The one shared instance, created lazily by getInstance.
	 */
	static UpdataManager instance;

	Updataconfig config;
	/** Context */
	Context context;
	SharedPreferences preferences;
	/** current app version */
	String appVersionName;
	private int appVersionCode;
	/** server version */
	String currentVersion;
	/**
	 * Version the user chose to ignore, read from preferences once, in the constructor.
	 */
	String savedVersion;
	String downloadUrl;
	String message;
	String status;
	Dialog dialog;
	ParseInfoListener parseInfoListener;
	OnDialogListener dialogListener;
	OnExitListener exitListener;
	private final String TAG = "UpdataManager";
	/**
	 * Does the UI work for codes posted from the check thread: -1 network error, 1 already latest,
	 * 2 optional update, 3 forced update, 6 no parser set, 7 exit requested.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case -1:
				UpdataHttpException e = (UpdataHttpException) msg.obj;
				e.showMessage(context);
				// A null reply still reaches the parser so it can react to the failure; handleInfo
				// then stops at its null check.
				handleInfo(null, true);
				break;
			case 1:
				Toast.makeText(context,
						context.getString(R.string.update_latest, appVersionName),
						Toast.LENGTH_SHORT).show();
				break;
			case 6:
				Toast.makeText(context, "没有设置解析接口", Toast.LENGTH_SHORT).show();
				break;
			case 2:
				if (dialogListener == null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							context);
					builder
							.setTitle(context.getString(R.string.update_new_version,
									currentVersion));
					builder.setMessage(message);
					builder.setPositiveButton(R.string.update_now,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int which) {
									startDownload();
								}
							});
					builder.setNegativeButton(R.string.update_ignore,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int which) {
									// Storing the offered version makes later non-forced checks
									// skip that version.
									preferences.edit().putString("app_version",
											currentVersion).commit();
								}
							});
					Dialog updateDialog = builder.create();
					updateDialog.setCanceledOnTouchOutside(false);
					updateDialog.show();
					return;
				}
				
				// A custom dialog is kept in dialog so that dismissDialog and the public click
				// listeners can close it.
				dialog = dialogListener.createOptionalUpdateDialog(context);
				dialog.show();
				break;
			case 3:
				if (dialogListener == null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							context);
					builder
							.setTitle(context.getString(R.string.update_new_version,
									currentVersion));
					builder.setMessage(message);
					builder.setPositiveButton(R.string.update_now,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int which) {
									startDownload();
								}
							});
					builder.setNegativeButton(R.string.update_exit,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int which) {
									handler.sendEmptyMessage(7);
								}
							});
					Dialog updateDialog = builder.create();
					// Neither back nor an outside touch closes the forced dialog, so the only ways
					// out are updating or exiting.
					updateDialog.setCancelable(false);
					updateDialog.setCanceledOnTouchOutside(false);
					updateDialog.show();
					return;
				}
				
				dialog = dialogListener.createForceUpdateDialog(context);
				dialog.show();
				break;
			case 7:
				if (exitListener != null) {
					exitListener.onExit();
					return;
				}
				Toast.makeText(context, "没有设置退出接口", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		};
	};

	public interface ParseInfoListener {
		void parseInfo(UpdataManager manager, String info) throws Exception;
	}

	public interface OnDialogListener {
		Dialog createOptionalUpdateDialog(Context context);

		Dialog createForceUpdateDialog(Context context);
	}

	public interface OnExitListener {
		void onExit();
	}

	public final void setParseInfoListener(ParseInfoListener parseInfoListener) {
		this.parseInfoListener = parseInfoListener;
	}

	public final void setDialogListener(OnDialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	public final void setExitListener(OnExitListener exitListener) {
		this.exitListener = exitListener;
	}

	public final void setCurrentVersion(String currentVersion) {
		this.currentVersion = currentVersion;
	}

	public final String getCurrentVersion() {
		return currentVersion;
	}

	public final void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	public final String getMessage() {
		return message;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Only a check with force set reports "already latest"; other checks stay silent.
	 */
	private void notifyLatest(boolean force) {
		if (force) {
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * Reads the ignored version and the installed version name once. If package info cannot be
	 * read, appVersionName stays null, so every check then ends as "latest". The config receives
	 * the version name for its requests.
	 */
	private UpdataManager(Context context) {
		this.context = context;
		this.preferences = this.context.getSharedPreferences(
				"updata_info", 0);
		this.savedVersion = preferences.getString("app_version",
				null);
		try {
			PackageInfo info = this.context.getPackageManager().getPackageInfo(
					this.context.getPackageName(), 0);
			this.appVersionName = info.versionName;
			this.appVersionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			this.appVersionName = null;
			this.appVersionCode = 1;
			if (UpdataConstants.DEBUG) {
				Log.d("UpdataManager", "get current version exception");
			}
		}
		this.config = Updataconfig.getInstance(context.getApplicationContext());
		this.config.setVersionName(appVersionName);
	}

	/**
	 * Later calls swap in the caller's context for toasts, dialogs and starting the service, but
	 * preferences, the installed version and the config keep the first context.
	 */
	public static synchronized UpdataManager getInstance(Context context) {
		if (instance == null) {
			instance = new UpdataManager(context);
		}
		instance.context = context;
		return instance;
	}

	/**
	 * Lets the listener parse the server answer and decides whether to
	 * offer an update.
	 */
	private void handleInfo(String info, boolean force) {
		if (parseInfoListener == null) {
			handler.sendEmptyMessage(6);
			return;
		}
		try {
			// The parser fills fields through setters on the shared instance; an exception from it
			// is only printed, and the checks below run on whatever values are set.
			parseInfoListener.parseInfo(instance, info);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		if (info == null) {
			return;
		}

		// Any missing field, status included, ends the check as "latest".
		if (appVersionName == null || currentVersion == null
				|| downloadUrl == null || status == null) {
			if (UpdataConstants.DEBUG) {
				Log.e(
						TAG,
						String
								.format(
										"null point exception, appVersionName: %s, currentVersion: %s, downloadUrl:%s",
										appVersionName,
										currentVersion,
										downloadUrl));
			}
			notifyLatest(force);
			return;
		}

		if (UpdataConstants.DEBUG) {
			Log.d(
					TAG,
					String
							.format(
									"appVersionName: %s, currentVersion: %s, downloadUrl:%s",
									appVersionName, currentVersion,
									downloadUrl));
		}

		// check current version status
		if (appVersionName.equals(currentVersion)) {
			// Reached only on exact string equality: versions are not ordered, so an installed
			// "1.3" against a server "1.2" skips this branch and the older version is offered.
			notifyLatest(force);
			if (UpdataConstants.DEBUG) {
				Log.d(TAG, "current version is new");
			}
			return;
		}

		// an ignored version is only offered again on a forced check
		if (currentVersion.equals(savedVersion) && !force) {
			// Example: saved "1.3", server "1.3" and force false return silently; with force true
			// the offer goes on.
			return;
		}

		if (message == null) {
			// A default message written here stays on the singleton and is reused by later checks
			// unless the parser sets one.
			message = context.getString(R.string.update_available);
		}

		if (UpdataConstants.DEBUG) {
			Log.d(TAG, "current status: " + status);
			Log.d(TAG, "current message: " + message);
		}

		// Status "1" means a forced update and "0" an optional one; any other value, such as "2",
		// is reported as latest.
		if ("1".equals(status)) {
			handler
					.sendEmptyMessage(3);
		} else if ("0".equals(status)) {
			handler
					.sendEmptyMessage(2);
		} else {
			notifyLatest(force);
		}
	}

	/**
	 * The request and handleInfo both run on a new thread, so only handler messages touch the UI.
	 * An UpdataHttpException is forwarded as code -1, with the exception as obj.
	 */
	public final void checkUpdate(final boolean force) {
		new Thread() {
			public void run() {
				super.run();
				try {
					// service client request info
					String info = UpdataHttpClient.post(config);
					handleInfo(info, force);
				} catch (UpdataHttpException exception) {
					exception.printStackTrace();
					Message msg = handler.obtainMessage();
					msg.what = -1;
					msg.obj = exception;
					handler.sendMessage(msg);
				}
			};
		}.start();
	}

	/**
	 * The "url" and "version" extras are what UpdataService reads to fetch and name the file.
	 */
	private void startDownload() {
		// call download service
		Intent intent = new Intent(context, UpdataService.class);
		intent.putExtra("url", downloadUrl);
		intent.putExtra("version", currentVersion);
		context.startService(intent);
	}

	/**
	 * Public listeners for a custom dialog's buttons; each one first dismisses the stored custom
	 * dialog.
	 */
	public View.OnClickListener downloadClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dismissDialog();
			startDownload();
		}
	};

	public View.OnClickListener retryClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dismissDialog();
			startDownload();
		}
	};

	/**
	 * Has the same effect as the built-in dialog's ignore button.
	 */
	public View.OnClickListener ignoreClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dismissDialog();
			preferences.edit().putString("app_version",
					currentVersion).commit();
		}
	};

	public View.OnClickListener exitClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dismissDialog();
			Message msg = handler.obtainMessage();
			msg.what = 7;
			handler.sendMessage(msg);
		}
	};

	/**
	 * Affects only a dialog from OnDialogListener, because the built-in AlertDialogs are not
	 * stored in dialog.
	 */
	public final void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
