/*
 * Edits the user's nickname, signature and sex. onCreate fills the form from preferences, a
 * radio-group listener keeps the sex field in step with the checked button, and submitInfo sends
 * all three values through a ModifyInfoTask. When the task reports success, onModifySuccess writes
 * the submitted values back to preferences and closes the screen.
 */
package net.brarario.health.activitys.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Views;

import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.activitys.home.UserCenterFragment;
import net.brarario.health.activitys.login.task.ModifyInfoTask;
import net.brarario.health.base.BaseLoadingActivity;
import net.brarario.health.uitls.SharedPresUtils;
import net.brarario.health.uitls.SubmitChecker;
import net.brarario.health.uitls.Toaster;

public class ModifyInfoActivity extends BaseLoadingActivity<String> {

    EditText nickEdit;
    RadioGroup sexGroup;
    EditText signEdit;
    /**
     * Holds the code that is submitted, "F" or "M"; it starts as "F" and is overwritten by
     * onCreate and by the radio listener.
     */
    String sex = "F";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_info);
        Views.inject(this);

        String nick = SharedPresUtils.getUserRealName(this);
        String sign = SharedPresUtils.getUserLabel(this);
        String msex = SharedPresUtils.getUserSex(this);
        nickEdit.setText(nick);
        signEdit.setText(sign);

        // Any stored value other than "F" selects the second button and sets sex to "M"; for
        // example, a stored "M" or any unknown code shows as male.
        if (msex.equals("F")) {
            // The group's first child is taken as the female button and the second as male, so the
            // layout must keep that order.
            RadioButton female = (RadioButton) sexGroup.getChildAt(0);
            female.setChecked(true);
        } else {
            RadioButton male = (RadioButton) sexGroup.getChildAt(1);
            male.setChecked(true);
            sex = "M";
        }

        // Registered after the initial setChecked, so that call does not reach the listener; sex
        // was already set directly above.
        sexGroup.setOnCheckedChangeListener(new myGroupCheckChangeListener());

        HeaderView header = new HeaderView(this);
        header.setTitleRes(R.string.title_edit_info);
    }

    final void submitInfo() {
        String nick = nickEdit.getText().toString().trim();
        String sign = signEdit.getText().toString().trim();

        if (!SubmitChecker.rejectsEmptyPair(this, nick, sign)) {
            ModifyInfoTask task = new ModifyInfoTask(this, this);
            task.setUserInfo(nick, sex, sign).loadFirstPage();
        }
    }

    public final void onModifySuccess(String data) {
        Toaster.showToast(this, data);

        // The inputs are read again here rather than carried back by the task.
        String nick = nickEdit.getText().toString().trim();
        String sign = signEdit.getText().toString().trim();
        SharedPresUtils.setUserRealName(this, nick);
        SharedPresUtils.setUserLabel(this, sign);
        SharedPresUtils.setUserSex(this, sex);
        UserCenterFragment.resetLoadState();

        finish();
    }

    class myGroupCheckChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.modify_female:
                    sex = "F";
                    break;
                case R.id.modify_male:
                    sex = "M";
                    break;
                // Any other id leaves sex unchanged.
                default:
                    break;
            }
        }
    }
}
