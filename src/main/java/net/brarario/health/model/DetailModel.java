/*
 * Holds one titled detail row and keeps its content both as the raw string and as HTML parsed into
 * a Spanned. setContent stores the string, sets state to 1 and parses the HTML that
 * getSpannedContent returns.
 */
package net.brarario.health.model;

import android.text.Html;
import android.text.Spanned;

public class DetailModel {

	public String title;
	private Spanned spannedContent;
	private String content;
	public int state;

	public final void setContent(String mContent) {
		content = mContent;
		state = 1;
		if (spannedContent == null) {
			spannedContent = Html.fromHtml(content);
		}
	}

	public final Spanned getSpannedContent() {
		return spannedContent;
	}

	public final String getContent() {
		return content;
	}

}
