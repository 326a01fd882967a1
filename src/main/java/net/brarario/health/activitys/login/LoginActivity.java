/*
 * Signs a user in by name and password, pre-filling the form from saved preferences and recording
 * the user's choices after a successful login. onCreate restores the name, a password decrypted
 * with the name as key, and the two checkbox states. login validates the pair and starts a
 * LoginTask, whose success arrives in onLoginSuccess. That callback writes the name, the
 * auto-login flag, profile details and either an encrypted password or an empty string back to
 * preferences, sets AppContext.userId and finishes with RESULT_OK. The other handlers open
 * registration or password recovery, or enter the home screen without an account.
 */
package net.brarario.health.activitys.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Views;

import java.io.UnsupportedEncodingException;

import net.brarario.health.AppContext;
import net.brarario.health.R;
import net.brarario.health.activitys.home.HomeActivity;
import net.brarario.health.activitys.home.UserCenterFragment;
import net.brarario.health.activitys.login.task.LoginTask;
import net.brarario.health.base.BaseLoadingActivity;
import net.brarario.health.model.PersonDetailModel;
import net.brarario.health.uitls.ActivityUtils;
import net.brarario.health.uitls.AesUtils;
import net.brarario.health.uitls.SharedPresUtils;
import net.brarario.health.uitls.SubmitChecker;

public class LoginActivity extends BaseLoadingActivity<PersonDetailModel> {

    CheckBox autoLoginCheck;
    EditText nameEdit;
    EditText passwordEdit;
    CheckBox rememberCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The fields are bound here, so every read and write of the inputs below must come after
        // this call.
        Views.inject(this);

        String name = SharedPresUtils.getUserName(this);
        String password = SharedPresUtils.getUserPassword(this);
        // the remembered password is stored encrypted with the user name
        if (!"".equals(password)) {
            try {
                password = AesUtils.decryptHex(name, password);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        boolean auto = SharedPresUtils.isUserAuto(this);
        nameEdit.setText(name);
        passwordEdit.setText(password);
        // An empty stored password means nothing was remembered, so the remember box stays
        // unchecked.
        if (!"".equals(password)) {
            rememberCheck.setChecked(true);
        }
        if (auto) {
            autoLoginCheck.setChecked(true);
        }
    }

    final void login() {
        String name = nameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();

        if (!SubmitChecker.rejectsPair(this, name, password)) {
            // The password is sent as its SHA-256 hex, not the hex form keyed by the
            // user name that is kept in preferences.
            LoginTask loginTask = new LoginTask(this, this);
            // The server address and key are read from the AppContext singleton on each login
            // attempt rather than kept in the activity.
            loginTask.setCredentials(name, AesUtils.sha256Hex(password), AppContext.getInstance().getServerAddress(), AppContext.getInstance().getServerKey())
                    .setLoginFrom(0)
                    .loadFirstPage();
        }
    }

    final void openRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    final void openForgetPassword() {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    // third-party login does nothing yet
    static void loginBySina() {
    }

    static void loginByTencent() {
    }

    /**
     * Enters as a visitor: the first-tab request is made before the launch, and finish then ends
     * the login screen.
     */
    final void enterAsVisitor() {
        HomeActivity.requestFirstTab();
        ActivityUtils.launchActivity(this, HomeActivity.class);
        finish();
    }

    public final void onLoginSuccess(PersonDetailModel person) {
        // The name is read from the input rather than from person, so the trimmed text the user
        // typed is what gets saved.
        String phone = nameEdit.getText().toString().trim();
        SharedPresUtils.setUserName(this, phone);
        if (rememberCheck.isChecked()) {
            // Encrypted with the phone as key, which matches onCreate decrypting with the saved
            // name.
            String encrypted = AesUtils.encryptHex(phone, passwordEdit.getText().toString().trim());
            SharedPresUtils.setUserPassword(this, encrypted);
        } else {
            // Storing an empty string clears any remembered password, and onCreate treats empty as
            // nothing to restore.
            SharedPresUtils.setUserPassword(this, "");
        }

        if (autoLoginCheck.isChecked()) {
            SharedPresUtils.setUserAuto(this, true);
        } else {
            SharedPresUtils.setUserAuto(this, false);
        }
        SharedPresUtils.setUserRealName(this, person.realName);
        SharedPresUtils.setUserPush(this, person.push);
        AppContext.userId = person.userId;
        // Runs only after every preference and AppContext.userId have been updated for the new
        // user.
        UserCenterFragment.resetLoadState();
        // RESULT_OK tells a caller that started this screen for a result that sign-in completed.
        setResult(RESULT_OK);
        finish();
    }
}
