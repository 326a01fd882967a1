/*
 * Keeps one blocking TCP connection to the configured push server on the thread that calls run. It
 * connects with up to three attempts, sends the registration text, then reads in a loop. Each
 * chunk it reads goes to a JSONParser, and every complete JSON message is posted to the Handler as
 * what 1001 with the text in obj. A final connection failure, or a lost connection, is reported as
 * what 1004. keep and close are meant for other threads: they share the channel, the connected
 * flag and lastActivityTime with the read loop.
 */
package com.lanrelor.push.client;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanrelor.push.PushConfig;
import com.lanrelor.push.exception.PushException;
import com.lanrelor.push.parse.JSONParser;
import com.lanrelor.push.utils.L;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.NotYetConnectedException;
import java.nio.channels.SocketChannel;
import java.util.concurrent.atomic.AtomicBoolean;

public class PushClient implements Runnable {

	static {
	    //Prefer IPv4 over IPv6 addresses when resolving hostnames.
	    System.setProperty("java.net.preferIPv4Stack", "true");
	    System.setProperty("java.net.preferIPv6Addresses", "false");
	}

	/**
	 * Holds partial JSON across reads, so a message split over several reads is still delivered
	 * whole. It is reset by close.
	 */
	private final JSONParser parser;
	/**
	 * A direct 8 KiB buffer, reused and cleared before every read, so one read passes at most 8192
	 * bytes to the parser.
	 */
	private final ByteBuffer buffer;
	private final Handler handler;
	private SocketChannel channel;
	private InetSocketAddress serverAddress;
	private volatile int retryCount = 0;
	/**
	 * Becomes true only after finishConnect succeeds and is cleared by close. The read loop runs
	 * while it is true, so a close on another thread ends that loop.
	 */
	private final AtomicBoolean connected;
	private PushConfig config;
	/**
	 * Stamped at registration, on every non-empty read and by keep when it writes. keep's 5 s
	 * window is measured from this value.
	 */
	private long lastActivityTime;

	public PushClient(PushConfig config, Handler handler) {
		this.config = config;
		this.connected = new AtomicBoolean(false);
		this.handler = handler;
		this.buffer = ByteBuffer.allocateDirect(8 * 1024);
		this.parser = new JSONParser();
	}

	/**
	 * Works in two phases. If opening or configuring the channel fails, the half-open channel is
	 * closed and the error is rethrown. After that the host is resolved and the connection is
	 * made.
	 */
	private boolean connect() throws PushException {
		boolean isConnected = false;
		try {
			try {
				L.debug("PushClient", "channel open start");	
				this.channel = SocketChannel.open();
				this.channel.socket().setSoTimeout(SO_TIMEOUT);
				this.channel.configureBlocking(true);
			} catch (IOException e) {
			    L.debug("PushClient","channel open exception");
				throw PushException.connectionError(e.getMessage());
			}
		} catch (Throwable t) {
			L.debug("PushClient","channel open error");
			try{
				if(channel != null){
					channel.close();
				}
			}catch(IOException ie){
				ie.printStackTrace();
			}
			throw t;
		}
		L.debug("PushClient", "channel open success");

		try {
			if (this.config == null) {
				throw new IllegalArgumentException("push config is null");
			}

			String host = config.getHost();
			// An empty host throws IllegalArgumentException, which is not turned into a
			// PushException. In run it reaches the generic catch, so the next attempt starts with
			// no back-off.
			if (null == host || "".equals(host)) {
				throw new IllegalArgumentException(String.format(
						"url name is not valid: %s", config.getUrl()));
			}

			InetAddress address = InetAddress.getByName(host);
			int port = config.getPort();
			serverAddress = new InetSocketAddress(address, port);
			// Because the channel is blocking, this call returns only once the connection is made
			// or has failed.
			this.channel.connect(serverAddress);

			isConnected = checkConnected();
			if (isConnected) {
				connected.set(true);
				L.debug("PushClient", "push client is connected");
			}
			return isConnected;
		} catch (UnknownHostException e) {
		    L.debug("PushClient","push client unknow host exception");
			throw PushException.connectionError(e.getMessage());
		} catch (IOException e) {
		    L.debug("PushClient","push client connection exception");
			throw PushException.connectionError(e.getMessage());
		} 
	}

	/**
	 * Returns finishConnect's answer. When it is false, it waits one second and returns false
	 * without retrying.
	 */
	private boolean checkConnected() throws IOException {
		boolean isConnected = this.channel.finishConnect();
		if (isConnected) {
			return true;
		}

		try {
			Thread.sleep(1000);
		} catch (InterruptedException ie) {
			ie.printStackTrace();
		}
		return false;
	}

