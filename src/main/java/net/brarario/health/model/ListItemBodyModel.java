/*
 * One list entry read from JSON. A missing id gives 0 and a missing name gives an empty string.
 */
package net.brarario.health.model;

import org.json.JSONObject;

public class ListItemBodyModel {
	public long id;
	public String name;

	public ListItemBodyModel(JSONObject json) {
		id = json.optLong("id");
		name = json.optString("name");
	}
}
