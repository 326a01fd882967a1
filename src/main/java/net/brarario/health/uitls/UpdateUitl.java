/*
 * Runs the in-app update check and reads the installed version name. checkUpdate gets the
 * UpdataManager through getInstance and can show a loading dialog. It then registers three
 * listeners before its final call to manager.checkUpdate. VersionInfoParser dismisses the dialog
 * and copies the server's JSON into the manager, UpdateDialogFactory builds dialogs from those
 * values, and ExitToHome finishes the activity and returns to HomeActivity.
 */
package net.brarario.health.uitls;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.pelvofen.updata.manager.UpdataManager;
import com.pelvofen.widget.dialog.VersionUpdateDialog;

import net.brarario.health.R;
import net.brarario.health.activitys.home.HomeActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateUitl {
  public static String getVersionName(Activity activity) {
    String version;
    try {
      PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
      version = info.versionName;
    } catch (Exception e) {
      e.printStackTrace();
      // If the package lookup fails, the version falls back to the app_version string resource.
      version = activity.getString(R.string.app_version);
    }
    return version;
  }

  public static void checkUpdate(final Activity activity, final boolean loading) {
    final UpdataManager manager = UpdataManager.getInstance(activity);

    // A dialog is created even when loading is false; it is then never shown, so the later dismiss
    // finds nothing to close.
    final Dialog loadingDialog = DialogHelper.createLoadingDialog(activity);
    if (loading && !loadingDialog.isShowing()) {
      loadingDialog.show();
    }

    manager.setParseInfoListener(new VersionInfoParser(activity, loadingDialog));
    manager.setDialogListener(new UpdateDialogFactory(manager));
    manager.setExitListener(new ExitToHome(activity));
    manager.checkUpdate(loading);
  }

  private static class VersionInfoParser implements UpdataManager.ParseInfoListener {

    private final Activity activity;
    private final Dialog dialog;

    VersionInfoParser(Activity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
    }

    @Override
    public final void parseInfo(UpdataManager manager, String status) {
      // Dismissal is posted to the UI thread before any parsing, so the dialog closes even when
      // status is null or the JSON is malformed.
      activity.runOnUiThread(new DialogDismisser(this, dialog));
      if (manager == null || status == null) {
        return;
      }
      JSONObject jo = null;
      try {
        jo = new JSONObject(status);
        // optInt yields 0 when return_code is missing or non-numeric, so such a response takes the
        // success branch.
        String reCode = jo.optInt("return_code") + "";
        if (reCode.equals("0")) {
          JSONObject reParams = jo.optJSONObject("return_params");
          JSONObject model = reParams.optJSONObject("model");
          // optString gives "" for an absent field, so missing values reach the manager as empty
          // strings.
          String version = model.optString("edition");
          String down_url = model.optString("link");
          String content = model.optString("content");
          String dialog_status = model.optString("is_update");

          manager.setCurrentVersion(version);
          manager.setDownloadUrl(down_url);
          manager.setMessage(content);
          manager.setStatus(dialog_status);

        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    private static class DialogDismisser implements Runnable {

      private final Dialog dialog;
      final VersionInfoParser listener;

      DialogDismisser(VersionInfoParser listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
      }

      @Override
      public void run() {
        if (dialog != null && dialog.isShowing()) {
          dialog.dismiss();
        }
      }
    }
  }

  private static class UpdateDialogFactory implements UpdataManager.OnDialogListener {

    private final UpdataManager manager;

    UpdateDialogFactory(UpdataManager manager) {
      this.manager = manager;
    }

    @Override
    public final Dialog createOptionalUpdateDialog(Context context) {
      // The dialog reads the message and version from the manager when it is created, so it shows
      // what parseInfo stored; 0 marks the optional dialog and 1 the forced one.
      return new VersionUpdateDialog(context, 0, manager.getMessage(), manager.getCurrentVersion());
    }

    @Override
    public final Dialog createForceUpdateDialog(Context context) {
      return new VersionUpdateDialog(context, 1, manager.getMessage(), manager.getCurrentVersion());
    }
  }

  private static class ExitToHome implements UpdataManager.OnExitListener {

    private final Activity activity;

    ExitToHome(Activity activity) {
      this.activity = activity;
    }

    @Override
    public final void onExit() {
      // If the finishing activity is not HomeActivity, HomeActivity is brought forward with
      // SINGLE_TOP and CLEAR_TOP and an exit extra set to true; otherwise the activity only
      // finishes.
      activity.finish();
      Class<?> cls = activity.getClass();
      Class<?> home = HomeActivity.class;
      if (cls != home) {
        Intent intent = new Intent(activity, home);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("exit", true);
        activity.startActivity(intent);
      }
    }
  }
}
