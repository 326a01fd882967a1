/*
 * Reads and writes user and symptom settings in two private SharedPreferences files, user_info and
 * symptom_info, and a helper opens the file again on every call. Getters return a fixed default
 * when a key is absent. Setters write one key at a time with commit, which writes synchronously on
 * the calling thread; its boolean result is ignored.
 */
package net.brarario.health.uitls;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPresUtils {

	/**
	 * Defaults to true when nothing has been stored.
	 */
	public static boolean isSymptomSex(Context context) {
		return getSymptomInfoPres(context).getBoolean(PRE_SYMPTOM_SEX_KEY,
				true);
	}

	public static String getSymptomAge(Context context) {
		// Age is kept as a string and defaults to "20".
		return getSymptomInfoPres(context).getString(PRE_SYMPTOM_AGE_KEY, "20");
	}

	public static void setSymptomSex(Context context, boolean sex) {
		getSymptomInfoPres(context).edit().putBoolean(PRE_SYMPTOM_SEX_KEY, sex)
				.commit();
	}

	public static void setSymptomAge(Context context, String age) {
		getSymptomInfoPres(context).edit().putString(PRE_SYMPTOM_AGE_KEY, age)
				.commit();
	}

	public static String getUserName(Context context) {
		// User-info string getters return "" when the key is missing, so callers cannot tell an
		// unset value from a stored empty one.
		return getUserInfoPres(context).getString(PRE_USER_NAME_KEY, "");
	}

	public static void setUserName(Context context, String uname) {
		getUserInfoPres(context).edit().putString(PRE_USER_NAME_KEY, uname)
				.commit();
	}

	public static String getUserPassword(Context context) {
		return getUserInfoPres(context).getString(PRE_USER_PASSWORD_KEY, "");
	}

	public static void setUserPassword(Context context, String upwd) {
		getUserInfoPres(context).edit().putString(PRE_USER_PASSWORD_KEY, upwd)
				.commit();
	}

	public static boolean isUserAuto(Context context) {
		return getUserInfoPres(context).getBoolean(PRE_USER_AUTO_KEY, false);
	}

	public static void setUserAuto(Context context, boolean auto) {
		getUserInfoPres(context).edit().putBoolean(PRE_USER_AUTO_KEY, auto)
				.commit();
	}

	public static String getUserRealName(Context context) {
		return getUserInfoPres(context).getString(PRE_USER_REAL_NAME, "");
	}

	public static void setUserRealName(Context context, String realName) {
		getUserInfoPres(context).edit().putString(PRE_USER_REAL_NAME, realName)
				.commit();
	}

	public static String getUserSex(Context context) {
		return getUserInfoPres(context).getString(PRE_USER_SEX_KEY, "");
	}

	public static void setUserSex(Context context, String sex) {
		getUserInfoPres(context).edit().putString(PRE_USER_SEX_KEY, sex)
				.commit();
	}

	/**
	 * This key can only be read here; this class has no setter for it.
	 */
	public static String getUserMobile(Context context) {
		return getUserInfoPres(context).getString(PRE_USER_MOBILE_KEY, "");
	}

	public static String getUserLabel(Context context) {
		return getUserInfoPres(context).getString(PRE_USER_LABEL_KEY, "");
	}

	public static void setUserLabel(Context context, String userLabels) {
		getUserInfoPres(context).edit()
				.putString(PRE_USER_LABEL_KEY, userLabels).commit();
	}

	public static String getUserPush(Context context) {
		// Unlike the other user strings, push defaults to "0".
		return getUserInfoPres(context).getString(PRE_USER_PUSH_KEY, "0");
	}

	public static void setUserPush(Context context, String push) {
		getUserInfoPres(context).edit().putString(PRE_USER_PUSH_KEY, push)
				.commit();
	}

	/**
	 * Both helpers use MODE_PRIVATE, so the files are accessible only to this app.
	 */
	private static SharedPreferences getUserInfoPres(Context context) {
		return context.getSharedPreferences(PRE_USER_INFO_NAME,
				Context.MODE_PRIVATE);
	}

	private static SharedPreferences getSymptomInfoPres(Context context) {
		return context.getSharedPreferences(PRE_SYMPTOM_INFO_NAME,
				Context.MODE_PRIVATE);
	}

	/**
	 * The file names and keys below are the identifiers stored on disk; renaming any of them
	 * leaves previously saved values unreadable under the new name.
	 */
	private static final String PRE_USER_INFO_NAME = "user_info";

	private static final String PRE_SYMPTOM_INFO_NAME = "symptom_info";

	private static final String PRE_USER_NAME_KEY = "user_name";

	private static final String PRE_USER_PASSWORD_KEY = "user_password";

	private static final String PRE_USER_AUTO_KEY = "user_auto";

	private static final String PRE_USER_REAL_NAME = "user_real_name";

	private static final String PRE_USER_SEX_KEY = "user_sex";

	private static final String PRE_USER_MOBILE_KEY = "user_mobile";

	private static final String PRE_USER_LABEL_KEY = "user_label";

	private static final String PRE_USER_PUSH_KEY = "user_push";

	/**
	 * Symptom keys live in the symptom_info file, separate from the user keys above.
	 */
	private static final String PRE_SYMPTOM_SEX_KEY = "symptom_sex";

	private static final String PRE_SYMPTOM_AGE_KEY = "symptom_age";

}
