/*
 * Holds one question and its answer options, built either from a JSON object or from a Parcel. The
 * JSON constructor reads id, title and seq and turns the list1 array into ListItemQuestionItem
 * options. writeToParcel and the Parcel constructor mirror each other field by field, so both must
 * change together. compareTo orders questions by sequence, so sorting a list puts lower seq values
 * first.
 */
package net.brarario.health.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import net.brarario.health.uitls.ParseUtil;

import org.json.JSONObject;

/**
 * 答题列表对象，一问一答
 */
public class ListItemQuestion implements Parcelable, Comparable {

	public long questionId;
	public String title;
	public int sequence;
	/**
	 * 1-based page number in the question pager, set by the pager adapter.
	 */
	public int position;

	public ArrayList<ListItemQuestionItem> items;

	/**
	 * Numeric keys missing from the JSON give 0, and position is not read here, so it starts at 0.
	 */
	public ListItemQuestion(JSONObject jo) {
		this.questionId = jo.optLong("id");
		this.title = jo.optString("title");
		this.sequence = jo.optInt("seq");
		this.items = ParseUtil.parseList(this.items, jo.optJSONArray("list1"),
				ListItemQuestionItem.class);
	}

	/**
	 * Fields must be read in the order writeToParcel writes them: long, string, int, int, list.
	 */
	protected ListItemQuestion(Parcel in) {
		this.questionId = in.readLong();
		this.title = in.readString();
		this.sequence = in.readInt();
		this.position = in.readInt();
		// A fresh list is made because readList adds into the list it is given.
		this.items = new ArrayList<>();
		in.readList(this.items, ListItemQuestionItem.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.questionId);
		dest.writeString(this.title);
		dest.writeInt(this.sequence);
		dest.writeInt(this.position);
		dest.writeList(this.items);
	}

	@Override
	public int compareTo(Object another) {
		// Only sequence is compared: sequences 3 and 5 give -1 from the first; a null argument
		// returns 1, and an argument of another class throws ClassCastException at the cast.
		ListItemQuestion l = (ListItemQuestion) another;
		if (l == null || l.sequence < this.sequence) {
			return 1;
		} else if (l.sequence > this.sequence) {
			return -1;
		}
		return 0;
	}

	public static final Parcelable.Creator<ListItemQuestion> CREATOR = new Parcelable.Creator<ListItemQuestion>() {
		public ListItemQuestion createFromParcel(Parcel source) {
			return new ListItemQuestion(source);
		}

		public ListItemQuestion[] newArray(int size) {
			return new ListItemQuestion[size];
		}
	};
}
