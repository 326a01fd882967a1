package net.brarario.health.uitls;

import android.app.Activity;
import android.content.Intent;

import com.pelvofen.updata.manager.UpdataManager;

import net.brarario.health.activitys.home.HomeActivity;

class UpdateUitl$3 implements UpdataManager.OnExitListener {

  private final Activity activity;

  UpdateUitl$3(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onExit() {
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
