package net.brarario.health.event;

/**
 * 人体部位
 * 
 * 
 */
public class PositionEvent {

	/** 1-based position of the question to show */
	public int position;

	/** number of questions */
	public int count;
	
	/**
	 * Values are stored as given, with no range check.
	 */
	public PositionEvent (int position, int count){
		this.position = position;
		this.count = count;
	}
	
}
