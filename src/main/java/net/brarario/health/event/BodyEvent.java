package net.brarario.health.event;

/**
 * 人体部位
 * 
 * 
 */
public class BodyEvent {
	
	/** Id of the item the event is about. */
	public long id;
	
	/** 体征:[临床数据组] */
	public String content;
	
	/**
	 * id and content are stored exactly as passed, with no check on either value.
	 */
	public BodyEvent(long id, String content) {
		this.id = id;
		this.content = content;
	}
}
