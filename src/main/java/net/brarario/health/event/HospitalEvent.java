/*
 * Carries a chosen hospital or map place to whoever receives it: its kind, id, name and two
 * coordinate strings, all set once by the constructor.
 */
package net.brarario.health.event;

/**
 * 选中医院/地点
 * 
 * 
 */
public class HospitalEvent {

	/** 0: 地图地点(坐标为E6), 1: 服务器医院(坐标为度) */
	public int type;

	public long classId;

	public String className;

	public String longitude;

	public String latitude;

	public HospitalEvent(int type, long classId, String className, String longitude, String latitude) {
		this.type = type;
		this.classId = classId;
		this.className = className;
		this.longitude = longitude;
		this.latitude = latitude;
	}

}
