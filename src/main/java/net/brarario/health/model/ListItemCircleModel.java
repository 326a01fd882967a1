/*
 * One circle entry read from JSON. The view, essay and member counts come from the short keys vc,
 * ec and mc, along with the join status. A list of RadioData is built from the content array by
 * ParseUtil.parseList. Each RadioData reads its essay id, title and content from keys prefixed
 * with essay_. Every circle reports view type 0.
 */
package net.brarario.health.model;

import java.util.ArrayList;

import net.brarario.health.adapter.MultiTypeViewTypeListener;
import net.brarario.health.uitls.ParseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListItemCircleModel implements MultiTypeViewTypeListener {
	public int id;
	public String name;
	public String picture;
	public int viewCount;
	public int essayCount;
	public int memberCount;
	public String joinStatus;
	public ArrayList<RadioData> radioList;

	public ListItemCircleModel(JSONObject json) {
		id = json.optInt("id");
		name = json.optString("name");
		picture = json.optString("picture");
		viewCount = json.optInt("vc");
		essayCount = json.optInt("ec");
		memberCount = json.optInt("mc");
		joinStatus = json.optString("join");
		JSONArray array = json.optJSONArray("content");
		// The list is created before parseList is called, so parseList has a list to fill.
		radioList = new ArrayList<RadioData>();
		ParseUtil.parseList(radioList, array, RadioData.class);
	}

	public static class RadioData {
		public int essayId;
		public String title;
		public String content;

		public RadioData(JSONObject json) {
			essayId = json.optInt("essay_id");
			title = json.optString("essay_title");
			content = json.optString("essay_content");
		}
	}

	@Override
	public final int getViewType() {
		return 0;
	}

}
