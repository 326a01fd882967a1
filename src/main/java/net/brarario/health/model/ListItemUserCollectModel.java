/*
 * Describes one collected item for a list, copied field by field from JSON. The content string is
 * parsed as HTML into a Spanned for display, and getViewType splits items between two layouts by
 * the narrow field.
 */
package net.brarario.health.model;

import android.text.Html;
import android.text.Spanned;

import net.brarario.health.adapter.MultiTypeViewTypeListener;

import org.json.JSONObject;

public class ListItemUserCollectModel implements MultiTypeViewTypeListener {

	public int collectId;
	public String name;
	public long userId;

	public String image;
	public int essayId;
	public String essayTitle;
	public Spanned content;

	public String type;
	public String narrow;
	public String date;
	public int replyCount;
	public int viewCount;
	public String deleted;

	public ListItemUserCollectModel(JSONObject jo) {
		this.collectId = jo.optInt("id");
		this.name = jo.optString("name");
		this.userId = jo.optLong("user_id");
		this.image = jo.optString("image");
		this.essayId = jo.optInt("essay_id");
		this.essayTitle = jo.optString("title");
		// Html.fromHtml turns markup into styled spans, and only the Spanned is kept, not the raw
		// string.
		this.content = Html.fromHtml(jo.optString("content"));
		this.type = jo.optString("type");
		this.narrow = jo.optString("narrow");
		this.date = jo.optString("date");
		this.replyCount = jo.optInt("rc");
		this.viewCount = jo.optInt("vc");
		this.deleted = jo.optString("is_delete");
	}

	@Override
	public final int getViewType() {
		// narrow equal to "0" gives view type 0, and any other value gives 1; narrow must be
		// non-null here.
		return this.narrow.equals("0") ? 0 : 1;
	}
}
