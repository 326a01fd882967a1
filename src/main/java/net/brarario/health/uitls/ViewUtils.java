/*
 * Switches a view between shown and hidden. GONE drops the view's space from the layout, while
 * INVISIBLE keeps it. A null view is ignored.
 */
package net.brarario.health.uitls;

import android.view.View;

/**
 * 控件显示/隐藏的工具方法，view为null时不做任何事
 */
public final class ViewUtils {

	/**
	 * gone为true时隐藏(GONE)，否则显示
	 */
	public static void setGone(final View view, final boolean gone) {
		if (view != null) {
			view.setVisibility(gone ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * invisible为true时不可见但占位(INVISIBLE)，否则显示
	 */
	public static void setInvisible(final View view, final boolean invisible) {
		if (view != null) {
			view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
		}
	}
}
