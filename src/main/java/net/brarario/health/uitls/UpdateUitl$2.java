package net.brarario.health.uitls;

import android.app.Dialog;
import android.content.Context;

import com.pelvofen.updata.manager.UpdataManager;
import com.pelvofen.widget.dialog.VersionUpdateDialog;

class UpdateUitl$2 implements UpdataManager.OnDialogListener {

  private final UpdataManager manager;

  UpdateUitl$2(UpdataManager manager) {
    this.manager = manager;
  }

  @Override
  public final Dialog createOptionalUpdateDialog(Context context) {
    return new VersionUpdateDialog(context, 0, manager.getMessage(), manager.getCurrentVersion());
  }

  @Override
  public final Dialog createForceUpdateDialog(Context context) {
    return new VersionUpdateDialog(context, 1, manager.getMessage(), manager.getCurrentVersion());
  }
}
