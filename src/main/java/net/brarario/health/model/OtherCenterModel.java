/*
 * Holds another user's profile fields and counters, plus a list of extra entries of the nested
 * type. Only the nested class reads JSON here; the outer fields have no parsing code in this
 * class. Each extra entry returns view type 0, so a multi-type adapter shows all of them with one
 * layout.
 */
package net.brarario.health.model;

import java.util.ArrayList;

import net.brarario.health.adapter.MultiTypeViewTypeListener;

import org.json.JSONObject;

public class OtherCenterModel {

	public long userId;
	public String name;
	public String photo;
	public String intro;
	public String sex;
	/**
	 * "0" when the viewer follows this user.
	 */
	public String attentState;
	public int supportCount;
	public int circleCount;
	public String birthday;
	public int location;
	public String essayCount;
	public int attentCount;
	public int fansCount;

	public int collectCount;
	public int replyCount;

	public ArrayList<ExtraListDataModle> extraList;

	public static class ExtraListDataModle implements MultiTypeViewTypeListener {
		public long id;
		public String name;
		public String title;
		public String date;
		public int replyCount;
		public int viewCount;

		public ExtraListDataModle(JSONObject jo) {
			this.id = jo.optLong("id");
			this.name = jo.optString("name");
			this.title = jo.optString("title");
			this.date = jo.optString("date");
			// rc and vc map to replyCount and viewCount; missing keys give 0.
			this.replyCount = jo.optInt("rc");
			this.viewCount = jo.optInt("vc");
		}

		@Override
		public final int getViewType() {
			return 0;
		}
	}
}