	public void run() {
		retryCount = 0;
		// retryCount is incremented on each check. Attempts therefore run with counts 1, 2 and 3,
		// and the check 3 < 3 ends the loop.
		while (retryCount++ < MAX_RETRY) {
			try {
				connect();
				L.debug(TAG, String.format("[register info] :%s", config.getRegisterInfo()));
				lastActivityTime = System.currentTimeMillis();
				// Registration is the first thing written. Stamping the time first means keep will
				// not send a keep-alive within 5 s of it.
				writeMessage(config.getRegisterInfo());
				
				L.debug(TAG, "start read");
				// Setting the count to MAX_RETRY means the outer loop exits once the read loop
				// ends. If connect returned false, connected stays false, the read loop is skipped
				// and run returns.
				retryCount = MAX_RETRY; // 连接成功后不再重试
				while (connected.get()) {
				    try {
                        buffer.clear();
                        int bytesRead = this.channel.read(this.buffer);

                        if (bytesRead > 0) {
                            lastActivityTime = System.currentTimeMillis();
                            // flip limits the buffer to the bytes just read, so the parser decodes
                            // only those bytes.
                            buffer.flip();
                            parser.feed(buffer);
                            if (parser.hasMessages()) {
                                String[] messages = parser.drainMessages();
                                for (int i = 0; i < messages.length; i++) {
                                    // Each complete message goes to the handler as its own
                                    // message.
                                    Message msg = this.handler.obtainMessage();
                                    msg.obj = messages[i];
                                    msg.what = 1001;
                                    handler.sendMessage(msg);
                                }
                            }
                            continue;
                        } else if (bytesRead < 0) {
                            // A read of -1 means the server closed the stream. The IOException
                            // catch below turns it into an ioError, which leaves the read loop.
                            throw new IOException("connection closed by the server");
                        } else {
                            long currentTime = System.currentTimeMillis();
                            // An empty read within 5 seconds of the last activity is only logged.
                            // Older silence is left to keep().
                            if (currentTime - lastActivityTime < 5000L) {
                                L.debug(TAG, "[SocketChannel] get message is null");
                            }
                        }
                    } catch (PushException pe) {
                        L.debug(TAG, pe.getMessage());
                    } catch (NotYetConnectedException nye) {
                        L.debug(TAG, String.format("socket not connected exception: %s",
                                nye.getMessage()));                                    
                    } catch (ClosedChannelException ce) {
                        L.debug(TAG, String.format("ClosedChannelException: %s",
                                ce.getMessage()));
                    } catch (IOException e) {
                        L.debug(TAG, String.format("socket read exception: %s", e.getMessage()));
                        // Throwing from a catch clause skips the later catch clauses of the same
                        // try, so this ioError goes to the outer handler.
                        throw PushException.ioError(e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
				}
			} catch (PushException e) {
				e.printStackTrace();
				// Connection errors close the client and back off 5 s, then 10 s, before the next
				// attempt. After the last attempt the handler gets 1004 once.
				if (PushException.TYPE_CONNECTION == e.getType()) {
					close();
					L.debug(TAG, String.format("connection exception, current times: %d", retryCount));
					if (retryCount < MAX_RETRY) {
						try {
							// 延时, 增加重连间隔
							Thread.sleep(retryCount * 5 * 1000);
						} catch (InterruptedException ie) {
							ie.printStackTrace();
						}
					} else {
						//最后一次重连失败之后才通知 handler
						handler.sendEmptyMessage(1004);
					}
				} else {
				    //连接中断时关闭并通知 handler
				    if (connected.get()) {
				        close();
	                    handler.sendEmptyMessage(1004);
				    } else {
				        L.debug(TAG, "[PushClient] push exception, socket is shut down");
	                    break;
	                }
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Clears connected first so the read loop will not go round again. It then drops the parser's
	 * partial message and its unread characters before closing the channel.
	 */
	public final void close() {
		connected.set(false);
		parser.reset();
		parser.clearChars();
		try {
			if(channel != null){
				channel.close();
			}
		} catch (Exception ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * Sends a keep-alive message if nothing was sent or received in the last 5 seconds.
	 */
    public final void keep() throws PushException {
		// The timestamp is updated before the write, so even a failed write delays the next
		// keep-alive by 5 s. For example, with the last activity at 0 s, a call at 3 s does
		// nothing and a call at 6 s writes.
		boolean isWritable = false;
		long currentTimeMillis = System.currentTimeMillis();
		if (currentTimeMillis - lastActivityTime < 5000L) {
			isWritable = false;
		} else {
			lastActivityTime = currentTimeMillis;
			isWritable = true;
		}

		if (isWritable) {
			/**
			 * Synchronous writes are not allowed on the main thread.
			 */
			if (Looper.myLooper() == Looper.getMainLooper()) {
				throw new IllegalStateException(
						"This PushClient#keep() should not be called from the main/UI thread.");
			}
			L.debug(TAG, "[PushClient] send keep live");
			writeMessage(" ");
		}
	}

	/**
	 * synchronized so that the registration write and keep-alive writes from different threads do
	 * not interleave. Only IOException reaches the caller. Any other exception, such as the
	 * NullPointerException raised when no channel has been opened yet, is printed and swallowed.
	 */
	private synchronized void writeMessage(String message) throws PushException {
		try {
    		ByteBuffer buf = ByteBuffer.wrap(message.getBytes("utf-8"));
    		channel.write(buf);
        } catch (IOException e) {
            L.debug(TAG, String.format("write exception: %s", e.getMessage()))  ;
            throw PushException.ioError(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	private static String TAG  = "PushClient";
	/**
	 * The socket timeout in milliseconds, which is 30 s.
	 */
	private static final int SO_TIMEOUT = 30 * 1000;
	/**
	 * The number of connection attempts run makes before it reports 1004.
	 */
	private static final int MAX_RETRY = 3;
}
