/*
 * Renders a drawable from the layout attributes into a bitmap, cuts it into equal vertical strips
 * and reveals them left to right as an animation. The constructor builds the strips and starts a
 * SliderThread. That thread advances a shared position every 10 or 15 ms and posts redraws. onDraw
 * paints the even strips and the last strip, then every strip up to that position. When the
 * position reaches the last strip the thread stops and, if a listener is set, sends a message
 * whose handler calls onFinish on the thread that created the view.
 */
package com.pelvofen.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.R;
import net.brarario.health.uitls.BitmapUtils;

public class ImageSlider extends View {
	List<ImagePiece> pieces = null;

	Bitmap bitmap = null;

	Paint paint = null;
	
	int pieceCount = 0;
	
	int pendingCount = 0;
	
	int height = 0;
	
	float pieceWidth = 0;
	
	boolean running = false;
	
	int screenWidth = 0;
	
	int lastOffset = 0;
	
	class ImageSplitter {
		/**
		 * 第一个参数：bitmap 
		 * 
		 * 第二个参数：pieces 切分的份数 */
		public final List<ImagePiece> split(Bitmap bitmap, int pieces) {
			List<ImagePiece> pieceList = new ArrayList<ImagePiece>(pieces);
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// Integer division means a 1000 px bitmap cut into 6 pieces gives 166 px strips, and
			// the 4 px left over on the right is never copied. A count of 0 throws
			// ArithmeticException here, so the piece count attribute must be set.
			int perPieceWidth = width / pieces;
			ImagePiece piece = null;
			for (int i = 0; i < pieces; i++) {
				piece = new ImagePiece();
				piece.index = i;
				piece.bitmap = Bitmap.createBitmap(bitmap, i * perPieceWidth, 0, perPieceWidth, height);
				pieceList.add(piece);
			}
			return pieceList;
		}
	}

	class ImagePiece {
		int index = 0;

		Bitmap bitmap = null;
	}

	SliderThread sliderThread;

	public ImageSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.firstIds);
		Drawable d = ta.getDrawable(R.styleable.firstIds_sliderImage);
		// Opaque drawables are rendered into RGB_565, which has no alpha channel; all others get
		// ARGB_8888.
		Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(b);
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		d.draw(canvas);
		int count = ta.getInt(R.styleable.firstIds_sliderPieceCount, 0);
		ta.recycle();
		ImageSplitter splitter = new ImageSplitter();
		List<ImagePiece> ips = splitter.split(b, count);
		bitmap = b;
		paint = new Paint();
		paint.setAntiAlias(true);
		pieces = ips;
		pieceCount = count;
		// The context must be an Activity, since it is cast in order to read the display width.
		screenWidth = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
		// Each strip gets an equal on-screen slot: a 720 px screen with 6 pieces places strips 120
		// px apart.
		pieceWidth = (float)(screenWidth * 1.0 / count);
		height = bitmap.getHeight();
		// Field initialisers run before this constructor body, so the handler already exists when
		// the thread might first post to it.
		sliderThread = new SliderThread(this, count);
		sliderThread.start();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
			// With 6 pieces this paints strips 0, 2 and 4. The next line adds strip 5, and the
			// loop after it fills strips 0 through the thread's current position.
			for (int i = 0; i < pieceCount / 2; i++) {
				canvas.drawBitmap(pieces.get(i * 2).bitmap, i * 2 * pieceWidth, 0, paint);
			}
				canvas.drawBitmap(pieces.get(pieceCount - 1).bitmap, (pieceCount - 1) * pieceWidth, 0, paint);
				if (sliderThread != null) {
					int position = sliderThread.getPosition();
					for (int i = 0; i <= position; i++) {
						canvas.drawBitmap(pieces.get(i).bitmap, i * pieceWidth, 0, paint);
					}
				}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (sliderThread != null) {
			sliderThread = null;
		}
		if (pieces != null) {
			for (int i = 0; i < pieces.size(); i++) {
				BitmapUtils.recycle(pieces.get(i).bitmap);
			}
			pieces = null;
		}
	}

	class SliderThread extends Thread {
		boolean running = true;
		
		int position = 0;
		int count = 0;
		
		public SliderThread(ImageSlider slider, int count) {
			super();
			this.owner = slider;
			this.count = count;
		}

		ImageSlider owner;

		@Override
		public void run() {
			super.run();
			
			while(running) {
				// Steps in the second half of the strips wait 10 ms instead of 15 ms.
				long time = position >= count / 2 ? 10 : 15;
				try {
					sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if(position >= count - 1) {
					running = false;
					// The listener is read only at this moment, so a listener set after the last
					// step never gets onFinish.
					if (listener != null) {
						handler.sendEmptyMessage(0);
					}
				} else {
					position++;
					owner.postInvalidate();
				}
			}
		}
		
		public final int getPosition() {
			return this.position;
		}
	}
	
	public interface AnimalListener {
		public void onFinish();
	}
	
	AnimalListener listener;
	/** 设置动画完成监听 */
	public final void setListener(AnimalListener listener) {
		this.listener = listener;
	}
	
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			listener.onFinish();
		};
	};
	
	
}
