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

	/** Id of the item the event is about. */
	public long id;

	/** 事件消息内容 */
	public String message;

	/**
	 * Only id and message are set; type and code stay 0 until assigned.
	 */
	public BaseEvent(long id, String message) {
		this.id = id;
		this.message = message;
	}

}
