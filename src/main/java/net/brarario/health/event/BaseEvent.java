package net.brarario.health.event;

/**
 * 基本事件配置
 * 
 * 
 */
public class BaseEvent {

	/** 事件类型 */
	public int type;

	/** 事件编码 */
	public int code;

	/** 事件触发时间 */
	public long time;

	/** 事件消息内容 */
	public String message;

	/**
	 * Only time and message are set; type and code stay 0 until assigned.
	 */
	public BaseEvent(long time, String message) {
		this.time = time;
		this.message = message;
	}

}
