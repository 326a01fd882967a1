/*
 * Cycles through a list of strings, scrolling each one upward through the view on a 20-frame cycle
 * driven by a RadioThread. The thread sleeps between frames and posts a redraw after each one. It
 * sleeps 2000 ms after reaching frame 10, and once more at the start of a new thread. onDraw reads
 * the thread's frame to place the text and switches to the next item when it sees frame 1. Window
 * visibility starts and stops the thread, and when there are no items a fixed empty text is drawn
 * at mid-height.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import net.brarario.health.R;

public class RadioView extends View {

	private int textSize ;
	private int textPadding = 7;

	public RadioView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(context);
	}

	public RadioView(Context context) {
		this(context, null);
		initPaint(context);
	}

	private Paint paint;
	String emptyText;
	float textOffset;

	private void initPaint(Context context) {
		this.textSize = (int)context.getResources().getDimension(R.dimen.radio_text_size);
		this.paint = new Paint();
		paint.setColor(context.getResources().getColor(R.color.radio_text_color));
		paint.setTextAlign(Align.CENTER);
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		FontMetrics fm = paint.getFontMetrics();
		// The distance from the vertical centre of the text to its baseline, used to centre text
		// on a given y.
		textOffset = (fm.bottom - fm.top) / 2 - fm.bottom;
		emptyText = context.getString(R.string.radio_empty_text);
	}

	private ArrayList<String> items;

	private int index;

	public final void setItems(ArrayList<String> items) {
		this.items = items;
		index = 0;
		// Creates a thread here if a visibility change has not already made one, and starts it if
		// it is not alive.
		if(this.thread == null){
			this.thread = new RadioThread(this);
		}
		if(!this.thread.isAlive()){
			this.thread.start();
		}
	}
	
	RadioThread thread;
	
	final class RadioThread extends Thread {
		public RadioThread(RadioView owner) {
			this.owner = owner;
			frame = 20;
			pausePending = true;
			running = true;
		}
		
		private boolean pausePending;
		
		private boolean running;
		
		public final void setRunning(boolean running) {
			if(this.running != running){
				this.pausePending = running;
				this.running = running;
			}
		}
		
		private int frame;
		
		RadioView owner;

		@Override
		public final void run() {
			while(running) {
				try {
					// The one-off 2000 ms wait runs only when frame is 20, which is the state a
					// new thread starts in.
					if(pausePending && this.frame == 20) {
						Thread.sleep(2000);
						this.frame = 1;
						pausePending = false;
					}
					if(this.frame == 20) {
						this.frame = 1;
						Thread.sleep(100);
					} else {
						this.frame ++;
						if(this.frame == 10){
							Thread.sleep(2000);
						} else {
							Thread.sleep(100);
						}
					}
					this.owner.postInvalidate();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		public final boolean isFirstFrame() {
			return frame == 1;
		}
		
		public final boolean isHalfway() {
			return frame == 10;
		}
	}
	

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (this.thread == null){
			this.thread = new RadioThread(this);
		}
		if(visibility == View.VISIBLE){
			this.thread.setRunning(true);
			if(!this.thread.isAlive()){
				this.thread.start();
			}
		} else {
			this.thread.setRunning(false);
			// A Thread cannot be restarted, so the stopped one is dropped and the next visible
			// change builds a fresh one.
			thread = null;
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (this.items != null && this.items.size() > 0) {
			if(this.thread.isFirstFrame()){
				if(index == this.items.size() - 1){
					index = 0;
				} else {
					index ++;
				}
			}
			
			// An index past the end of the list starts again at the first item.
			if(index >= this.items.size()) {
				index = 0;
			}
			String text = items.get(index);
			if(text == null) {
				return;
			}
			
			// step is viewHeight / 20. With a height of 100, step is 5: frame 1 puts the baseline
			// at 90 + textSize, frame 10 at 50 plus half of textOffset (centred), and frame 11 at
			// -10 + textSize. The text therefore rises through the view and leaves through the
			// top.
			int offset = step * this.thread.frame;
			// Half the text width is added to x because the paint centres text on x, which puts
			// the text's left edge at textPadding.
			int ext = (int)paint.measureText(text);
			ext = ext / 2;
			canvas.drawText(text, ext + textPadding, !this.thread.isHalfway() ? viewHeight - offset * 2 + textSize : viewHeight - offset + Math.round(textOffset / 2), paint);
		} else {
			canvas.drawText(emptyText, paint.measureText(emptyText) / 2 + textPadding, viewHeight/2 + Math.round(textOffset / 2), paint);
		}
	}
	
	private int viewHeight;
	
	private int step;

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		this.viewHeight = h;
		this.step = viewHeight / 20;
	};
}
