/*
 * Holds one hospital's details: contact fields, an introduction already held as a Spanned, and a
 * list of extra entries. Each extra entry reports view type 0 to a multi-type adapter.
 */
package net.brarario.health.model;

import android.text.Spanned;

import java.util.List;

import net.brarario.health.adapter.MultiTypeViewTypeListener;

import org.json.JSONObject;

public class HospitalDetailModel {
	/** Address of the hospital's picture. */
	public String image;
	public String address;
	public String tel;
	public String website;
	public Spanned introduction;
	public List<ExtraListDataModle> extraList;

	public static class ExtraListDataModle implements MultiTypeViewTypeListener {

		public long id;
		public String name;

		public ExtraListDataModle() {

		}

		/**
		 * Missing keys give 0 for id and an empty string for name, because optLong and optString
		 * fall back to those values.
		 */
		public ExtraListDataModle(JSONObject obj) {
			id = obj.optLong("id");
			name = obj.optString("name");
		}

		@Override
		public final int getViewType() {
			return 0;
		}

	}

}
