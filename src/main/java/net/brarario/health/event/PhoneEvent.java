/*
 * Holds only the phone number string, stored as passed without checks.
 */
package net.brarario.health.event;

/**
 * 切换到打电话的EVNET
 * 
 * 
 */
public class PhoneEvent {

	/** 手机号码 */
	public String phoneNumber;
	
	public PhoneEvent (String phoneNumber){
		this.phoneNumber = phoneNumber;
	}
	
}
