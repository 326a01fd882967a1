package net.brarario.health.model;

import org.json.JSONObject;

public class ListItemHospitalDeptartmentModel {
	public long id;
	public String name;

	public ListItemHospitalDeptartmentModel(JSONObject json) {
		id = json.optLong("id");
		name = json.optString("name");
	}
}
