/*
 * Stands in for the app's own server, which cannot be had: the HTTP API (POST /api, POST /upload), the file host
 * (GET /files/...), the update download (GET /download/...) and the push server (TCP). Both listen on loopback.
 * Alone:  java -cp <classes>:<android-all jar> stubserver.StubServer [httpPort [pushPort]]
 *         (or -Dstubserver.http.port / -Dstubserver.push.port; defaults 18080 / 18081; 0 = any free port)
 * Tests:  StubServer.start() / stop(); StubServer.lastCode(mobile) reads the last SMS secret sent to a mobile.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class StubServer {
	public static final int DEFAULT_HTTP_PORT = 18080;
	public static final int DEFAULT_PUSH_PORT = 18081;

	/** One uploaded file part. */
	static final class Part {
		final String name;
		final byte[] data;

		Part(String name, byte[] data) {
			this.name = name;
			this.data = data;
		}
	}

	/** Served files by path under /files/ (seed pictures and uploads). */
	static final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	/** Registered push connections by driver id. */
	static final Map<String, Socket> pushClients = new ConcurrentHashMap<String, Socket>();
	static String base;

	private static HttpServer http;
	private static ServerSocket push;
	private static ExecutorService pool;
	private static Future<?> accepting;
	private static int[] ports;

	private StubServer() {
	}

	public static void main(String[] args) throws IOException {
		int[] p = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.http.port", DEFAULT_HTTP_PORT),
				args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("stubserver.push.port", DEFAULT_PUSH_PORT));
		System.out.println("stub server: " + base + "/api (uploads " + base + "/upload), push on port " + p[1]);
	}

	/** Starts both servers on the ports of the system properties (or the defaults); returns {http, push}. */
	public static int[] start() throws IOException {
		return start(Integer.getInteger("stubserver.http.port", DEFAULT_HTTP_PORT),
				Integer.getInteger("stubserver.push.port", DEFAULT_PUSH_PORT));
	}

	/** Starts both servers with fresh seed state, unless they already run; returns the ports {http, push}. */
	public static synchronized int[] start(int httpPort, int pushPort) throws IOException {
		if (ports != null)
			return ports.clone();
		InetAddress lo = InetAddress.getLoopbackAddress();
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stubserver");
			t.setDaemon(true);
			return t;
		});
		push = new ServerSocket(pushPort, 50, lo);
		http = HttpServer.create(new InetSocketAddress(lo, httpPort), 50);
		http.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				serve(ex);
			}
		});
		http.setExecutor(pool);
		base = "http://" + lo.getHostAddress() + ":" + http.getAddress().getPort();
		files.clear();
		Api.reset();
		http.start();
		final ServerSocket listener = push;
		accepting = pool.submit(() -> {
			while (!listener.isClosed()) {
				try {
					final Socket s = listener.accept();
					pool.execute(() -> pushConnection(s));
				} catch (IOException e) {
					// closed by stop()
				}
			}
		});
		ports = new int[] { http.getAddress().getPort(), push.getLocalPort() };
		return ports.clone();
	}

	/** Back to fresh seed state without restarting the servers. */
	public static synchronized void reset() {
		files.clear();
		Api.reset();
	}

	public static synchronized void stop() {
		if (ports == null)
			return;
		http.stop(0);
		close(push);
		for (Socket s : pushClients.values())
			close(s);
		pushClients.clear();
		pool.shutdownNow();
		try {
			accepting.get(); // the port is free once the thread blocked in accept() has let go of it
		} catch (Exception e) {
			// the loop ended
		}
		ports = null;
	}

	/** The base URL of the running HTTP server, e.g. http://127.0.0.1:18080. */
	public static String baseUrl() {
		return base;
	}

	/** The last secret "sent" by SMS to this mobile: a verification code or a reset password; null if none. */
	public static String lastCode(String mobile) {
		return Api.lastCode(mobile);
	}

	/** Replaces the newest release the update check reports (force: clients on an older version must update). */
	public static void release(String edition, String notes, boolean force) {
		Api.release(edition, notes, force);
	}

	/** For tests: a stored field of the user with this login name (e.g. "mobile", "push"); null if no such user. */
	public static String userField(String login, String field) {
		return Api.userField(login, field);
	}

	/** For tests: the feedback received so far, each {user id, content, contact way, date}. */
	public static List<String[]> feedback() {
		return Api.feedback();
	}

	/** For tests: adds a circle with no members or essays; returns its id. */
	public static int addCircle(String name) {
		return Api.addCircle(name);
	}

	private static void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			byte[] body = readAll(ex.getRequestBody());
			if (path.startsWith("/files/") || path.startsWith("/download/")) {
				byte[] data = path.startsWith("/files/") ? files.get(path.substring(7)) : Api.apk(path.substring(10));
				if (data == null)
					send(ex, 404, "text/plain", bytes("not found"));
				else
					send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html; charset=utf-8" : path.endsWith(".apk")
							? "application/vnd.android.package-archive" : "application/octet-stream", data);
				return;
			}
			if (!path.equals("/api") && !path.equals("/upload")) {
				send(ex, 404, "text/plain", bytes("not found"));
				return;
			}
			List<Part> parts = new ArrayList<Part>();
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			String answer;
			try {
				JSONObject request;
				Matcher m = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
				if (m != null && m.find())
					request = multipart(body, m.group(1), parts);
				else
					request = envelope(new String(body, "UTF-8"));
				answer = Api.call(request, parts);
			} catch (JSONException e) {
				answer = "{\"ret_code\":400,\"ret_info\":\"Bad request\"}";
			}
			send(ex, 200, "application/json; charset=utf-8", answer.getBytes("UTF-8"));
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", bytes("server error"));
		}
	}

	/** The envelope from a form body (field requestData) or a raw JSON body. */
	private static JSONObject envelope(String s) throws JSONException, IOException {
		s = s.trim();
		if (!s.startsWith("{"))
			for (String field : s.split("&"))
				if (field.startsWith("requestData="))
					s = URLDecoder.decode(field.substring(12), "UTF-8");
		return new JSONObject(s);
	}

	/** Reads requestData and the file parts: each segment between boundaries is one part, its headers, then its data. */
	private static JSONObject multipart(byte[] b, String boundary, List<Part> parts) throws JSONException, IOException {
		byte[] delim = bytes("--" + boundary);
		String request = null;
		int p = indexOf(b, delim, 0, b.length);
		while (p >= 0 && p + delim.length + 2 <= b.length && b[p + delim.length] != '-') {
			int next = indexOf(b, delim, p + delim.length, b.length);
			int end = next < 0 ? b.length : next;
			if (end >= 2 && b[end - 2] == '\r' && b[end - 1] == '\n')
				end -= 2;
			int s = p + delim.length + 2;
			int h = s < end ? indexOf(b, bytes("\r\n\r\n"), s, end) : -1;
			if (h >= 0) {
				String head = new String(b, s, h - s, "UTF-8");
				int data = h + 4;
				String fileName = find(head, "filename=\"([^\"]*)\"");
				if (fileName != null)
					parts.add(new Part(fileName, Arrays.copyOfRange(b, data, end)));
				else if ("requestData".equals(find(head, "name=\"([^\"]*)\"")))
					request = new String(b, data, end - data, "UTF-8");
			}
			p = next;
		}
		if (request == null)
			throw new JSONException("no requestData");
		return envelope(request);
	}

	private static void pushConnection(Socket s) {
		String id = null;
		try {
			Reader in = new InputStreamReader(s.getInputStream(), "UTF-8");
			StringBuilder obj = new StringBuilder();
			int depth = 0, c;
			boolean inString = false, escaped = false;
			// Reads concatenated JSON objects; spaces between them are the client's keep-alive.
			while ((c = in.read()) >= 0) {
				if (depth == 0 && c != '{')
					continue;
				obj.append((char) c);
				if (inString) {
					if (escaped)
						escaped = false;
					else if (c == '\\')
						escaped = true;
					else if (c == '"')
						inString = false;
				} else if (c == '"') {
					inString = true;
				} else if (c == '{') {
					depth++;
				} else if (c == '}' && --depth == 0) {
					if (id == null) {
						try {
							id = new JSONObject(obj.toString()).optString("driver_id");
						} catch (JSONException e) {
							id = "";
						}
						if (id.isEmpty()) {
							write(s, "{\"status\":0}");
							break;
						}
						Socket old = pushClients.put(id, s);
						if (old != null)
							close(old);
						write(s, "{\"status\":1}");
					}
					obj.setLength(0);
				}
			}
		} catch (IOException e) {
			// connection dropped
		} finally {
			if (id != null)
				pushClients.remove(id, s);
			close(s);
		}
	}

	/** Sends one message to the push connection of this driver id, if it is connected; true if sent. */
	static boolean push(String driverId, String json) {
		Socket s = driverId == null ? null : pushClients.get(driverId);
		if (s == null)
			return false;
		try {
			write(s, json);
			return true;
		} catch (IOException e) {
			pushClients.remove(driverId, s);
			close(s);
			return false;
		}
	}

	private static void write(Socket s, String text) throws IOException {
		synchronized (s) {
			OutputStream out = s.getOutputStream();
			out.write(text.getBytes("UTF-8"));
			out.flush();
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, data.length);
		OutputStream out = ex.getResponseBody();
		out.write(data);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0)
			out.write(buf, 0, n);
		return out.toByteArray();
	}

	private static int indexOf(byte[] b, byte[] pattern, int from, int to) {
		outer: for (int i = from; i <= to - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++)
				if (b[i + j] != pattern[j])
					continue outer;
			return i;
		}
		return -1;
	}

	private static String find(String text, String regex) {
		Matcher m = Pattern.compile(regex).matcher(text);
		return m.find() ? m.group(1) : null;
	}

	private static byte[] bytes(String s) {
		try {
			return s.getBytes("UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void close(java.io.Closeable c) {
		try {
			c.close();
		} catch (IOException e) {
			// already closed
		}
	}
}
