/*
 * Holds the data of one user's personal center: profile text, a set of counts, and a list of
 * activity rows. Each row is an ExtraListDataModle built from one JSON object. Each row reports
 * view type 0, so a multi-type adapter draws every row with the same layout. Its public JSONObject
 * constructor matches what ParseUtil.parseList needs to build the whole row list from a JSON
 * array.
 */
package net.brarario.health.model;

import java.util.ArrayList;

import net.brarario.health.adapter.MultiTypeViewTypeListener;

import org.json.JSONObject;

/**
 * 个人中心：用户信息、各项计数和动态列表
 */
public class UserCenterModel {

	public long id;
	public String nickName;
	public String avatarUrl;
	public String sex;
	public String sign;
	public int supportCount;
	public int essayCount;
	public int attentCount;
	public int fansCount;
	public int collectCount;
	public int replyCount;
	public int messageCount;
	public int newFansCount;
	public int newReplyCount;

	public ArrayList<ExtraListDataModle> extraList;

	/**
	 * 动态列表的一项(帖子)，只有一种行类型(0)
	 */
	public static class ExtraListDataModle implements MultiTypeViewTypeListener {
		public long id;
		public String name;
		public long userId;
		public String userName;
		public String imageUrl;
		public String content;
		public String time;
		public int replyCount;
		public int lookCount;

		/**
		 * Each field is read with an opt getter, so a missing key gives 0 for numbers and an empty
		 * string for text instead of throwing. The JSON keys differ from the field names:
		 * user_photo fills imageUrl, date fills time, and rc and vc fill the reply and view
		 * counts.
		 */
		public ExtraListDataModle(JSONObject jo) {
			this.id = jo.optLong("id");
			this.name = jo.optString("name");
			this.userId = jo.optLong("user_id");
			this.userName = jo.optString("user_name");
			this.imageUrl = jo.optString("user_photo");
			this.content = jo.optString("content");
			this.time = jo.optString("date");
			this.replyCount = jo.optInt("rc");
			this.lookCount = jo.optInt("vc");
		}

		@Override
		public final int getViewType() {
			return 0;
		}
	}
}
