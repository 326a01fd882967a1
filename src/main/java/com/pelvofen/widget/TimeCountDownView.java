/*
 * A 60-second CountDownTimer with one-second ticks that writes the remaining seconds into a
 * TextView. It keeps the view unclickable while counting and restores it with a retry text when
 * done.
 */
package com.pelvofen.widget;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import net.brarario.health.R;

public class TimeCountDownView extends CountDownTimer {

	private TextView textView;

	private int remainingSeconds = 60;

	private int totalSeconds =  60;
	
	private EditText editText;
	
	private TimeCountDownListener listener;
	
	public interface TimeCountDownListener {
		void onCountDownTick();
		
		void onCountDownFinished();
	}

	public TimeCountDownView(TextView view, EditText editText) {
		super(60000L, 1000L);
		this.textView = view;
		if(editText != null){
			this.editText = editText;
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// The count comes from this field, not from millisUntilFinished. Values under 10 get a
		// leading zero, so 9 shows as "09".
		remainingSeconds--;
		StringBuilder sb = new StringBuilder();
		if (remainingSeconds < 10) {
            sb.append("0");
		}
		sb.append(remainingSeconds);
		textView.setText(sb.toString());
		
		if(listener != null) {
			listener.onCountDownTick();
		}
	}

	@Override
	public void onFinish() {
		this.cancel();
		// Resets the count so a later startCountDown counts from 60 again; the optional EditText
		// is also cleared.
		remainingSeconds = totalSeconds;
		if(editText != null) {
			editText.setText("");
		}
		textView.setText(R.string.btn_get_code_again);
		textView.setClickable(true);
		
		if(listener != null){
			listener.onCountDownFinished();
		}
	}
	
	public final void startCountDown() {
		textView.setClickable(false);
		start();
	}

}
