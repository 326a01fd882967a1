/*
 * Collects a mobile number, checks it with SubmitChecker and starts a ForgetPasswordTask for it.
 * The reply arrives in onSubmitResult, which either swaps the visible layouts or shows the
 * returned text. Views and click handlers come from Views.inject, so the three fields stay null
 * until onCreate has run it.
 */
package net.brarario.health.activitys.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Views;

import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.activitys.login.task.ForgetPasswordTask;
import net.brarario.health.base.BaseLoadingActivity;
import net.brarario.health.uitls.SubmitChecker;
import net.brarario.health.uitls.Toaster;
import net.brarario.health.uitls.ViewUtils;

public class ForgetPasswordActivity extends BaseLoadingActivity<String> {

    View endLayout;
    EditText mobileEdit;
    View startLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Must come after setContentView so the injected lookups can find the layout's views.
        Views.inject(this);
        HeaderView header = new HeaderView(this);
        header.setTitleRes(R.string.title_password_forget);
    }

    final void submitMobile() {
        String mobile = mobileEdit.getText().toString().trim();
        // The task starts only when rejectsMobile returns false, meaning the trimmed number passed
        // the check.
        if (!SubmitChecker.rejectsMobile(this, mobile)) {
            ForgetPasswordTask task = new ForgetPasswordTask(this, this);
            task.setMobile(mobile).loadFirstPage();
        }
    }

    final void goBack() {
        finish();
    }

    public final void onSubmitResult(String data) {
        // on success hide the input layout and show the finished layout
        if (data.equals("成功")) {
            ViewUtils.setGone(startLayout, true);
            ViewUtils.setGone(endLayout, false);
        } else {
            // Any other reply text is shown unchanged as a toast, and both layouts keep their
            // current visibility.
            Toaster.showToast(this, data);
        }
    }
}
