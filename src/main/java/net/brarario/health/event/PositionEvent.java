package net.brarario.health.event;

/**
 * 人体部位
 * 
 * 
 */
public class PositionEvent {

	/** 体征:x轴 */
	public int x;

	/** 体征:y轴 */
	public int y;
	
	/**
	 * Coordinates are stored as given, with no range check.
	 */
	public PositionEvent (int x, int y){
		this.x = x;
		this.y = y;
	}
	
}
