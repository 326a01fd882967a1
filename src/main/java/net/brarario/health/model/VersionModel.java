/*
 * Version information read from the JSON keys edition, link, content and is_update; the empty
 * constructor leaves all four fields null.
 */
package net.brarario.health.model;

import org.json.JSONObject;

public class VersionModel {

	public String version;
	public String downloadLink;
	public String description;
	public String updateFlag;

	public VersionModel(JSONObject o) {
		this.version = o.optString("edition");
		this.downloadLink = o.optString("link");
		this.description = o.optString("content");
		this.updateFlag = o.optString("is_update");
	}

	public VersionModel() {
	}
}
