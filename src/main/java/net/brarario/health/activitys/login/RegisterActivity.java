/*
 * Registers a new account in two steps. requestCode checks the phone number, starts a
 * TimeCountDownView on the code text view and sends a VerificationTask. submitRegister then checks
 * the name, code, nickname and password together and sends a RegisterTask. The tasks report back
 * through onCodeResult, which only shows the returned text, and onRegisterResult, which shows it
 * and closes the screen.
 */
package net.brarario.health.activitys.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Views;

import com.pelvofen.widget.TimeCountDownView;

import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.activitys.login.task.RegisterTask;
import net.brarario.health.activitys.setting.task.VerificationTask;
import net.brarario.health.activitys.web.WebClientActivity;
import net.brarario.health.base.BaseLoadingActivity;
import net.brarario.health.uitls.SubmitChecker;
import net.brarario.health.uitls.Toaster;

public class RegisterActivity extends BaseLoadingActivity<String> {

    EditText codeEdit;
    TextView codeCountView;
    TimeCountDownView countDown;
    EditText nameEdit;
    EditText nickEdit;
    EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        Views.inject(this);

        codeCountView.setClickable(true);
        // Built only after injection, because it needs both the countdown text view and the code
        // input.
        countDown = new TimeCountDownView(codeCountView, codeEdit);
        HeaderView header = new HeaderView(this);
        header.setTitleRes(R.string.title_register);
    }

    final void requestCode() {
        String phone = nameEdit.getText().toString().trim();
        if (!SubmitChecker.rejectsPhone(this, phone)) {
            // Creates a countdown only if none exists, so repeated requests reuse the one made in
            // onCreate.
            if (countDown == null) {
                countDown = new TimeCountDownView(codeCountView, codeEdit);
            }
            // The countdown starts before the request is sent and does not depend on the request's
            // outcome.
            countDown.startCountDown();
            VerificationTask task = new VerificationTask(this, this, 0);
            task.withMobile(phone).loadFirstPage();
        }
    }

    final void openProtocol() {
        Intent intent = new Intent(this, WebClientActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    final void submitRegister() {
        String name = nameEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        String nick = nickEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();

        if (!SubmitChecker.rejectsRegistration(this, name, nick, code, password)) {
            RegisterTask task = new RegisterTask(this, this);
            task.setRegisterInfo(name, code, nick, password).loadFirstPage();
        }
    }

    public final void onCodeResult(String data) {
        Toaster.showToast(this, data);
    }

    /**
     * The screen closes on any reply text, because the result is only shown and never examined.
     */
    public final void onRegisterResult(String data) {
        Toaster.showToast(this, data);
        finish();
    }
}
