package net.brarario.health.event;

/**
 * 切换医生界面EVNET
 * 
 * 
 */
public class DoctorEvent {

	/** 窗口打开时间 */
	public long time;

	/** 数据 */
	public String content;

	/**
	 * time records when the window was opened, as the field comment says.
	 */
	public DoctorEvent(long time, String content) {
		this.time = time;
		this.content = content;
	}

}
