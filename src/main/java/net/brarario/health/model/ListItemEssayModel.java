/*
 * One essay list entry read from a JSON object. Missing string keys give empty strings and missing
 * int keys give 0. The reply and view counts come from the short keys rc and vc.
 */
package net.brarario.health.model;

import org.json.JSONObject;

public class ListItemEssayModel {
	public int id;
	public int circleId;
	public String title;
	public String content;
	public String date;
	public String name;
	public String isVerify;
	public int replyCount;
	public int viewCount;

	public ListItemEssayModel(JSONObject json) {
		id = json.optInt("id");
		circleId = json.optInt("circle_id");
		name = json.optString("name");
		title = json.optString("title");
		content = json.optString("content");
		date = json.optString("date");
		isVerify = json.optString("is_verify");
		replyCount = json.optInt("rc");
		viewCount = json.optInt("vc");
	}

}
