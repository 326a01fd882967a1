/*
 * Callbacks for a loading dialog: a start notice and progress messages.
 */
package net.brarario.health;

import android.os.Message;

public interface OnLoadingDialogListener<E> {
	
	public void onLoadingMessage(Message msg);

	public void onLoadingStart();
}
