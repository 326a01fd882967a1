package net.brarario.health.event;

/**
 * 人体部位
 * 
 * 
 */
public class BodyEvent {
	
	public long time;
	
	/** 体征:[临床数据组] */
	public String content;
	
	/**
	 * time and content are stored exactly as passed, with no check on either value.
	 */
	public BodyEvent(long time , String content) {
		this.time = time;
		this.content = content;
	}
}
