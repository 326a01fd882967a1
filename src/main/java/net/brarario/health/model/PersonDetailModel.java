/*
 * Holds the user profile fields a login reply brings back, along with its return code, return
 * message and session id.
 */
package net.brarario.health.model;

/**
 * 登录返回的用户资料
 */
public class PersonDetailModel {

	public int retCode;
	public String retInfo;
	public String sessionId;
	public String userId;
	public String loginName;
	public String realName;
	public String province;
	public String city;
	public String sex;
	public String mobile;
	public String score;
	public String label;
	public String push;
}
