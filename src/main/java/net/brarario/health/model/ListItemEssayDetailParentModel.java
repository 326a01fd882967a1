package net.brarario.health.model;

import org.json.JSONObject;

/**
 * id is the essay's id on every model of its list; issueId and isSupport are the essay's. Subclasses
 * fill the rest.
 */
public class ListItemEssayDetailParentModel {
	public int id;
	public int issueId;
	public String isSupport;
	public String title;
	public String name;
	public String photo;
	public int score;
	public int replyCount;
	public int viewCount;
	public String date;

	public ListItemEssayDetailParentModel(JSONObject json) {
		title = json.optString("title");
		replyCount = json.optInt("rc");
		viewCount = json.optInt("vc");
	}
}
