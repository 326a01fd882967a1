/*
 * Offers to call a hospital: with no number it shows an error toast; otherwise it opens a dialog
 * showing the first number and starts a call for it when the call button is pressed.
 */
package net.brarario.health.activitys.hospital;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import net.brarario.health.R;
import net.brarario.health.uitls.Toaster;

/**
 * 拨打电话对话框
 */
public class TelDialog {

	public TelDialog(final Context context, String tel) {
		
		if (tel == null || tel.trim().length() == 0) {
			Toaster.showToastResource(context,
					R.string.alert_error_hospital_no_tel);
		}
		else {
			// Numbers are split on the full-width semicolon, and only the first is shown and
			// dialed; for example "123；456" yields "123".
			final String[] phoneNumbers = tel.toString().trim().split("；");
			Log.v("str", phoneNumbers[0]);
		
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage(phoneNumbers[0]);
			builder.setTitle(context.getString(R.string.call_item));
			builder.setPositiveButton(context.getString(R.string.bt_call), new android.content.DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    	// ACTION_CALL places the call directly rather than opening the dialer, which needs
		    	// the CALL_PHONE permission.
		    	Intent callIntent = new Intent(Intent.ACTION_CALL, Uri
		    			.parse("tel:" + phoneNumbers[0]));
		    	context.startActivity(callIntent);
		    	dialog.dismiss();
		    }
			});
			builder.setNegativeButton(context.getString(R.string.tel_dialog_negative), new android.content.DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    	dialog.dismiss();
		    }
			});
			builder.create().show();
		}
	}
}
