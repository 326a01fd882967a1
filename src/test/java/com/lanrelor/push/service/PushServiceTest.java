package com.lanrelor.push.service;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;

import net.brarario.health.AppTestCase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import stubserver.StubServer;

/** The push service against the replacement push server: connect, a dropped connection, shut down. */
public class PushServiceTest extends AppTestCase {

	/**
	 * Each test gets a freshly created service, destroyed after it.
	 */
	private final ServiceController<PushService> controller = Robolectric.buildService(PushService.class).create();

	@After
	public void destroyService() {
		controller.destroy();
	}

	/** A start with no action, as the system sends it; waits until the server has confirmed the connection. */
	static void start(PushService service) {
		SharedPreferences prefs = service.getSharedPreferences("push_config", 0);
		// Cleared first, so the wait below passes only once this start has connected.
		prefs.edit().putBoolean("push_service_running", false).commit();
		service.onStartCommand(null, 0, 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the connect is posted two seconds ahead
		waitFor(() -> prefs.getBoolean("push_service_running", false));
	}

	@Test
	public void aConnectionTheServerClosesIsLetGoAndTheNextStartConnectsAgain() throws Exception {
		PushService service = controller.get();
		start(service);
		// Restarting the server closes the open connection from the server side.
		StubServer.stop();
		StubServer.start();
		// The service must drop its client thread by itself before it is started again.
		waitFor(() -> service.clientThread == null);
		start(service);
	}

	@Test
	public void shutdownDropsTheWaitingConnectAndALaterStartConnects() {
		PushService service = controller.get();
		service.onStartCommand(null, 0, 1);
		// Shutdown arrives before the connect delayed by two seconds runs, and that connect must
		// then not happen.
		service.onStartCommand(new Intent().putExtra("action", "com.lanrelor.push.action.SHUTDOWN_PUSH"), 0, 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(service.clientThread);
		start(service);
	}
}
