/*
 * One Otto event bus shared by the whole process.
 */
package net.brarario.health;

import com.squareup.otto.Bus;

public class BusProvider {

	private static final Bus bus = new Bus();

	public static Bus getBus() {
		return bus;
	}
}
