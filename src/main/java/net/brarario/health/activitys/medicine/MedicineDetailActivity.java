/*
 * Shows the detail for one medicine class. On first creation it reads the class id and name from
 * the launching Intent; after recreation it reads them from saved state. It then puts a
 * DetailFragment for that id into detail_content and shows the name as the header title.
 */
package net.brarario.health.activitys.medicine;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;

import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.base.BaseFragmentActivity;
import net.brarario.health.fragment.DetailFragment;

public class MedicineDetailActivity extends BaseFragmentActivity {

    /**
     * Package-private so that the saved-state helper in this package can read and write it
     * directly.
     */
    long classId;

    String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        if (savedInstanceState == null) {
            // A missing extra gives id 0 and a null name.
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        // The fragment is replaced on every onCreate, recreation included, so classId must already
        // be restored here.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.detail_content, DetailFragment.newInstance(classId, 1))
                .commit();

        new HeaderView(this).setTitle(className);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

}
