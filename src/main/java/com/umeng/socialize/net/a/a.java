package com.umeng.socialize.net.a;

import com.umeng.socialize.common.SocializeConstants;
import com.umeng.socom.net.r;

public class a extends r {

	/**
	 * 这个log的目标server
	 */
	public final e a(b msg) {

		// While SocializeConstants.f is set, each send is held back three seconds and an interrupt
		// only ends the wait early.
		if (SocializeConstants.f) {
			// wait before sending while the flag is set
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {}
		}
		// The target URL is set on the message before the base class sends it.
		msg.a("http://log.umsns.com/");
		return super.a(msg, msg.b_3);
	}

}
