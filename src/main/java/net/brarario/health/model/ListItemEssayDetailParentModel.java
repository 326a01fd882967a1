package net.brarario.health.model;

import org.json.JSONObject;

/**
 * id, issueId and isSupport are static and shared by all instances, so the last model built sets
 * them. Subclasses fill the rest.
 */
public class ListItemEssayDetailParentModel {
	public static int id;
	public static int issueId;
	public static String isSupport;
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
