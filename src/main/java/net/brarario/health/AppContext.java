/*
 * Application object that builds the shared services at start-up and hands them out through
 * getters: the map manager, push service, HTTP client, data directory, a bundled SQLite database
 * and a bitmap cache. onCreate stores the instance first, so static code such as AppConfig can
 * reach resources during the rest of start-up. Login state lives in the static userId, where an
 * empty string means logged out. The static helpers check that value and open LoginActivity, and
 * the request-fail hook clears it on return code 407.
 */
package net.brarario.health;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.lanrelor.push.PushInit;
import com.pelvofen.httpclient.RequestFail;
import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.client.HttpConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import net.brarario.health.activitys.login.LoginActivity;
import net.brarario.health.db.HealthSqliteHealper;
import net.brarario.health.model.ListItemPossibleSymptomModel;
import net.brarario.health.model.UserCenterModel;
import net.brarario.health.uitls.Toaster;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class AppContext extends AbsHttpContext implements NetworkedCacheableImageView.BitmapLruCacheListener {
	
	private File dataDir;
	/**
	 * Absolute path of the database file; onCreate sets it after database setup, and it is null
	 * before then.
	 */
	public static String dbPath;
	
	/**
	 * An empty string marks the user as logged out; every login check below compares against it.
	 */
	public static String userId = "";
	public static String sessionId = "";
	public static String deviceId = "";
	public static String appName = "";
	public static UserCenterModel userCenter;
	
	private HttpClient httpClient;
	
	private static AppContext instance;
	
	private BitmapLruCache imageCache;
	
	/**
	 * Symptom list shared across screens; getSymptomList returns this live list, so callers see
	 * later additions and clears.
	 */
	private ArrayList<ListItemPossibleSymptomModel> symptomList;
	
	private BMapManager mapManager;
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before anything else, so code that calls getInstance during start-up, such as
		// AppConfig's static initializer, receives this object.
		instance = this;
		symptomList = new ArrayList<ListItemPossibleSymptomModel>();
		HttpConstants.enable();
		appName = getString(R.string.app_name);
		
		mapManager = new BMapManager(this);
		mapManager.init("YOUR_BAIDU_MAP_KEY", new MyGeneralListener());
        //初始化推送服务
        PushInit.init(this);
        
		httpClient = new HttpClient(this);
		String realDriverId = PushInit.getRealDriverId(this);
		// The HTTP client is tagged with the device id that the push service reports.
		httpClient.setDeviceId(realDriverId);
		
		//检查数据存储目录
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// Mounted external storage is used when available; otherwise the app's private files
			// directory holds the same subfolder.
			dataDir = new File(Environment.getExternalStorageDirectory() + "/net.brarario.health");
		} else {
			dataDir = new File(getFilesDir() + "/net.brarario.health");
		}
		dataDir.mkdirs();
		
		//检查数据库目录
		File dbDir = new File(dataDir, "/databases");
		if (!dbDir.exists()) {
			dbDir.mkdirs();
		}
		File srcDbFile = new File(dbDir, "health.db");
		// The database is only built when the file is missing; the schema is created at once, then
		// the raw resource is copied over the file before dbPath is published below.
		if (!srcDbFile.exists()) {
			try {
				srcDbFile.createNewFile();
				//CREATE DATABASE
				SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(srcDbFile.getAbsoluteFile(), null);
				// The schema is first created in the empty file through the helper's onCreate, run
				// directly on a database opened here.
				HealthSqliteHealper helper = new HealthSqliteHealper(this);
				helper.onCreate(db);
				db.close();
				
				//复制内置的数据库
				AsyncTask task = new AsyncTask() {
					private final int rawResourceId = R.raw.health;
					@Override
					protected Object doInBackground(Object... params) {
						// Copies the raw resource over the given file in 2048-byte chunks; both
						// streams are closed in finally whether or not the copy failed.
						File fromFile = (File) params[0];
						long begin = 0;
						if (AppConfig.debug) {
							begin = System.currentTimeMillis();
						}
						InputStream is = getResources().openRawResource(this.rawResourceId);
						File toFile = fromFile;
						byte[] buf = new byte[2048];
						int rc;
				        FileOutputStream out = null;
				        try{
				        	out = new FileOutputStream(toFile);
					        // A read or write failure is logged and the partly copied file removed, so
					        // the next start copies it again.
					        while ((rc = is.read(buf)) != -1) {
					            out.write(buf, 0, rc);
					        }
				        } catch (IOException e) {
				            e.printStackTrace();
				            toFile.delete();
				        } finally{
				        	try {
				        		if (out != null) {
				        			out.close();
				        		}
								if(is!=null) is.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
				        }
						if (AppConfig.debug) {
							Log.d("AppContext", "copy file time: " + (System.currentTimeMillis() - begin));	
						}
						return null;
					}
				};
				// Runnable::run as the executor runs the task on the calling thread, so the copy
				// has finished by the time dbPath is set.
				task.executeOnExecutor(Runnable::run, srcDbFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		dbPath = srcDbFile.getAbsolutePath();
		
		// The bitmap cache has a memory tier sized from the heap and a disk tier in the image
		// subdirectory.
		File imgCacheDir = new File(dataDir, "/image");
		imgCacheDir.mkdirs();
		BitmapLruCache.Builder imageCacheBuilder = new BitmapLruCache.Builder(this);
		imageCacheBuilder.setMemoryCacheEnabled(true).setMemoryCacheMaxSizeUsingHeapSize();
		imageCacheBuilder.setDiskCacheEnabled(true).setDiskCacheLocation(imgCacheDir);
		imageCache = imageCacheBuilder.build();
		
	}
	
	public final String getServerAddress() {
		return httpClient.getServerAddress();
	}

	public final String getServerKey() {
		return httpClient.getServerKey();
	}
	
	public final File getDataDir() {
		return dataDir;
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Asks the bitmap cache to cut its memory use when the system is low.
		imageCache.trimMemory();
	}
	
	public static AppContext getInstance() {
		return instance;
	}
	
	@Override
	public final BitmapLruCache getBitmapCache() {
		return imageCache;
	}
	
	@Override
	public final HttpClient getHttpClient() {
		return httpClient;
	}
	
	public final ArrayList<ListItemPossibleSymptomModel> getSymptomList() {
		return symptomList;
	}
	
	public final void addSymptoms(ArrayList<ListItemPossibleSymptomModel> symptoms) {
		symptomList.addAll(symptoms);
	}
	
	public final void clearSymptoms() {
		symptomList.clear();
	}
	
	public final BMapManager getMapManager() {
		return mapManager;
	}
	
	class MyGeneralListener implements MKGeneralListener {
        
        @Override
        public void onGetNetworkState(int iError) {
        	// Codes 2 and 3 each show their own network toast; other codes are ignored.
        	if (iError == 2) {
        		Toaster.showToastResource(AppContext.this.getApplicationContext(), R.string.map_network_error);
            }
            else if (iError == 3) {
            	Toaster.showToastResource(AppContext.this.getApplicationContext(), R.string.map_network_data_error);
            }
        }

        @Override
        public void onGetPermissionState(int iError) {
            // Only code 300 is reported, with the map key toast.
            if (iError == 300) {
            	Toaster.showToastResource(AppContext.this.getApplicationContext(), R.string.map_key_error);
            }
        }
    }

	@Override
	public final String getLoginUserId() {
		return userId;
	}

	@Override
	public final RequestFail getRequestFail() {
		// A new handler is made on each call; only return code 407 acts, clearing userId and
		// opening LoginActivity from the activity whose request failed.
		return new RequestFail() {
			@Override
			public final void onRequestFail(boolean isAsync, Activity activity, int returnCode, String... returnErrors) {
				if (returnCode == 407) {
					// noLogin
					userId = "";
					activity.startActivity(new Intent(activity, LoginActivity.class));
				}
			}
		};
	}
	
	public static boolean isLoggedIn() {
		return !"".equals(AppContext.userId);
	}
	
	/**
	 * Does nothing when logged in; otherwise it toasts and opens LoginActivity without waiting for
	 * a result.
	 */
	public static void requireLogin(Activity activity) {
		if ("".equals(AppContext.userId)) {
			Toaster.showToastResource(getInstance(), R.string.toast_login_required);
			activity.startActivity(new Intent(activity, LoginActivity.class));
		}
	}
	
	/**
	 * Same as requireLogin, but starts LoginActivity for a result with request code 0.
	 */
	public static void requireLoginForResult(Activity activity) {
		if ("".equals(AppContext.userId)) {
			Toaster.showToastResource(getInstance(), R.string.toast_login_required);
			activity.startActivityForResult(new Intent(activity, LoginActivity.class), 0);
		}
	}
	
	/**
	 * Returns true when logged out and toasts only if showTip is set; when logged in it returns
	 * false with no side effects.
	 */
	public static boolean isLoggedOutWithToast(boolean showTip) {
		if ("".equals(AppContext.userId)) {
			if (showTip) {
				Toaster.showToastResource(getInstance(), R.string.toast_login_required);
			}
			return true;
		} else {
			return false;
		}
	}
	
}
