/*
 * Plain record of one followed user, filled from the JSON keys id, name and photo; a missing id
 * gives 0.
 */
package net.brarario.health.model;

import org.json.JSONObject;

public class ListItemUserAttentModel {

	public long userId;
	public String name;
	public String photo;

	public ListItemUserAttentModel(JSONObject jo) {
		this.userId = jo.optLong("id");
		this.name = jo.optString("name");
		this.photo = jo.optString("photo");
	}
}
