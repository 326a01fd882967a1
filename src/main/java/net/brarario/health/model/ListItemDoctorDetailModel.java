/*
 * One doctor's details, read from the doctor object nested inside the given JSON rather than from
 * its top level.
 */
package net.brarario.health.model;

import org.json.JSONObject;

public class ListItemDoctorDetailModel {
	public long id;
	public String name;
	public String sex;
	public String photo;
	public String smallPhoto;
	public String position;
	public String specialSkill;
	public String place;
	public String timeStr;
	public String registerFee;

	public ListItemDoctorDetailModel(JSONObject json) {
		// Every field below is read from this nested object. A missing string key gives an empty
		// string and a missing id gives 0.
		JSONObject obj = json.optJSONObject("doctor");
		id = obj.optLong("id");
		name = obj.optString("name");
		sex = obj.optString("sex");
		photo = obj.optString("photo");
		smallPhoto = obj.optString("s_photo");
		position = obj.optString("position");
		specialSkill = obj.optString("especial_skill");
		place = obj.optString("place");
		timeStr = obj.optString("timeStr");
		registerFee = obj.optString("register_fee");
	}

}
