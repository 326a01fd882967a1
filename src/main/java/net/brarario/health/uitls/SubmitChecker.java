/*
 * Validates form input for login, registration, phone numbers, accounts, password changes and
 * credential pairs. Each method tests its fields in a fixed order and stops at the first failing
 * check, showing that check's toast through Toaster. Emptiness means exactly the empty string, so
 * whitespace passes. A null argument throws, because equals is called on it.
 */
package net.brarario.health.uitls;

import android.content.Context;

import net.brarario.health.R;

/**
 * Form checks: each shows the first problem it finds as a toast and returns true when it rejects the input.
 */
public class SubmitChecker {

	/**
	 * The username is checked before the password, so when both are empty only the username
	 * message appears.
	 */
	public static boolean rejectsPair(Context context, String username,
									   String password) {
		if (username.equals("")) {
			Toaster.showToastResource(context, R.string.err_username_required);
			return true;
		}
		if (password.equals("")) {
			Toaster.showToastResource(context, R.string.err_password_required);
			return true;
		}
		return false;
	}

	public static boolean rejectsRegistration(Context context,
											   String phoneNum, String uname, String identifyCode, String newPassword) {
		if (phoneNum.equals("")) {
			Toaster.showToastResource(context, R.string.err_phone_required);
			return true;
		} else if (phoneNum.length() != 11) {
			Toaster.showToastResource(context, R.string.err_phone_invalid);
			return true;
		} else if (uname.equals("")) {
			Toaster.showToastResource(context, R.string.err_uname_required);
			return true;
		} else if (identifyCode.equals("")) {
			Toaster.showToastResource(context, R.string.err_identifycode_required);
			return true;
		} else if (newPassword.equals("")) {
			Toaster.showToastResource(context, R.string.err_register_password_required);
			return true;
		} else if (newPassword.length() < 6 || newPassword.length() > 16) {
			Toaster.showToastResource(context, R.string.err_password_invlaid);
			return true;
		}
		return false;
	}


	/**
	 * 检测手机号正确性
	 */
	public static boolean rejectsPhone(Context context, String phoneNum) {
		// Same checks as rejectsMobile, but this method shows the phone-required and phone-invalid
		// messages.
		if (phoneNum.equals("")) {
			Toaster.showToastResource(context, R.string.err_phone_required);
			return true;
		} else if (phoneNum.length() != 11) {
			Toaster.showToastResource(context, R.string.err_phone_invalid);
			return true;
		}
		return false;
	}

	/**
	 * 手机号校验方法
	 */
	public static boolean rejectsMobile(Context context, String phoneNum) {
		if (phoneNum.equals("")) {
			Toaster.showToastResource(context, R.string.err_mobile_invalid);
			return true;
		} else if (phoneNum.length() != 11) {
			Toaster.showToastResource(context, R.string.err_mobile_err);
			return true;
		}
		return false;
	}

	/**
	 * idCard is checked first; noteNumber is examined only when idCard is non-empty.
	 */
	public static boolean rejectsEmptyPair(Context context, String idCard,
											   String noteNumber) {
		if (idCard.equals("")) {
			Toaster.showToastResource(context,
					R.string.err_passenger_id_card_required);
			return true;
		} else if (noteNumber.equals("")) {
			Toaster.showToastResource(context,
					R.string.err_invoice_number_required);
			return true;
		}
		return false;
	}

	public static boolean rejectsAccount(Context context, String uname,
			String username) {
		if (uname.equals("")) {
			Toaster.showToastResource(context, R.string.err_account_uname_required);
			return true;
		} else if (username.equals("")) {
			Toaster.showToastResource(context,
					R.string.err_account_phone_or_email_required);
			return true;
		} else if (!username.contains("@") && username.length() != 11) {
			Toaster.showToastResource(context,
					R.string.err_account_phone_or_email_invalid);
			return true;
		} else if (username.contains("@")) {
			// 含 "@" 的账号仍给出提示，但不拦截提交
			Toaster.showToastResource(context,
					R.string.err_account_phone_or_email_invalid);
			return false;
		}
		return false;
	}

	public static boolean rejectsPasswordChange(Context context,
			String oldPassword, String newPassword,
			String newPasswordConfirmation) {
		if (oldPassword.equals("")) {
			Toaster.showToastResource(context,
					R.string.err_old_password_required);
			return true;
		} else if (newPassword.equals("")) {
			Toaster.showToastResource(context,
					R.string.err_new_password_required);
			return true;
		} else if (newPassword.equals(oldPassword)) {
			Toaster.showToastResource(context,
					R.string.err_password_not_modifed);
			return true;
		} else if (newPasswordConfirmation.equals("")) {
			Toaster.showToastResource(context,
					R.string.err_password_confirmation_required);
			return true;
		} else if (!newPasswordConfirmation.equals(newPassword)) {
			Toaster.showToastResource(context,
					R.string.err_password_confirm_failed);
			return true;
		}

		return false;
	}

	public static boolean rejectsPhoneNumber(Context context,
											  String phoneNumber) {
		// Delegates to rejectsMobile, so it shows the mobile messages rather than the phone
		// messages of rejectsPhone.
		return SubmitChecker.rejectsMobile(context, phoneNumber);
	}

	public static boolean rejectsCredentials(Context context,
			String realname, String certNumber) {
		// The real name is checked before the certificate number.
		if (realname.equals("")) {
			Toaster.showToastResource(context, R.string.err_realname_required);
			return true;
		} else if (certNumber.equals("")) {
			Toaster.showToastResource(context,
					R.string.err_cert_number_required);
			return true;
		}
		return false;
	}

	/**
	 * 判断输入框是否为空
	 */
	public static boolean rejectsEmpty(Context context, String elementText) {

		boolean isError = false;
		// Only the empty string fails, and the toast uses err_phone_not_code whatever field the
		// text came from.
		if (elementText.equals("")) {
			Toaster.showToastResource(context, R.string.err_phone_not_code);
			isError = true;
		}

		return isError;
	}
}
