/*
 * One disease list entry read from JSON. The optional keys overwrite fields only when they are
 * present.
 */
package net.brarario.health.model;

import org.json.JSONObject;

/**
 * 全部疾病列表内容
 * 
 */
public class ListItemDiseaseModel {
	public long id;
	public String name;
	public String isHurry;

	public String key;
	public String classPath;

	public ListItemDiseaseModel(JSONObject json) {
		id = json.optLong("id");
		name = json.optString("name");
		if (json.has("key")) {
			key = json.optString("key");
		}
		// When class_name is present it replaces the name; for example
		// {"name":"a","class_name":"b"} leaves name set to "b".
		if (json.has("class_name")) {
			name = json.optString("class_name");
		}
		if (json.has("class_path")) {
			classPath = json.optString("class_path");
		}
		if (json.has("is_hurry")) {
			isHurry = json.optString("is_hurry");
		}
	}

	/**
	 * Only the exact string "0" counts as not hurried. A missing is_hurry leaves isHurry null,
	 * which gives false.
	 */
	public final boolean isNotHurry() {
		return "0".equals(isHurry);
	}

}
