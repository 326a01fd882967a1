package com.pelvofen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z index bar; reports the index (into LETTERS) of the letter under the finger each
 * time it changes.
 */
public class LetterListView extends View {

	/** The sections, in drawing order; a reported section is an index into this array. */
	public static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	public interface OnTouchingLetterChangedListener {
		public void onTouchingLetterChanged(int section);
	}

	private OnTouchingLetterChangedListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	// -1 while no finger is down, so the first touch is always reported.
	private int touched = -1;

	public LetterListView(Context context) {
		this(context, null);
	}

	public LetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xff666666);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
	}

	public final void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each letter gets an equal cell; a height of 520 gives cells of 20.
		float cell = (float) getHeight() / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			// The baseline sits (cell + text size) / 2 below the cell top; cell 20 and text 12 put
			// it 16 below.
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + (cell + paint.getTextSize()) / 2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// Reset so that touching the same letter again is reported.
			touched = -1;
			// Consuming every event keeps the move events coming to this view.
			return true;
		}
		// Same cells as onDraw: y 45 on a height of 520 gives section 2, "C".
		int section = (int) (event.getY() / getHeight() * LETTERS.length);
		// Clamped because a pressed finger can move above or below the view.
		section = Math.max(0, Math.min(LETTERS.length - 1, section));
		// Reported only on change, so moving inside one cell stays silent.
		if (section != touched) {
			touched = section;
			if (listener != null)
				listener.onTouchingLetterChanged(section);
		}
		return true;
	}
}
