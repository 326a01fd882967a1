/*
 * One essay in a circle's list, read from a JSON object. Its content HTML is parsed into a
 * Spanned, and the reply and view counts come from the short keys rc and vc. getViewType chooses
 * between two row layouts using the narrow flag.
 */
package net.brarario.health.model;

import android.text.Html;
import android.text.Spanned;

import net.brarario.health.adapter.MultiTypeViewTypeListener;

import org.json.JSONObject;

public class ListItemCircleEssayModel implements MultiTypeViewTypeListener {
	public int id;
	public int issueId;
	public String issueName;
	public String issuePhoto;
	public String top;
	public String title;
	public Spanned content;
	public String label;
	public String narrow;
	public String date;
	public int replyCount;
	public int viewCount;

	public ListItemCircleEssayModel(JSONObject json) {
		id = json.optInt("id");
		issueId = json.optInt("issue_id");
		issueName = json.optString("issue_name");
		issuePhoto = json.optString("issue_photo");
		top = json.optString("top");
		title = json.optString("title");
		content = Html.fromHtml(json.optString("content"));
		label = json.optString("label");
		narrow = json.optString("narrow");
		date = json.optString("date");
		replyCount = json.optInt("rc");
		viewCount = json.optInt("vc");
	}

	@Override
	public final int getViewType() {
		// A narrow value of "0" gives view type 0. Any other value, including the empty string
		// from a missing key, gives 1.
		if (narrow.equals("0")) {
			return 0;
		}
		return 1;
	}

}
