/*
 * Keeps one long-lived push connection open from an Android background service and forwards
 * incoming payloads to the host app as broadcasts. Each start command's "action" extra decides
 * whether to connect, react to a connectivity change, send a keep-alive, or shut down. Connection
 * attempts are posted to a handler that starts the client on a daemon thread, and the handler also
 * receives payload (1001) and shut-down (1004) messages. A status-1 reply marks the link connected
 * and arms a five-minute alarm for the keep action, whose work runs on a single-thread executor.
 * The static socketStatus is shared by the service, handler and runnables, and it gates every new
 * connection attempt.
 */
package com.lanrelor.push.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;

import com.lanrelor.push.PushConfig;
import com.lanrelor.push.PushConstants;
import com.lanrelor.push.PushInit;
import com.lanrelor.push.client.PushClient;
import com.lanrelor.push.exception.PushException;
import com.lanrelor.push.utils.L;
import com.lanrelor.push.utils.NetWorkUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PushService extends Service {

    public static final boolean DEBUG = PushConstants.DEBUG;

    // 0 = connecting, 1 = connected, 2 = not connected
    private static int socketStatus = 2;
    /**
     * With no core threads, at most one worker and an unbounded queue, keep-alive tasks run one at
     * a time in submission order, and the idle worker ends after 60 seconds.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    private ConnectivityManager connectivityManager;
    private AlarmManager alarmManager;

    /**
     * Built in onCreate before the client, because the client is constructed with it.
     */
    PushHandler handler;

    Thread clientThread;
    PushClient client;
    private Intent messageIntent;
    private PendingIntent keepIntent;

    private Future<?> keepFuture;
    private static String packageName;
    private PushConfig config;

    // Lazily built lookup from PushNetStatus ordinal to switch case
    private static int[] netStatusOrdinals;

    @Override
    public void onCreate() {
        super.onCreate();
        L.d("PushService", "service start");
        // Must exist before the client and messageIntent, which both depend on it.
        handler = new PushHandler(this);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        packageName = getPackageName();
        L.d("PushService", "this packge name is : %s", packageName);
        SharedPreferences preferences = getSharedPreferences(
                "push_config", Context.MODE_PRIVATE);
        String driverId = preferences.getString("push_driver_id", null);
        String id = preferences.getString("id", null);
        String host = preferences.getString("url", null);
        String url = preferences.getString("url", null);
        String pre = preferences.getString("pre", null);
        // Port falls back to 9999 when none has been stored.
        int port = preferences.getInt("port", 9999);

        config = new PushConfig(url, host, port);
        config.setPre(pre);
        config.setId(id);
        config.setDriverId(driverId);

        client = new PushClient(config, handler);

        // One intent is reused for every forwarded payload, and its "push_message" extra is
        // overwritten on each broadcast.
        messageIntent = new Intent();
        messageIntent.setAction("com.lanrelor.push.action.MESSAGE_RECVIER");
        messageIntent.addCategory(packageName);
        messageIntent.setPackage(packageName);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        L.d("PushService", "service onStartCommand");
        // A null intent, or one with no action, is treated as a plain connect request with the
        // short 2-second delay.
        String action = intent == null ? null : intent.getStringExtra("action");
        if (action == null) {
            scheduleConnect(false);
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            boolean netConnected = NetWorkUtils.isConnected(connectivityManager);
            // Any connectivity change first drops the current link and zeroes the retry count, so
            // socketStatus is 2 afterwards and only the network check really decides the next
            // step.
            resetConnection(true);
            if (netConnected && socketStatus == 2) {
                PushNetStatus netStatus = NetWorkUtils.getNetStatus(connectivityManager);
                // CONNECTING maps to 2 and waits (0+1)*5000 = 5000 ms, while CONNECT maps to 3 and
                // waits 2000 ms. NOT_CONNECT maps to 1, which matches no case, so nothing is
                // scheduled.
                switch (getNetStatusOrdinals()[netStatus.ordinal()]) {
                    case 2:
                        scheduleConnect(true);
                        break;
                    case 3:
                        scheduleConnect(false);
                        break;
                }
            }
        } else if ("com.lanrelor.push.action.PUSH_KEEP".equals(action)) {

            try {
                // Cancelling the previous task first means at most one keep-alive is in flight.
                if (keepFuture != null) {
                    keepFuture.cancel(true);
                }
                if (!NetWorkUtils.isConnected(connectivityManager)) {
                    L.d("PushService", "[keep]  net not connect");
                } else {
                    keepFuture = executor.submit(keepRunnable);
                }
            } catch (Exception e) {
            }

        } else if ("com.lanrelor.push.action.SHUTDOWN_PUSH".equals(action)) {
            // Rebuilds the PendingIntent with the same request code, action and category used when
            // the alarm is armed on message 1003, so alarmManager.cancel matches it.
            Intent i = new Intent();
            i.setAction("com.lanrelor.push.action.PUSH_KEEP");
            i.addCategory(packageName);
            keepIntent = PendingIntent.getBroadcast(this, 1, i, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.cancel(keepIntent);
            handler.removeCallbacks(connectRunnable);
            if (keepFuture != null) {
                keepFuture.cancel(true);
            }
            resetConnection(true);
        }
        return super.onStartCommand(intent, START_REDELIVER_INTENT, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.d("PushService", "service onDestroy");
        PushInit.setServiceRunning(this, false);
        // socketStatus is static, so it is reset here to let a later service instance connect
        // again.
        socketStatus = 2;
        if (client != null) {
            client.close();
        }
        if (clientThread != null) {
            clientThread.interrupt();
        }
        config = null;
        alarmManager = null;
        // Clearing the weak reference makes handleMessage drop any message still queued after
        // destruction.
        handler.serviceRef.clear();
        handler = null;
        client = null;

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Passing false keeps retryCount, so the next delayed connect uses the longer back-off.
     */
    final void resetConnection(boolean resetcount) {
        if (resetcount) {
            retryCount = 0;
        }
        socketStatus = 2;
        if (client != null) {
            client.close();
        }
        if (clientThread != null) {
            clientThread.interrupt();
        }
        clientThread = null;
    }

    /**
     * For example, with delay true and retryCount 2 the wait is 3*5000 = 15000 ms. Setting status
     * 0 before posting makes repeated calls return early until resetConnection sets it back to 2.
     */
    final void scheduleConnect(boolean delay) {
        if (socketStatus != 2) {
            L.w("PushService", "soket is start ,status: %s",
                    socketStatus == 0 ? "socket_connecting"
                            : socketStatus == 1 ? "socket_connected"
                                    : socketStatus == 2 ? "socket_unconnect"
                                            : "unkown socket status");
            return;
        }
        if (!NetWorkUtils.isConnected(connectivityManager)) {
            L.d("PushService", "net is not connection");
            return;
        }
        // Retries back off by 5 seconds per attempt
        final long time = delay ? (retryCount + 1) * 5000 : 2000;
        socketStatus = 0;
        handler.postDelayed(connectRunnable, time);
    }

    /**
     * Each constant is set inside its own NoSuchFieldError guard. Any constant not listed keeps 0,
     * which matches no case in onStartCommand.
     */
    private static int[] getNetStatusOrdinals() {
        int[] ordinals = netStatusOrdinals;
        if (ordinals == null) {
            ordinals = new int[PushNetStatus.values().length];
            try {
                ordinals[PushNetStatus.CONNECT.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                ordinals[PushNetStatus.CONNECTING.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                ordinals[PushNetStatus.NOT_CONNECT.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            netStatusOrdinals = ordinals;
        }
        return ordinals;
    }

    static class PushHandler extends Handler {

        /**
         * Held weakly so that messages still queued do not keep a destroyed service alive.
         */
        private WeakReference<PushService> serviceRef;

        public PushHandler(PushService service) {
            serviceRef = new WeakReference<PushService>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PushService service = serviceRef.get();
            if (service == null) {
                L.d("PushService", "push service destroy");
                return;
            }
            switch (msg.what) {
                case 1001:

                    String info = (String) msg.obj;
                    L.d("PushService", "[PushService] get message: %s", info);
                    // Until the connection is confirmed, a status of 1 or 0 is the connection reply and
                    // is not forwarded; every other payload is broadcast to the app.
                    if (socketStatus != 1 && (info.contains("\"status\":1") || info.contains("\"status\":0"))) {
                        if (info.contains("\"status\":1")) {
                            service.retryCount = 0;
                            socketStatus = 1;
                            // On a status-1 reply the retries are cleared, the link is marked
                            // connected, and message 1003 arms the first keep-alive alarm.
                            service.handler.sendEmptyMessage(1003);
                            PushInit.setServiceRunning(service, true);
                        } else {
                            PushInit.setServiceRunning(service, false);
                            // A status-0 reply drops the link but keeps retryCount, and no
                            // reconnect is scheduled here.
                            service.resetConnection(false);
                        }
                    } else {
                        Intent intent = service.messageIntent;
                        intent.putExtra("push_message", info);
                        service.sendBroadcast(intent);
                    }

                    break;
                case 1003:
                    L.d("PushService", "[PushService] start keeep intent");
                    Intent intent = new Intent();
                    intent.setAction("com.lanrelor.push.action.PUSH_KEEP");
                    intent.addCategory(packageName);
                    service.keepIntent = PendingIntent.getBroadcast(service, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // The alarm fires 300000 ms (five minutes) after now on the elapsed-realtime
                    // clock and can wake the device. It is one-shot, so each successful keep-alive
                    // re-arms it.
                    final long time = SystemClock.elapsedRealtime()
                            + 300000L;
                    service.alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, time,
                            service.keepIntent);
                    break;
                case 1004:
                    L.w("PushService", "[Handler] socket connection shut down");
                    service.resetConnection(true);
                    break;
            }
        }
    }

    /**
     * Runs on the executor thread. After a PushException, resetConnection(false) sets status 2 so
     * scheduleConnect can proceed, and retries wait 10000, 15000 and then 20000 ms. After the
     * third retry it stops. Any other exception zeroes the count and schedules no reconnect.
     */
    private final Runnable keepRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                if (client != null) {
                    client.keep();
                    handler.sendEmptyMessage(1003);
                } else {
                    L.d("PushService", "pushClient is null");
                }
            } catch (PushException e) {
                L.d("PushService", "[PushService] write keep error: %s", e.getMessage());
                resetConnection(false);
                if (retryCount < 3) {
                    retryCount++;
                    scheduleConnect(true);
                }
            } catch (Exception e) {
                resetConnection(true);
            }
        }
    };

    /**
     * Posted through the handler. It starts a new daemon thread around the same client object on
     * each attempt, so the connection work runs off the handler's thread.
     */
    private final Runnable connectRunnable = new Runnable() {

        @Override
        public void run() {
            clientThread = new Thread(client);
            clientThread.setDaemon(true);
            clientThread.start();

        }
    };
    /**
     * Counts consecutive failed keep-alives. It is zeroed by a status-1 reply and by
     * resetConnection(true).
     */
    int retryCount = 0;

}
