/*
 * One answer option of a question, read from JSON or restored from a Parcel, with a checked flag.
 * The JSON constructor never sets checked, so it starts false, but parceling carries it.
 * getViewType returns 0 for every option, so a multi-type adapter draws all options with one
 * layout.
 */
package net.brarario.health.model;

import android.os.Parcel;
import android.os.Parcelable;

import net.brarario.health.adapter.MultiTypeViewTypeListener;

import org.json.JSONObject;

public class ListItemQuestionItem implements Parcelable, MultiTypeViewTypeListener {

	public long id;
	public String content;
	public int sequence;

	public boolean checked;

	protected ListItemQuestionItem(Parcel in) {
		this.id = in.readLong();
		this.content = in.readString();
		this.sequence = in.readInt();
		this.checked = in.readByte() != 0;
	}

	public ListItemQuestionItem(JSONObject jo) {
		this.id = jo.optLong("id");
		this.content = jo.optString("content");
		this.sequence = jo.optInt("seq");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.id);
		dest.writeString(this.content);
		dest.writeInt(this.sequence);
		// checked travels as one byte, 1 for true and 0 for false; on reading, any nonzero byte
		// counts as true.
		dest.writeByte(checked ? (byte) 1 : (byte) 0);
	}

	@Override
	public final int getViewType() {
		return 0;
	}

	public static final Parcelable.Creator<ListItemQuestionItem> CREATOR = new Parcelable.Creator<ListItemQuestionItem>() {
		public ListItemQuestionItem createFromParcel(Parcel source) {
			return new ListItemQuestionItem(source);
		}

		public ListItemQuestionItem[] newArray(int size) {
			return new ListItemQuestionItem[size];
		}
	};
}
