package net.brarario.health.event;

/**
 * 是否选中Event
 * 
 * 
 */
public class CheckEvent {

	public long time;

	/** 是否选中 */
	public boolean checked;

	/**
	 * Stores the time with the new checked state.
	 */
	public CheckEvent(long time, boolean checked) {
		this.time = time;
		this.checked = checked;
	}

}
