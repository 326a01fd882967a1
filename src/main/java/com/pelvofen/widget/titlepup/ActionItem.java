package com.pelvofen.widget.titlepup;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One caption of a TitlePopup, with an optional icon shown left of the text.
 */
public class ActionItem {

	private CharSequence title;
	private Drawable drawable;

	public ActionItem(Context context) {
	}

	public ActionItem setTitle(CharSequence title) {
		this.title = title;
		// Returns this so the setters can be chained.
		return this;
	}

	public CharSequence getTitle() {
		return title;
	}

	/** Null when the item has no icon. */
	public Drawable getDrawable() {
		return drawable;
	}
}
