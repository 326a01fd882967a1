/*
 * Hosts the possible-disease list. It takes the symptom and option id strings from its Intent on
 * first launch, or from saved state after recreation, and sets a header that targets
 * SymptomCheckActivity. It then places a PossiableDiseaseFragment built from those strings into
 * the detail container.
 */
package net.brarario.health.activitys.symptom;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;

import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.base.BaseFragmentActivity;

public class PossibleDiseaseListActivity extends BaseFragmentActivity {
    String symptomIdList;
    String questionOptionIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        Views.inject(this);
        new HeaderView(this)
                .setTitleRes(R.string.title_possible_diseases)
                .setTargetActivity(SymptomCheckActivity.class);
        if (savedInstanceState == null) {
            // These extra keys match the ones PossibleListAcvity.submit writes.
            symptomIdList = getIntent().getStringExtra("symptom_id_list");
            questionOptionIdList = getIntent().getStringExtra("question_option_id_list");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }


        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace runs on every onCreate, including after recreation, so a new fragment built from
        // the restored strings takes the container's place instead of stacking beside the old one.
        fragmentTransaction.replace(R.id.detail_content, PossiableDiseaseFragment.newInstance(symptomIdList, questionOptionIdList));

        // Commit the transaction
        fragmentTransaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

}
