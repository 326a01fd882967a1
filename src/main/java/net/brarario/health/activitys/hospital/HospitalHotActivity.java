/*
 * Shows one hospital's detail page. onCreate takes the id, name and coordinates from the launching
 * intent or, after recreation, from the saved bundle, then binds the views and starts a
 * HospitalHotDetailTask for that id. showDetail fills the views from the returned model. The click
 * handlers pass the stored id, name and coordinates, or the shown phone number and website, to
 * other screens, so the four state fields must be set before the task or any handler runs.
 */
package net.brarario.health.activitys.hospital;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.pelvofen.widget.LinearListView;

import java.util.List;

import net.brarario.health.AppConfig;
import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.activitys.home.HomeActivity;
import net.brarario.health.activitys.hospital.task.HospitalHotDetailTask;
import net.brarario.health.activitys.web.WebClientActivity;
import net.brarario.health.adapter.ListItemHospitalDetailAdapter;
import net.brarario.health.base.BaseLoadingActivity;
import net.brarario.health.model.HospitalDetailModel;
import net.brarario.health.uitls.ActivityUtils;
import net.brarario.health.uitls.Toaster;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class HospitalHotActivity extends BaseLoadingActivity<HospitalDetailModel> {

    // widgets
	ListItemHospitalDetailAdapter adapter;

    /**
     * The widget fields are non-private because HospitalHotActivity$$ViewInjector assigns them
     * directly; they stay null until injection.
     */
    TextView telText;
    
    TextView desText;
    
    LinearListView listView;
    
    ImageButton telButton;
    
    NetworkedCacheableImageView image;
    
    TextView webText;
    
    TextView addressText;
    
    public final void openDepartment() {
        Intent intent = new Intent(this, HospitalDepartmentActivity.class);
        intent.putExtra("class_id", classId);
        startActivity(intent);
    }

    public final void openComment() {
        Intent intent = new Intent(this, HospitalCommentActivity.class);
        intent.putExtra("class_id", classId);
        intent.putExtra("class_name", className);
        startActivity(intent);
    }
    
    public final void openSurrounding() {
    	Intent intent = new Intent(this, HospitalSurroundingActivity.class);
        intent.putExtra("class_id", classId);
        intent.putExtra("class_type", 1);
        intent.putExtra("longitude", longitude);
		intent.putExtra("latitude", latitude);
        startActivity(intent);
    }
    
    public final void openLine() {
        Intent intent = new Intent(this, HospitalLineActivity.class);
        intent.putExtra("class_id", classId);
        intent.putExtra("class_name", className);
        intent.putExtra("class_type", 1);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        startActivity(intent);
    }
    
    public final void goHome() {
        ActivityUtils.launchActivity(this, HomeActivity.class);
    }
    
    public final void openWeb() {
    	// trim makes a blank website count as empty, so no WebClientActivity starts.
    	String webAddress = webText.getText().toString().trim();
    	if (!webAddress.equals("")) {
    		Intent intent = new Intent(this, WebClientActivity.class);
    		intent.putExtra("type", 4);
    		intent.putExtra("url", webAddress);
    		intent.putExtra("name", className);
    		startActivity(intent);
    	}
    }
    
    public final void callTel() {
    	String tel = telText.getText().toString().trim();
    	if (!tel.equals("")) {
        	Log.v("tellll", tel);
			// several numbers are separated by a full-width semicolon; dial the first one
			String[] tels = tel.split("；");
			if (tels.length > 0) {
	    		// ACTION_CALL places the call directly instead of opening the dialer, and Android
	    		// allows it only when the app holds the call-phone permission.
	    		Intent telIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tels[0]));
	    		startActivity(telIntent);
			}
		}
    }

    // variables
    long classId;
    
    String className;

    String longitude;
    
    String latitude;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_hot);
        Views.inject(this);
        // Only a fresh start reads the intent. After recreation the four fields come from the
        // bundle written in onSaveInstanceState.
        if (savedInstanceState == null) {
            // A missing class_id becomes 0, and that 0 is passed to the task as the hospital id.
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
            longitude = getIntent().getStringExtra("longitude");
		    latitude = getIntent().getStringExtra("latitude");
            if (AppConfig.debug) {
				Log.v("HospitalHotActivity", (classId + "--" + className + "--" + longitude + "--" + latitude));
			}
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        // The task starts on every onCreate, including after recreation, so the detail is fetched
        // again because the views' contents are not saved.
        HospitalHotDetailTask task = new HospitalHotDetailTask(this, this)
        .setHospitalId(classId);
        task.loadFirstPage();
        // The title is className, which is null when the intent had no class_name.
        new HeaderView(this)
    	.setTitle(className)
    	.setRightIcon(R.drawable.ic_home);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }


    /*
     * Model
     */
    public final void showDetail(HospitalDetailModel result) {
        // A null result shows a failure toast and leaves every view unchanged.
        if (result == null) {
        	Toaster.showToastResource(getApplicationContext(), R.string.toast_hospital_detail_failed);
            return;
        }
        
        String imageName = result.image;
        image.loadImage(imageName, new PicassoBitmapOptions(image)
        .placeholder(R.drawable.placeholder_image)
        );
        
        List<HospitalDetailModel.ExtraListDataModle> list = result.extraList;
        // With a missing or empty extra list no adapter is set, and the list keeps whatever it
        // showed before.
        if (list != null && list.size() > 0) {
			adapter = new ListItemHospitalDetailAdapter(this, list);
			listView.setAdapter(adapter);
		}
        if (result != null) {
        	String tel = result.tel;
        	// Only an exactly empty tel disables the button. A null tel leaves it enabled,
        	// setText(null) shows empty text, and callTel then does nothing.
        	if ("".equals(tel)) {
        		telButton.setImageResource(R.drawable.btn_tel_disabled);
        		telButton.setEnabled(false);
        	}
        	telText.setText(tel);
        	// openWeb uses whatever webText shows.
        	webText.setText(result.website);
        	addressText.setText(result.address);
        	desText.setText(result.introduction);
        }
    }
}
