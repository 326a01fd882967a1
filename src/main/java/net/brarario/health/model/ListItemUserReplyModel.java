/*
 * Holds one reply together with the essay it belongs to and the users involved, copied from flat
 * JSON keys. The reply text is parsed from HTML into a Spanned, and the score comes from the sc
 * key.
 */
package net.brarario.health.model;

import android.text.Html;
import android.text.Spanned;

import org.json.JSONObject;

public class ListItemUserReplyModel {

	public int userId;
	public String userName;

	public int essayId;
	public String essayTitle;
	public String essayContent;
	public String essayDate;

	public int replyId;
	public Spanned replyContent;
	public String replyPhoto;
	public String replyDate;
	public int replyUserId;
	public String replyUserName;
	public String replyUserPhoto;
	public int score;

	/**
	 * The constructor never sets remark or note, so both start null.
	 */
	public String remark;
	public String note;

	public ListItemUserReplyModel(JSONObject jo) {
		this.userId = jo.optInt("user_id");
		this.userName = jo.optString("user_name");
		this.essayId = jo.optInt("essay_id");
		this.essayTitle = jo.optString("essay_title");
		this.essayContent = jo.optString("essay_content");
		this.essayDate = jo.optString("essay_date");
		this.replyId = jo.optInt("reply_id");
		this.replyContent = Html.fromHtml(jo.optString("reply_content"));
		this.replyPhoto = jo.optString("reply_photo");
		this.replyDate = jo.optString("reply_date");
		this.replyUserId = jo.optInt("reply_user_id");
		this.replyUserName = jo.optString("reply_user_name");
		this.replyUserPhoto = jo.optString("reply_user_photo");
		this.score = jo.optInt("sc");
	}

	@Override
	public String toString() {
		// Joins reply user name, reply text, remark and note with "--"; with remark and note unset
		// this prints as name--text--null--null.
		return this.replyUserName + "--" + this.replyContent + "--" + this.remark + "--" + this.note;
	}
}
