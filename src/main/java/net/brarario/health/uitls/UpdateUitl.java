package net.brarario.health.uitls;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;

import com.pelvofen.updata.manager.UpdataManager;

import net.brarario.health.R;

public final class UpdateUitl {
  public static String getVersionName(Activity activity) {
    String version;
    try {
      PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
      version = info.versionName;
    } catch (Exception e) {
      e.printStackTrace();
      version = activity.getString(R.string.app_version);
    }
    return version;
  }

  public static void checkUpdate(final Activity activity, final boolean loading) {
    final UpdataManager manager = UpdataManager.getInstance(activity);

    final Dialog loadingDialog = DialogHelper.createLoadingDialog(activity);
    if (loading && !loadingDialog.isShowing()) {
      loadingDialog.show();
    }

    manager.setParseInfoListener(new UpdateUitl$1(activity, loadingDialog));
    manager.setDialogListener(new UpdateUitl$2(manager));
    manager.setExitListener(new UpdateUitl$3(activity));
    manager.checkUpdate(loading);
  }
}
