package net.brarario.health.event;

/**
 * 是否选中Event
 * 
 * 
 */
public class CheckEvent {

	/** Id of the checked item. */
	public long id;

	/** 是否选中 */
	public boolean checked;

	/**
	 * Stores the item's id with the new checked state.
	 */
	public CheckEvent(long id, boolean checked) {
		this.id = id;
		this.checked = checked;
	}

}
