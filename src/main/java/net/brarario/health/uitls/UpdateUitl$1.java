package net.brarario.health.uitls;

import android.app.Activity;
import android.app.Dialog;

import com.pelvofen.updata.manager.UpdataManager;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateUitl$1 implements UpdataManager.ParseInfoListener {

  private final Activity activity;
  private final Dialog dialog;

  UpdateUitl$1(Activity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void parseInfo(UpdataManager manager, String status) {
    activity.runOnUiThread(new UpdateUitl$1$1(this, dialog));
    if (manager == null || status == null) {
      return;
    }
    JSONObject jo = null;
    try {
      jo = new JSONObject(status);
      String reCode = jo.optInt("return_code") + "";
      if (reCode.equals("0")) {
        JSONObject reParams = jo.optJSONObject("return_params");
        JSONObject model = reParams.optJSONObject("model");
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

}
