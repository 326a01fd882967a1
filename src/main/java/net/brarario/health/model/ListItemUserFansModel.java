/*
 * Plain record of one follower, copied from the JSON keys id, name, photo and is_read, with
 * is_read kept as the raw string.
 */
package net.brarario.health.model;

import org.json.JSONObject;

public class ListItemUserFansModel {

	public long userId;
	public String name;
	public String photo;
	public String read;

	public ListItemUserFansModel(JSONObject jo) {
		this.userId = jo.optLong("id");
		this.name = jo.optString("name");
		this.photo = jo.optString("photo");
		this.read = jo.optString("is_read");
	}
}
