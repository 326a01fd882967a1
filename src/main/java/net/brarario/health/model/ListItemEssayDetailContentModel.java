/*
 * The essay itself, the first entry of an essay's detail list. The parent constructor reads the
 * title and the counts; this class then fills the essay's id, issue fields, support and collect
 * flags, and the score from sc. It also builds a list of content blocks. Each block holds a type,
 * a picture, HTML text parsed into a Spanned, and its width and height.
 */
package net.brarario.health.model;

import android.text.Html;
import android.text.Spanned;

import java.util.ArrayList;

import net.brarario.health.uitls.ParseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListItemEssayDetailContentModel extends
		ListItemEssayDetailParentModel {
	public String collected;
	public ArrayList<UserEssayContentExtra> contentList;

	public ListItemEssayDetailContentModel(JSONObject json) {
		super(json);
		id = json.optInt("id");
		issueId = json.optInt("issue_id");
		isSupport = json.optString("is_support");
		name = json.optString("issue_name");
		photo = json.optString("issue_photo");
		date = json.optString("date");
		score = json.optInt("sc");
		collected = json.optString("is_collect");
		// The list is created here, before parseList fills it from content_list.
		contentList = new ArrayList<UserEssayContentExtra>();
		JSONArray array = json.optJSONArray("content_list");
		ParseUtil.parseList(contentList, array, UserEssayContentExtra.class);
	}

	public static class UserEssayContentExtra {
		public String type;
		public String picture;
		public Spanned text;
		public int width;
		public int height;

		public UserEssayContentExtra(JSONObject json) {
			type = json.optString("type");
			picture = json.optString("picture");
			text = Html.fromHtml(json.optString("text"));
			height = json.optInt("height");
			width = json.optInt("width");
		}
	}

}
