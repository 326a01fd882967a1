package net.brarario.health;

import android.app.Activity;
import android.os.Message;

import com.pelvofen.httpclient.RequestCallback;

/**
 * Base callback that forwards start and progress messages to the data object, but only when it
 * implements OnLoadingDialogListener; otherwise both are ignored.
 */
public abstract class RequestCallBackAdapter<T> implements RequestCallback<T> {
	
	protected Activity activity;
	protected Object data;
	
	public RequestCallBackAdapter(Activity activity, Object data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public final void onStart() {
		if(data instanceof OnLoadingDialogListener) {
			OnLoadingDialogListener l = (OnLoadingDialogListener) data;
			l.onLoadingStart();
		}
	}
	
	@Override
	public void onMessage(Message m) {
		if(data instanceof OnLoadingDialogListener) {
			OnLoadingDialogListener l = (OnLoadingDialogListener) data;
			l.onLoadingMessage(m);
		}
	}
	
	@Override
	public int getLoadingMode(){
		return 0;
	}
	
	@Override
	public int getLoadingTextRes() {
		return -1;
	}
	
	/**
	 * Unchecked cast to whatever type the caller assigns to; a wrong type fails with
	 * ClassCastException at the call site, not here.
	 */
	@SuppressWarnings("unchecked")
	public final <V> V getData() {
		return (V) data;
	}

}
