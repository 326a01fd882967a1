/*
 * One reply in an essay's detail list. The parent reads the title and counts, and this class fills
 * the shared name, photo, date and score fields with the reply author's data. It adds the reply's
 * own ids, floor, HTML content and picture with its size. When the JSON holds a reply_content
 * object, the quoted post's id, author, photo, date, floor, HTML content and picture are read from
 * it.
 */
package net.brarario.health.model;

import android.text.Html;
import android.text.Spanned;

import org.json.JSONObject;

public class ListItemEssayDetailRelplyModel extends
		ListItemEssayDetailParentModel {

	public int ownId;
	public int replyId;
	public String replySupport;
	public String floor;
	public Spanned content;
	public String replyPath;
	public int replyPathWidth;
	public int replyPathHeight;
	public int quoteId;
	public String quoteName;
	public String quoteDate;
	public String quotePhoto;
	public String quoteFloor;
	public Spanned quoteContent;
	public String quotePath;

	public ListItemEssayDetailRelplyModel(JSONObject json) {
		super(json);
		// The reply's own id goes into ownId; id is the essay's.
		ownId = json.optInt("id");
		replyId = json.optInt("reply_id");
		name = json.optString("reply_name");
		photo = json.optString("reply_photo");
		date = json.optString("date");
		score = json.optInt("sc");
		// The reply's support flag is kept apart from the essay's isSupport.
		replySupport = json.optString("is_support");
		replyPath = json.optString("reply_path");
		replyPathWidth = json.optInt("reply_path_width");
		replyPathHeight = json.optInt("reply_path_height");
		floor = json.optString("floor");
		content = Html.fromHtml(json.optString("content"));
		// Without reply_content the quote fields keep their defaults: 0 for quoteId and null for
		// the rest.
		if (json.has("reply_content")) {
			JSONObject jsonRl = json.optJSONObject("reply_content");
			quoteId = jsonRl.optInt("quote_id");
			quoteName = jsonRl.optString("quote_name");
			quotePhoto = jsonRl.optString("quote_photo");
			quoteContent = Html.fromHtml(jsonRl.optString("quote_content"));
			quotePath = jsonRl.optString("quote_path");
			quoteDate = jsonRl.optString("quote_date");
			quoteFloor = jsonRl.optString("quoto_floor");
		}

	}

}
