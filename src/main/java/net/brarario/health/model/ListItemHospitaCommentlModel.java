/*
 * One comment on a hospital, built either from JSON or from a Parcel so it can pass between
 * Android components. writeToParcel and the Parcel constructor handle the same fields in one fixed
 * order: id, userId, content, createTime, isVerify, the two counts, then the two flags. toString
 * joins a few of these fields with dashes.
 */
package net.brarario.health.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ListItemHospitaCommentlModel implements Parcelable {
	public long id;
	public String userImage;
	public long userId;
	public String content;
	public String createTime;
	public int isVerify;
	public String loginName;
	public int usefulCount;
	public int unUsefulCount;
	public String usefulFlag;
	public String unUsefulFlag;

	public ListItemHospitaCommentlModel() {

	}

	public ListItemHospitaCommentlModel(JSONObject json) {
		id = json.optLong("id");
		userImage = json.optString("user_image");
		userId = json.optLong("user_id");
		content = json.optString("content");
		createTime = json.optString("create_time");

		// isVerify stores the JSON boolean as an int: true gives 0, while false or a missing key
		// gives 1.
		if (json.optBoolean("isVerify")) {
			isVerify = 0;
		} else {
			isVerify = 1;
		}
		loginName = json.optString("login_name");
		usefulCount = json.optInt("useful_count");
		unUsefulCount = json.optInt("un_useful_count");
		usefulFlag = json.optString("useful_flag");
		unUsefulFlag = json.optString("un_useful_flag");
	}

	/**
	 * Reads the fields in the exact order writeToParcel writes them. Changing one method without
	 * the other shifts every later value.
	 */
	protected ListItemHospitaCommentlModel(Parcel in) {
		id = in.readLong();
		userId = in.readLong();
		content = in.readString();
		createTime = in.readString();
		isVerify = in.readInt();
		usefulCount = in.readInt();
		unUsefulCount = in.readInt();
		usefulFlag = in.readString();
		unUsefulFlag = in.readString();
	}

	public static final Creator<ListItemHospitaCommentlModel> CREATOR = new Creator<ListItemHospitaCommentlModel>() {
		public ListItemHospitaCommentlModel createFromParcel(Parcel in) {
			return new ListItemHospitaCommentlModel(in);
		}

		public ListItemHospitaCommentlModel[] newArray(int size) {
			return new ListItemHospitaCommentlModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeLong(userId);
		dest.writeString(content);
		dest.writeString(createTime);
		dest.writeInt(isVerify);
		dest.writeInt(usefulCount);
		dest.writeInt(unUsefulCount);
		dest.writeString(usefulFlag);
		dest.writeString(unUsefulFlag);
	}

	/**
	 * For example, id 5, content "ok", time "t" and counts 2 and 0 give "5-ok-t-2-0".
	 */
	public String toString() {

		return id + "-" + content + "-" + createTime + "-" + usefulCount + "-"
				+ unUsefulCount;
	}
}
