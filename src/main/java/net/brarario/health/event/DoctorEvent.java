package net.brarario.health.event;

/**
 * 切换医生界面EVNET
 * 
 * 
 */
public class DoctorEvent {

	/** Id of the item the event is about. */
	public long id;

	/** 数据 */
	public String content;

	/**
	 * id names the chosen department.
	 */
	public DoctorEvent(long id, String content) {
		this.id = id;
		this.content = content;
	}

}
