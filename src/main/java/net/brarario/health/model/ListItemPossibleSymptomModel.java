/*
 * A possible symptom, made from an id, a name and an id list, from JSON, or from a Parcel. equals
 * compares id, symptom and haveQuestion but not ids. The Parcel form carries all four fields in
 * one fixed order.
 */
package net.brarario.health.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

public class ListItemPossibleSymptomModel implements Parcelable {
	public long id;
	public String symptom;
	public String haveQuestion;
	public ArrayList<Long> ids;

	/**
	 * This constructor leaves haveQuestion null, so hasQuestion returns true for such objects.
	 */
	public ListItemPossibleSymptomModel(long id, String name,
			ArrayList<Long> ids) {
		this.id = id;
		this.symptom = name;
		this.ids = ids;
	}

	/**
	 * The JSON path sets no ids, so ids stays null.
	 */
	public ListItemPossibleSymptomModel(JSONObject json) {
		id = json.optLong("id");
		symptom = json.optString("symptom");
		haveQuestion = json.optString("have_question");
	}

	public final boolean hasQuestion() {
		// Any value other than the exact string "0" counts as having a question, including null
		// and the empty string.
		return !"0".equals(haveQuestion);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ListItemPossibleSymptomModel other = (ListItemPossibleSymptomModel) obj;
		if (haveQuestion == null) {
			if (other.haveQuestion != null)
				return false;
		} else if (!haveQuestion.equals(other.haveQuestion))
			return false;
		if (id != other.id)
			return false;
		if (symptom == null) {
			if (other.symptom != null)
				return false;
		} else if (!symptom.equals(other.symptom))
			return false;
		return true;
	}

	protected ListItemPossibleSymptomModel(Parcel in) {
		id = in.readLong();
		symptom = in.readString();
		haveQuestion = in.readString();
		// The list is created first, and then readList appends the Long values that writeList
		// wrote.
		ids = new ArrayList<Long>();
		in.readList(ids, ArrayList.class.getClassLoader());
	}

	public static final Creator<ListItemPossibleSymptomModel> CREATOR = new Creator<ListItemPossibleSymptomModel>() {
		public ListItemPossibleSymptomModel createFromParcel(Parcel in) {
			return new ListItemPossibleSymptomModel(in);
		}

		public ListItemPossibleSymptomModel[] newArray(int size) {
			return new ListItemPossibleSymptomModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(symptom);
		dest.writeString(haveQuestion);
		// writeList must stay last to match the order in which the Parcel constructor reads.
		dest.writeList(ids);
	}
}
