/*
 * Stands in for the app's own server: answers every api name of the app's HTTP API from state kept in memory
 * (filled by Seed). Flags follow the client: "0" = yes/do, "1" = no/undo. New records get rising ids, so a higher
 * id is newer.
 */
package stubserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Api {
	static final class User {
		int id;
		String login, mobile, pass, name, sex = "M", label = "", picture = "", province = "", city = "", score = "0", push = "1";
	}

	static final class Circle {
		int id, vc;
		String name, picture;
	}

	static final class Essay {
		int id, circle, author, vc;
		String title, label = "0", narrow = "0", top = "0";
		long time;
		JSONArray content = new JSONArray();
	}

	static final class Reply {
		int id, essay, author, floor, quote, width, height;
		String content, path = "";
		long time;
	}

	static final class Hospital {
		int id;
		double lon, lat;
		String name, level, address, tel, logo, img, web, desc;
	}

	static final class Doctor {
		int id, faculty;
		String name, sex, photo, position, skill, time, fee;
	}

	static final class Comment {
		int id, hospital, user;
		String content;
		long time;
		boolean verify;
	}

	static final class Symptom {
		int id, body;
		String name;
		boolean questions;
		int[] diseases;
	}

	static final class Disease {
		int id;
		boolean hurry;
		String name, className, intro, concurrent, prevention, treatment;
	}

	static final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
	static final Map<String, Integer> sessions = new HashMap<String, Integer>();
	static final Map<String, String> devices = new HashMap<String, String>(); // session -> push driver id (envelope device_id)
	static final Map<String, String[]> codes = new HashMap<String, String[]>(); // mobile -> {code, time}
	static final Map<String, String> sms = new HashMap<String, String>(); // mobile -> last secret sent
	static final Map<Integer, Circle> circles = new LinkedHashMap<Integer, Circle>();
	static final Set<String> members = new HashSet<String>(); // user:circle
	static final Map<Integer, Essay> essays = new LinkedHashMap<Integer, Essay>();
	static final Map<Integer, Reply> replies = new LinkedHashMap<Integer, Reply>();
	static final Set<String> supports = new HashSet<String>(); // user:e|r:id
	static final Map<String, Long> collects = new LinkedHashMap<String, Long>(); // user:essay -> time
	static final Map<String, Boolean> follows = new LinkedHashMap<String, Boolean>(); // follower:followee -> unread
	static final Set<String> unread = new HashSet<String>(); // user:reply not yet listed by that user
	static final Map<Integer, Hospital> hospitals = new LinkedHashMap<Integer, Hospital>();
	static final Map<Integer, String[]> branches = new LinkedHashMap<Integer, String[]>(); // id -> {hospital, name}
	static final Map<Integer, String[]> faculties = new LinkedHashMap<Integer, String[]>(); // id -> {hospital, name}
	static final Map<Integer, Doctor> doctors = new LinkedHashMap<Integer, Doctor>();
	static final Map<Integer, Comment> comments = new LinkedHashMap<Integer, Comment>();
	static final Map<String, String> votes = new HashMap<String, String>(); // user:comment -> type
	static final Map<Integer, String> bodies = new LinkedHashMap<Integer, String>();
	static final Map<Integer, Symptom> symptoms = new LinkedHashMap<Integer, Symptom>();
	static final Map<Integer, Disease> diseases = new LinkedHashMap<Integer, Disease>();
	static final Map<Integer, String[]> drugs = new LinkedHashMap<Integer, String[]>();
	static final List<String[]> feedback = new ArrayList<String[]>();
	static final String[] DRUG_KEYS = { "name", "medicine_detail_name", "component", "dosage", "indication",
			"contraindications", "precautions", "adverse_reactions" };
	static final String[][] QUESTIONS = { { "How long has it lasted?", "Less than 3 days", "More than a week" },
			{ "How bad is it?", "Mild", "Severe or sudden" } };
	private static final Random random = new Random();
	static int nextId;
	static String edition, notes;
	static boolean force;
	static byte[] apk;

	static final class Fail extends RuntimeException {
		final int code;

		Fail(int code, String info) {
			super(info);
			this.code = code;
		}
	}

	private Api() {
	}

	static synchronized void reset() {
		for (Map<?, ?> m : new Map<?, ?>[] { users, sessions, devices, codes, sms, circles, essays, replies, collects,
				follows, hospitals, branches, faculties, doctors, comments, votes, bodies, symptoms, diseases, drugs })
			m.clear();
		members.clear();
		supports.clear();
		unread.clear();
		feedback.clear();
		nextId = 1000;
		release("1.0", "Bug fixes and improvements.", false);
		Seed.fill();
	}

	static synchronized String lastCode(String mobile) {
		return sms.get(mobile);
	}

	static synchronized String userField(String login, String field) {
		for (User u : users.values())
			if (login.equals(u.login))
				try {
					return String.valueOf(User.class.getDeclaredField(field).get(u));
				} catch (ReflectiveOperationException e) {
					throw new IllegalArgumentException(field, e);
				}
		return null;
	}

	static synchronized List<String[]> feedback() {
		return new ArrayList<String[]>(feedback);
	}

	static synchronized int addCircle(String name) {
		Circle c = new Circle();
		c.id = ++nextId;
		c.name = name;
		c.picture = picture("circle" + c.id, 0x40a060);
		circles.put(c.id, c);
		return c.id;
	}

	static synchronized void release(String newEdition, String newNotes, boolean newForce) {
		edition = newEdition;
		notes = newNotes;
		force = newForce;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ZipOutputStream zip = new ZipOutputStream(out);
			zip.putNextEntry(new ZipEntry("release.txt"));
			zip.write(("health " + edition + "\n" + notes + "\n").getBytes("UTF-8"));
			zip.close();
			apk = out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	static synchronized byte[] apk(String name) {
		return name.equals(apkName()) ? apk : null;
	}

	private static String apkName() {
		return "health-" + edition + ".apk";
	}

	static synchronized String call(JSONObject env, List<StubServer.Part> files) throws JSONException {
		String api = env.optString("api_name");
		JSONObject p = env.optJSONObject("params");
		if (p == null)
			p = new JSONObject();
		if (api.equals("api.app.version"))
			return version(p.optString("version_num")).toString();
		try {
			return handle(api, p, viewer(env), files, env.optString("device_id")).toString();
		} catch (Fail f) {
			return new JSONObject().put("ret_code", f.code).put("ret_info", f.getMessage()).toString();
		}
	}

	/** The caller: a valid session, else a user id that has an active login. */
	private static User viewer(JSONObject env) {
		Integer id = sessions.get(env.optString("session_id"));
		if (id == null && sessions.containsValue(env.optInt("user_id", -1)))
			id = env.optInt("user_id");
		return id == null ? null : users.get(id);
	}

	private static User login(User viewer) {
		if (viewer == null)
			throw new Fail(407, "Please log in");
		return viewer;
	}

	private static <T> T need(T found) {
		if (found == null)
			throw new Fail(404, "Not found");
		return found;
	}

	private static JSONObject handle(String api, JSONObject p, User v, List<StubServer.Part> files, String device)
			throws JSONException {
		int id = p.optInt("id");
		boolean undo = "1".equals(p.optString("type"));
		List<JSONObject> list = new ArrayList<JSONObject>();
		switch (api) {
		case "api.user.new.login": {
			String name = p.optString("login_name");
			for (User u : users.values())
				if ((name.equals(u.login) || name.equals(u.mobile)) && u.pass.equalsIgnoreCase(p.optString("login_password"))) {
					String session = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
					sessions.put(session, u.id);
					devices.put(session, device.isEmpty() ? p.optString("client_mobile") : device);
					return ok("Logged in").put("session_id", session).put("user", new JSONObject().put("id", u.id)
							.put("login_name", u.login).put("real_name", u.name).put("province", u.province)
							.put("city", u.city).put("sex", u.sex).put("mobile", u.mobile).put("score", u.score)
							.put("label", u.label).put("push", u.push));
				}
			throw new Fail(401, "Wrong name or password");
		}
		case "api.user.regist": {
			String mobile = p.optString("mobile");
			useCode(mobile, p.optString("verification_code"));
			if (byMobile(mobile) != null)
				throw new Fail(409, "Mobile already registered");
			User u = new User();
			u.id = ++nextId;
			u.login = u.mobile = mobile;
			u.name = p.optString("nick_name");
			u.pass = sha256(p.optString("password"));
			users.put(u.id, u);
			codes.remove(mobile);
			return ok("Registered");
		}
		case "api.user.getVerification": {
			String mobile = p.optString("mobile");
			if (!mobile.matches("\\d{11}"))
				throw new Fail(400, "Invalid mobile number");
			String code = sixDigits();
			codes.put(mobile, new String[] { code, String.valueOf(System.currentTimeMillis()) });
			sendSms(mobile, code, "Your verification code is " + code);
			return ok("Code sent");
		}
		case "api.user.reset.password": {
			User u = byMobile(p.optString("mobile"));
			if (u == null)
				throw new Fail(404, "Mobile not registered");
			String pass = sixDigits();
			u.pass = sha256(pass);
			sendSms(u.mobile, pass, "Your new password is " + pass);
			return ok("成功");
		}
		case "api.user.update": {
			User u = login(v);
			if (p.has("verification_code")) {
				String mobile = p.optString("mobile");
				useCode(mobile, p.optString("verification_code"));
				User other = byMobile(mobile);
				if (other != null && other != u)
					throw new Fail(409, "Mobile already registered");
				u.mobile = mobile;
				codes.remove(mobile);
				return ok("Mobile bound");
			}
			if (p.has("nick_name"))
				u.name = p.optString("nick_name");
			if (p.has("sex"))
				u.sex = p.optString("sex");
			if (p.has("label"))
				u.label = p.optString("label");
			return ok("Saved");
		}
		case "api.user.update.picture": {
			User u = login(v);
			if (files.isEmpty())
				throw new Fail(400, "No file");
			u.picture = store(files.get(0));
			return ok("Saved").put("file_path", u.picture);
		}
		case "api.user.update.password": {
			User u = login(v);
			if (!u.pass.equalsIgnoreCase(p.optString("old_password")))
				throw new Fail(401, "Wrong password");
			u.pass = p.optString("new_password");
			return ok("Password changed");
		}
		case "api.user.login.out":
			sessions.values().removeAll(Collections.singleton(login(v).id));
			devices.keySet().retainAll(sessions.keySet());
			return ok("Logged out");
		case "api.user.push.switch":
			login(v).push = "1".equals(p.optString("type")) ? "1" : "0";
			return ok("Saved");
		case "api.user.feedback":
			feedback.add(new String[] { v == null ? "" : String.valueOf(v.id), p.optString("content"),
					p.optString("contact_way"), date(System.currentTimeMillis()) });
			return ok("Thanks for your feedback");
		case "api.user.center": {
			User u = login(v);
			int supportCount = 0, replyCount = 0, newReplies = 0, newFans = 0;
			for (String s : supports) {
				String[] k = s.split(":");
				int target = Integer.parseInt(k[2]);
				if (k[1].equals("e") ? essays.get(target).author == u.id : replies.get(target).author == u.id)
					supportCount++;
			}
			for (Reply r : replies.values())
				if (receives(u, r)) {
					replyCount++;
					if (unread.contains(u.id + ":" + r.id))
						newReplies++;
				}
			for (Map.Entry<String, Boolean> f : follows.entrySet())
				if (f.getKey().endsWith(":" + u.id) && f.getValue())
					newFans++;
			for (Essay e : newest(essays.values()))
				if (follows.containsKey(u.id + ":" + e.author) && list.size() < 20) {
					User a = users.get(e.author);
					list.add(new JSONObject().put("id", e.id).put("name", e.title).put("title", e.title)
							.put("content", summary(e)).put("date", date(e.time)).put("rc", replyCount(e))
							.put("vc", e.vc).put("user_id", a.id).put("user_name", a.name).put("user_photo", a.picture));
				}
			JSONObject user = new JSONObject().put("id", u.id).put("name", u.name).put("pictrue", u.picture)
					.put("sex", u.sex).put("label", u.label).put("support_count", supportCount)
					.put("essay_count", essaysOf(u.id).size()).put("attent_count", followees(u.id).size())
					.put("fans_count", fans(u.id).size()).put("collect_count", collected(u.id).size())
					.put("reply_count", replyCount).put("message_count", list.size()).put("new_fans_count", newFans)
					.put("new_reply_count", newReplies);
			return ok("OK").put("user", user).put("list", new JSONArray(list));
		}
		case "api.user.fans.detail": {
			login(v);
			User u = need(users.get(id));
			int supportCount = 0, circleCount = 0;
			for (String s : supports) {
				String[] k = s.split(":");
				int target = Integer.parseInt(k[2]);
				if (k[1].equals("e") ? essays.get(target).author == u.id : replies.get(target).author == u.id)
					supportCount++;
			}
			for (Circle c : circles.values())
				if (members.contains(u.id + ":" + c.id))
					circleCount++;
			for (Essay e : essaysOf(u.id))
				if (list.size() < 20)
					list.add(new JSONObject().put("id", e.id).put("name", circles.get(e.circle).name)
							.put("title", e.title).put("date", date(e.time)).put("rc", replyCount(e)).put("vc", e.vc));
			JSONObject user = new JSONObject().put("id", u.id).put("name", u.name).put("pictrue", u.picture)
					.put("sex", u.sex).put("label", u.label).put("is_attention", flag(follows.containsKey(v.id + ":" + u.id)))
					.put("support_count", supportCount).put("essay_count", essaysOf(u.id).size())
					.put("circle_count", circleCount).put("attention_count", followees(u.id).size())
					.put("fans_count", fans(u.id).size());
			return ok("OK").put("user", user).put("list", new JSONArray(list));
		}
		case "api.attention.user": {
			login(v);
			User u = need(users.get(id));
			if (u == v)
				throw new Fail(400, "You cannot follow yourself");
			if (undo) {
				follows.remove(v.id + ":" + u.id);
				return ok("Unfollowed");
			}
			if (!follows.containsKey(v.id + ":" + u.id)) {
				follows.put(v.id + ":" + u.id, true);
				notify(u, new JSONObject().put("type", "fans").put("user_id", v.id).put("content", v.name + " follows you"));
			}
			return ok("关注成功");
		}
		case "api.user.attention":
		case "api.user.fans": {
			login(v);
			User u = need(users.get(id > 0 ? id : v.id));
			boolean own = u == v, fansList = api.equals("api.user.fans");
			for (int other : fansList ? fans(u.id) : followees(u.id)) {
				User o = users.get(other);
				String key = o.id + ":" + u.id;
				list.add(new JSONObject().put("id", o.id).put("name", o.name).put("photo", o.picture)
						.put("is_read", fansList && own && follows.get(key) ? "1" : "0"));
				if (fansList && own)
					follows.put(key, false);
			}
			return page(p, list, "list");
		}
		case "api.user.circle": {
			login(v);
			int user = id > 0 ? id : v.id;
			for (Circle c : circles.values())
				if (members.contains(user + ":" + c.id))
					list.add(circle(c, v));
			return page(p, list, "list");
		}
		case "api.user.essay":
			for (Essay e : essaysOf(login(v).id))
				list.add(new JSONObject().put("id", e.id).put("circle_id", e.circle).put("name", circles.get(e.circle).name)
						.put("title", e.title).put("content", summary(e)).put("date", date(e.time))
						.put("is_verify", "0").put("rc", replyCount(e)).put("vc", e.vc));
			return page(p, list, "list");
		case "api.user.reply.list": {
			User u = login(v);
			for (Reply r : newest(replies.values()))
				if (receives(u, r)) {
					Essay e = essays.get(r.essay);
					User a = users.get(r.author);
					list.add(new JSONObject().put("user_id", u.id).put("user_name", u.name).put("essay_id", e.id)
							.put("essay_title", e.title).put("essay_content", summary(e)).put("essay_date", date(e.time))
							.put("reply_id", r.id).put("reply_content", r.content).put("reply_photo", r.path)
							.put("reply_date", date(r.time)).put("reply_user_id", a.id).put("reply_user_name", a.name)
							.put("reply_user_photo", a.picture).put("sc", supportCount("r", r.id)));
					unread.remove(u.id + ":" + r.id);
				}
			return page(p, list, "list");
		}
		case "api.user.collect.list": {
			User u = login(v);
			List<Integer> ids = collected(u.id);
			Collections.reverse(ids);
			for (int essayId : ids) {
				Essay e = essays.get(essayId);
				User a = users.get(e.author);
				list.add(new JSONObject().put("id", e.id).put("essay_id", e.id).put("user_id", a.id).put("name", a.name)
						.put("image", a.picture).put("title", e.title).put("content", summary(e)).put("type", e.label)
						.put("narrow", e.narrow).put("date", date(collects.get(u.id + ":" + e.id)))
						.put("rc", replyCount(e)).put("vc", e.vc).put("is_delete", "1"));
			}
			return page(p, list, "list");
		}
		case "api.circle.list":
		case "api.circle.all.list": {
			List<Circle> all = new ArrayList<Circle>(circles.values());
			if (api.equals("api.circle.list")) {
				List<Circle> mine = new ArrayList<Circle>();
				for (Circle c : all)
					if (v != null && members.contains(v.id + ":" + c.id))
						mine.add(c);
				if (mine.isEmpty())
					Collections.sort(all, new Comparator<Circle>() {
						@Override
						public int compare(Circle a, Circle b) {
							return memberCount(b) - memberCount(a);
						}
					});
				else
					all = mine;
			}
			for (Circle c : all)
				list.add(circle(c, v));
			return page(p, list, "list");
		}
		case "api.circle.join": {
			String key = login(v).id + ":" + need(circles.get(id)).id;
			if (undo)
				members.remove(key);
			else
				members.add(key);
			return ok(undo ? "Left the circle" : "Joined the circle");
		}
		case "api.essay.list":
		case "api.essay.search": {
			Circle c = need(circles.get(id));
			String keyword = p.optString("keyword").toLowerCase();
			boolean narrow = "1".equals(p.optString("narrow"));
			List<Essay> found = new ArrayList<Essay>();
			for (Essay e : newest(essays.values()))
				if (e.circle == c.id && (!narrow || "1".equals(e.narrow))
						&& (e.title.toLowerCase().contains(keyword) || summary(e).toLowerCase().contains(keyword)))
					found.add(e);
			if (api.equals("api.essay.list")) {
				Collections.sort(found, new Comparator<Essay>() {
					@Override
					public int compare(Essay a, Essay b) {
						return b.top.compareTo(a.top);
					}
				});
				if (p.optInt("page") == 0)
					c.vc++;
			}
			for (Essay e : found) {
				User a = users.get(e.author);
				list.add(new JSONObject().put("id", e.id).put("issue_id", a.id).put("issue_name", a.name)
						.put("issue_photo", a.picture).put("top", e.top).put("title", e.title).put("content", summary(e))
						.put("label", e.label).put("narrow", e.narrow).put("date", date(e.time))
						.put("rc", replyCount(e)).put("vc", e.vc));
			}
			return page(p, list, "list");
		}
		case "api.new.essay.detail": {
			Essay e = need(essays.get(id));
			if (p.optInt("page") == 0)
				e.vc++;
			User a = users.get(e.author);
			JSONObject essay = new JSONObject().put("id", e.id).put("issue_id", a.id).put("issue_name", a.name)
					.put("issue_photo", a.picture).put("date", date(e.time)).put("sc", supportCount("e", e.id))
					.put("is_support", flag(v != null && supports.contains(v.id + ":e:" + e.id)))
					.put("is_collect", flag(v != null && collects.containsKey(v.id + ":" + e.id))).put("title", e.title)
					.put("rc", replyCount(e)).put("vc", e.vc).put("content_list", e.content);
			for (Reply r : replies.values())
				if (r.essay == e.id && (!"1".equals(p.optString("type")) || r.author == e.author))
					list.add(reply(r, v));
			return page(p, list, "list").put("essay", essay);
		}
		case "api.new.essay.issue": {
			User u = login(v);
			Circle c = need(circles.get(id));
			Essay e = essay(c.id, u.id, p.optString("title"), p.optString("content"));
			if (!p.optString("label").isEmpty())
				e.label = p.optString("label");
			for (StubServer.Part f : files) {
				int[] size = size(f.data);
				e.content.put(new JSONObject().put("type", "1").put("picture", store(f)).put("width", size[0])
						.put("height", size[1]));
			}
			return ok("Posted");
		}
		case "api.new.essay.reply": {
			User u = login(v);
			Essay e = need(essays.get(id));
			int quote = p.optInt("quote_id");
			if (quote != 0 && (replies.get(quote) == null || replies.get(quote).essay != e.id))
				throw new Fail(404, "Not found");
			Reply r = reply(e.id, u.id, p.optString("content"), quote);
			if (!files.isEmpty()) {
				int[] size = size(files.get(0).data);
				r.path = store(files.get(0));
				r.width = size[0];
				r.height = size[1];
			}
			return ok("Replied");
		}
		case "api.user.support": {
			String kind = "1".equals(p.optString("flag")) ? "r" : "e";
			need(kind.equals("e") ? essays.get(id) : replies.get(id));
			String key = login(v).id + ":" + kind + ":" + id;
			if (undo)
				supports.remove(key);
			else
				supports.add(key);
			return ok("OK");
		}
		case "api.essay.collect": {
			need(essays.get(id));
			String key = login(v).id + ":" + id;
			if (undo)
				collects.remove(key);
			else if (!collects.containsKey(key))
				collects.put(key, System.currentTimeMillis());
			return ok(undo ? "Removed from collection" : "Collected");
		}
		case "api.hospital.near.list": {
			final double lon = p.optDouble("longitude"), lat = p.optDouble("latitude");
			int radius = p.optInt("flag") > 0 ? p.optInt("flag") : 1000;
			List<Hospital> near = new ArrayList<Hospital>();
			for (Hospital h : hospitals.values())
				if (distance(h, lon, lat) <= radius)
					near.add(h);
			Collections.sort(near, new Comparator<Hospital>() {
				@Override
				public int compare(Hospital a, Hospital b) {
					return Double.compare(distance(a, lon, lat), distance(b, lon, lat));
				}
			});
			for (Hospital h : near)
				list.add(new JSONObject().put("id", h.id).put("register", 1).put("level", h.level)
						.put("name", h.name).put("address", h.address).put("logo", h.logo).put("tel", h.tel)
						.put("longitude", String.valueOf(h.lon)).put("latitude", String.valueOf(h.lat))
						.put("distance", (int) Math.round(distance(h, lon, lat))));
			return page(p, list, "hospitalList");
		}
		case "api.hospital.detail": {
			Hospital h = need(hospitals.get(id));
			JSONArray branch = new JSONArray();
			for (Map.Entry<Integer, String[]> b : branches.entrySet())
				if (b.getValue()[0].equals(String.valueOf(h.id)))
					branch.put(new JSONObject().put("id", b.getKey()).put("name", b.getValue()[1]));
			return ok("OK").put("hospital", new JSONObject().put("id", h.id).put("name", h.name)
					.put("instruction_img", h.img).put("tel", h.tel).put("webSite", h.web).put("address", h.address)
					.put("description", h.desc)).put("branch", branch);
		}
		case "api.hospital.faculty.list":
			for (Map.Entry<Integer, String[]> f : faculties.entrySet())
				if (f.getValue()[0].equals(p.optString("hospital_id")))
					list.add(new JSONObject().put("id", f.getKey()).put("name", f.getValue()[1]));
			return page(p, list, "list");
		case "api.doctor.list.faculty":
		case "api.doctor.list.name":
			for (Doctor d : doctors.values())
				if (api.equals("api.doctor.list.faculty") ? d.faculty == p.optInt("faculty_id")
						: faculties.get(d.faculty)[0].equals(p.optString("hospital_id"))
								&& d.name.toLowerCase().contains(p.optString("keyword").toLowerCase()))
					list.add(new JSONObject().put("doctor", new JSONObject().put("id", d.id).put("name", d.name)
							.put("sex", d.sex).put("photo", d.photo).put("s_photo", d.photo).put("position", d.position)
							.put("especial_skill", d.skill).put("place", faculties.get(d.faculty)[1])
							.put("timeStr", d.time).put("register_fee", d.fee)));
			return page(p, list, "list");
		case "api.hospital.comment.list":
			for (Comment c : newest(comments.values()))
				if (c.hospital == p.optInt("hospital_id")) {
					User a = users.get(c.user);
					String vote = v == null ? null : votes.get(v.id + ":" + c.id);
					list.add(new JSONObject().put("id", c.id).put("user_image", a.picture).put("user_id", a.id)
							.put("content", c.content).put("create_time", date(c.time)).put("isVerify", c.verify)
							.put("login_name", a.name).put("useful_count", votes(c.id, "0"))
							.put("un_useful_count", votes(c.id, "1")).put("useful_flag", flag("0".equals(vote)))
							.put("un_useful_flag", flag("1".equals(vote))));
				}
			return page(p, list, "list");
		case "api.hospital.comment":
			comment(need(hospitals.get(p.optInt("hospital_id"))).id, login(v).id, p.optString("content"), false);
			return ok("Comment posted");
		case "api.hospital.comment.operation":
			votes.put(login(v).id + ":" + need(comments.get(id)).id, undo ? "1" : "0");
			return ok("OK");
		case "api.disease.detail": {
			Disease d = need(diseases.get(id));
			return ok("OK").put("disease", new JSONObject().put("id", d.id).put("name", d.name)
					.put("introduction", d.intro).put("class_name", d.className).put("concurrent", d.concurrent)
					.put("prevention", d.prevention).put("treatment", d.treatment));
		}
		case "api.drug.detail": {
			String[] d = need(drugs.get(id));
			JSONObject drug = new JSONObject().put("id", id);
			for (int i = 0; i < DRUG_KEYS.length; i++)
				drug.put(DRUG_KEYS[i], d[i]);
			return ok("OK").put("drug", drug);
		}
		case "api.check.body.list":
			for (Map.Entry<Integer, String> b : bodies.entrySet())
				list.add(new JSONObject().put("id", b.getKey()).put("name", b.getValue()));
			return page(p, list, "list");
		case "api.check.symptom.list":
			for (Symptom s : symptoms.values())
				if (s.body == id)
					list.add(new JSONObject().put("id", s.id).put("symptom", s.name).put("have_question", s.questions ? "1" : "0"));
			return page(p, list, "list");
		case "api.check.question.list": {
			Symptom s = need(symptoms.get(id));
			JSONArray questions = new JSONArray();
			for (int q = 1; s.questions && q <= QUESTIONS.length; q++) {
				JSONArray options = new JSONArray();
				for (int o = 1; o < QUESTIONS[q - 1].length; o++)
					options.put(new JSONObject().put("id", s.id * 100 + q * 10 + o).put("content", QUESTIONS[q - 1][o]).put("seq", o));
				questions.put(new JSONObject().put("id", s.id * 10 + q).put("title", QUESTIONS[q - 1][0]).put("seq", q)
						.put("list1", options));
			}
			return ok("OK").put("list", questions);
		}
		case "api.check.disease.list":
			return possibleDiseases(p, list);
		default:
			throw new Fail(400, "Unknown api " + api);
		}
	}

	/**
	 * Diseases linked to the chosen symptoms, ranked by matched symptoms, then matched options. Option 2 of question
	 * 1 (lasting) points at the symptom's non-urgent diseases, option 2 of question 2 (severe) at its urgent ones.
	 */
	private static JSONObject possibleDiseases(JSONObject p, List<JSONObject> list) throws JSONException {
		List<Integer> symptomIds = ids(p.opt("symptom_id_list")), optionIds = ids(p.opt("question_option_id_list"));
		if (symptomIds.isEmpty())
			throw new Fail(400, "Choose a symptom");
		final Map<Integer, int[]> score = new LinkedHashMap<Integer, int[]>();
		for (int sid : symptomIds) {
			Symptom s = symptoms.get(sid);
			for (int d = 0; s != null && d < s.diseases.length; d++) {
				int[] sc = score.get(s.diseases[d]);
				if (sc == null)
					score.put(s.diseases[d], sc = new int[2]);
				sc[0]++;
				boolean hurry = diseases.get(s.diseases[d]).hurry;
				if (optionIds.contains(s.id * 100 + (hurry ? 22 : 12)))
					sc[1]++;
			}
		}
		List<Integer> ranked = new ArrayList<Integer>(score.keySet());
		Collections.sort(ranked, new Comparator<Integer>() {
			@Override
			public int compare(Integer a, Integer b) {
				int[] x = score.get(a), y = score.get(b);
				return x[0] != y[0] ? y[0] - x[0] : y[1] - x[1];
			}
		});
		for (int d : ranked)
			list.add(new JSONObject().put("id", d).put("name", diseases.get(d).name).put("is_hurry", diseases.get(d).hurry ? "1" : "0"));
		return page(p, list, "list");
	}

	/** Ids from a JSON array, a JSON-array string or a comma list. */
	private static List<Integer> ids(Object value) {
		List<Integer> ids = new ArrayList<Integer>();
		String text = value == null ? "" : value.toString().replaceAll("[\\[\\]\" ]", "");
		for (String s : text.split(","))
			if (s.matches("\\d+"))
				ids.add(Integer.valueOf(s));
		return ids;
	}

	private static JSONObject version(String have) throws JSONException {
		JSONObject model = new JSONObject().put("edition", edition).put("link", StubServer.base + "/download/" + apkName())
				.put("content", notes).put("is_update", force && older(have, edition) ? "1" : "0");
		return new JSONObject().put("return_code", 0).put("return_params", new JSONObject().put("model", model));
	}

	/** Compares dotted version names part by part (numbers as numbers). */
	private static boolean older(String have, String latest) {
		String[] a = have.split("\\."), b = latest.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			String x = i < a.length ? a[i] : "0", y = i < b.length ? b[i] : "0";
			int c = x.matches("\\d+") && y.matches("\\d+") ? Long.valueOf(x).compareTo(Long.valueOf(y)) : x.compareTo(y);
			if (c != 0)
				return c < 0;
		}
		return false;
	}

	static JSONObject ok(String info) throws JSONException {
		return new JSONObject().put("ret_code", 200).put("ret_info", info);
	}

	private static JSONObject page(JSONObject p, List<JSONObject> all, String key) throws JSONException {
		int page = Math.max(0, p.optInt("page")), size = p.optInt("page_size", 20);
		if (size <= 0)
			size = 20;
		JSONArray array = new JSONArray();
		for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++)
			array.put(all.get(i));
		return ok("OK").put(key, array).put("page", page).put("page_size", size).put("total", all.size())
				.put("is_end", (page + 1) * size >= all.size() ? 1 : 0);
	}

	private static JSONObject circle(Circle c, User v) throws JSONException {
		JSONArray content = new JSONArray();
		int essayCount = 0;
		for (Essay e : newest(essays.values()))
			if (e.circle == c.id && essayCount++ < 3)
				content.put(new JSONObject().put("essay_id", e.id).put("essay_title", e.title).put("essay_content", summary(e)));
		return new JSONObject().put("id", c.id).put("name", c.name).put("picture", c.picture).put("vc", c.vc)
				.put("ec", essayCount).put("mc", memberCount(c)).put("join", flag(v != null && members.contains(v.id + ":" + c.id)))
				.put("content", content);
	}

	private static JSONObject reply(Reply r, User v) throws JSONException {
		User a = users.get(r.author);
		JSONObject o = new JSONObject().put("id", r.id).put("reply_id", a.id).put("reply_name", a.name)
				.put("reply_photo", a.picture).put("date", date(r.time)).put("sc", supportCount("r", r.id))
				.put("is_support", flag(v != null && supports.contains(v.id + ":r:" + r.id))).put("reply_path", r.path)
				.put("reply_path_width", r.width).put("reply_path_height", r.height).put("floor", "#" + r.floor)
				.put("content", r.content);
		Reply q = replies.get(r.quote);
		if (q != null) {
			User qa = users.get(q.author);
			o.put("reply_content", new JSONObject().put("quote_id", q.id).put("quote_name", qa.name)
					.put("quote_photo", qa.picture).put("quote_content", q.content).put("quote_path", q.path)
					.put("quote_date", date(q.time)).put("quoto_floor", "#" + q.floor));
		}
		return o;
	}

	static Essay essay(int circle, int author, String title, String text) throws JSONException {
		Essay e = new Essay();
		e.id = ++nextId;
		e.circle = circle;
		e.author = author;
		e.title = title;
		e.time = System.currentTimeMillis();
		e.content.put(new JSONObject().put("type", "0").put("text", text));
		essays.put(e.id, e);
		return e;
	}

	/** A new reply: unread for the essay's author and the quoted reply's author, who are told by push. */
	static Reply reply(int essay, int author, String content, int quote) throws JSONException {
		Reply r = new Reply();
		r.id = ++nextId;
		r.essay = essay;
		r.author = author;
		r.content = content;
		r.quote = quote;
		r.time = System.currentTimeMillis();
		for (Reply other : replies.values())
			if (other.essay == essay)
				r.floor = Math.max(r.floor, other.floor);
		r.floor++;
		replies.put(r.id, r);
		Set<Integer> told = new HashSet<Integer>();
		for (int target : new int[] { essays.get(essay).author, quote == 0 ? author : replies.get(quote).author })
			if (target != author && told.add(target)) {
				unread.add(target + ":" + r.id);
				notify(users.get(target), new JSONObject().put("type", "reply").put("essay_id", essay)
						.put("content", users.get(author).name + " replied: " + content.replaceAll("\\s+", " ")));
			}
		return r;
	}

	static void comment(int hospital, int user, String content, boolean verify) {
		Comment c = new Comment();
		c.id = ++nextId;
		c.hospital = hospital;
		c.user = user;
		c.content = content;
		c.time = System.currentTimeMillis();
		c.verify = verify;
		comments.put(c.id, c);
	}

	/** Sends a push message to the devices of the user's active logins, when the user has push on. */
	private static void notify(User u, JSONObject message) {
		if (!"1".equals(u.push))
			return;
		for (Map.Entry<String, Integer> s : sessions.entrySet())
			if (s.getValue() == u.id)
				StubServer.push(devices.get(s.getKey()), message.toString());
	}

	/** A reply the user receives: on the user's essay or quoting the user's reply, not written by the user. */
	private static boolean receives(User u, Reply r) {
		Reply q = replies.get(r.quote);
		return r.author != u.id && (essays.get(r.essay).author == u.id || q != null && q.author == u.id);
	}

	private static <T> List<T> newest(java.util.Collection<T> values) {
		List<T> list = new ArrayList<T>(values);
		Collections.reverse(list);
		return list;
	}

	private static List<Essay> essaysOf(int user) {
		List<Essay> list = new ArrayList<Essay>();
		for (Essay e : newest(essays.values()))
			if (e.author == user)
				list.add(e);
		return list;
	}

	private static List<Integer> followees(int user) {
		List<Integer> list = new ArrayList<Integer>();
		for (String f : follows.keySet())
			if (f.startsWith(user + ":"))
				list.add(Integer.valueOf(f.split(":")[1]));
		return list;
	}

	private static List<Integer> fans(int user) {
		List<Integer> list = new ArrayList<Integer>();
		for (String f : follows.keySet())
			if (f.endsWith(":" + user))
				list.add(Integer.valueOf(f.split(":")[0]));
		return list;
	}

	private static List<Integer> collected(int user) {
		List<Integer> list = new ArrayList<Integer>();
		for (String c : collects.keySet())
			if (c.startsWith(user + ":"))
				list.add(Integer.valueOf(c.split(":")[1]));
		return list;
	}

	private static int memberCount(Circle c) {
		int n = 0;
		for (String m : members)
			if (m.endsWith(":" + c.id))
				n++;
		return n;
	}

	private static int replyCount(Essay e) {
		int n = 0;
		for (Reply r : replies.values())
			if (r.essay == e.id)
				n++;
		return n;
	}

	private static int supportCount(String kind, int id) {
		int n = 0;
		for (String s : supports)
			if (s.endsWith(":" + kind + ":" + id))
				n++;
		return n;
	}

	private static int votes(int comment, String type) {
		int n = 0;
		for (Map.Entry<String, String> vote : votes.entrySet())
			if (vote.getKey().endsWith(":" + comment) && vote.getValue().equals(type))
				n++;
		return n;
	}

	/** The essay's text pieces joined. */
	private static String summary(Essay e) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < e.content.length(); i++)
			if ("0".equals(e.content.optJSONObject(i).optString("type")))
				text.append(e.content.optJSONObject(i).optString("text"));
		return text.toString();
	}

	private static String flag(boolean yes) {
		return yes ? "0" : "1";
	}

	private static User byMobile(String mobile) {
		for (User u : users.values())
			if (mobile.equals(u.mobile))
				return u;
		return null;
	}

	/** Checks the latest code sent to the mobile; codes are valid for 10 minutes. */
	private static void useCode(String mobile, String code) {
		String[] sent = codes.get(mobile);
		if (sent == null || !sent[0].equals(code) || System.currentTimeMillis() - Long.parseLong(sent[1]) > 600000)
			throw new Fail(403, "Wrong or expired verification code");
	}

	private static void sendSms(String mobile, String secret, String text) {
		sms.put(mobile, secret);
		System.out.println("[stubserver] SMS to " + mobile + ": " + text);
	}

	private static String sixDigits() {
		return String.format("%06d", random.nextInt(1000000));
	}

	static String sha256(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8")))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static String date(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
	}

	/** Metres between a hospital and a point (haversine). */
	private static double distance(Hospital h, double lon, double lat) {
		double dLat = Math.toRadians(h.lat - lat), dLon = Math.toRadians(h.lon - lon);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(h.lat)) * Math.pow(Math.sin(dLon / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(a));
	}

	/** Stores an uploaded file under /files/ and returns its URL. */
	private static String store(StubServer.Part f) {
		String name = "u" + (++nextId) + "_" + f.name.replaceAll("[^A-Za-z0-9._-]", "_");
		StubServer.files.put(name, f.data);
		return StubServer.base + "/files/" + name;
	}

	/** Width and height of an image, or 0, 0 when it cannot be read. */
	private static int[] size(byte[] data) {
		try {
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
			if (image != null)
				return new int[] { image.getWidth(), image.getHeight() };
		} catch (IOException e) {
			// not an image
		}
		return new int[2];
	}

	/** A small one-colour PNG served at /files/seed/<name>.png; returns its URL. */
	static String picture(String name, int rgb) {
		BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 48; x++)
			for (int y = 0; y < 48; y++)
				image.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		StubServer.files.put("seed/" + name + ".png", out.toByteArray());
		return StubServer.base + "/files/seed/" + name + ".png";
	}
}
