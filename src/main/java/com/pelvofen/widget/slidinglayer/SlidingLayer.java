package com.pelvofen.widget.slidinglayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel laid over the screen that is shown and hidden on demand; it starts closed.
 */
public class SlidingLayer extends FrameLayout {

	public SlidingLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		// INVISIBLE, not GONE, so the closed panel keeps its place in the layout.
		setVisibility(INVISIBLE);
	}

	public boolean isOpened() {
		return getVisibility() == VISIBLE;
	}

	public void openLayer() {
		setVisibility(VISIBLE);
	}

	public void closeLayer() {
		setVisibility(INVISIBLE);
	}
}
