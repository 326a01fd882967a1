/*
 * A ViewPager that runs its own touch interception and touch handling inside try blocks. Any
 * Exception from the superclass logic is absorbed, and the event is then reported as not consumed.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CatchViewPager extends ViewPager {

	public CatchViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);	
		} catch (Exception e) {
			
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			return super.onTouchEvent(ev);
		} catch (Exception e) {
			
		}
		return false;
	}

	

}
