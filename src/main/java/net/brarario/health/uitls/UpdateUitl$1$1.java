package net.brarario.health.uitls;

import android.app.Dialog;

class UpdateUitl$1$1 implements Runnable {

  private final Dialog dialog;
  final UpdateUitl$1 listener;

  UpdateUitl$1$1(UpdateUitl$1 listener, Dialog dialog) {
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
