/*
 * Stands in for the app's own server: the seed data it starts with.
 * Seed logins (password 123456; login name = mobile): 13800000001 Tom (id 1), 13800000002 Lucy (id 2),
 * 13800000003 Jack (id 3). Tom follows Lucy and Jack and has them as 2 new fans.
 * Hospitals lie near lon 104.0665 / lat 30.6573, the position the Baidu location stand-in reports.
 * Body part ids 1-8 (head, neck, chest, abdomen, back/waist, arm, leg, skin) are the <area> ids of res/xml.
 * Disease ids 101-112 and drug ids 201-208 are the disease_id / medicine_id rows of res/raw/health.
 */
package stubserver;

import org.json.JSONException;

final class Seed {
	private static final String[] USERS = { "Tom|M|Keep walking", "Lucy|F|Eat well, sleep well", "Jack|M|" };
	private static final String[] CIRCLES = { "Diabetes", "Hypertension", "Pregnancy" };
	/** circle|author|narrow|top|title|text */
	private static final String[] ESSAYS = {
			"1|2|1|0|Diet for blood sugar control|Eat more vegetables and whole grains, and fewer sweets.",
			"1|3|1|1|Choosing a blood sugar meter|Look for a meter with cheap strips and a clear screen.",
			"1|1|0|0|My blood sugar log|Morning 6.1, after lunch 7.8. Walking after meals helps.",
			"1|1|0|0|Exercise notes|Thirty minutes of brisk walking five days a week.",
			"2|2|0|0|Less salt at home|We cook with half the salt now and use herbs instead.",
			"2|3|0|0|Checking blood pressure at home|Measure at the same time each morning, seated and rested." };
	/** name|level|address|lon|lat */
	private static final String[] HOSPITALS = { "City First Hospital|Grade III Class A|1 Renmin Road|104.0665|30.6600",
			"West District Hospital|Grade II Class A|8 Wenwu Road|104.0749|30.6573",
			"Riverside Hospital||22 Binjiang Road|104.0665|30.6348" };
	/** hospital|name */
	private static final String[] FACULTIES = { "1|Internal Medicine", "1|Surgery", "1|Pediatrics", "2|Cardiology",
			"2|Dermatology", "3|Emergency" };
	/** faculty|name|sex|position|skill|schedule (entries with 六/日 are weekend days)|fee */
	private static final String[] DOCTORS = {
			"1|Zhang Wei|M|Chief Physician|Diabetes and thyroid|周一上午,周三下午,周六上午|15",
			"1|Li Na|F|Attending Physician|High blood pressure|周二上午,周四下午|10",
			"2|Zhang Li|F|Chief Surgeon|Abdominal surgery|周一下午,周五上午,周日上午|15",
			"2|Wang Qiang|M|Surgeon|Injuries and fractures|周三上午,周六下午|10",
			"3|Chen Jie|F|Pediatrician|Childhood asthma|周二下午,周四上午|10",
			"3|Liu Yang|M|Pediatrician|Newborn care|周一上午,周五下午|10",
			"4|Zhao Min|F|Cardiologist|Heart rhythm|周三上午,周六上午|15",
			"5|Sun Hao|M|Dermatologist|Eczema and allergy|周四上午,周日下午|10",
			"6|Zhou Lei|M|Emergency Physician|Acute care|周一上午,周二上午|10" };
	private static final String[] BODIES = { "Head", "Neck", "Chest", "Abdomen", "Back and waist", "Arm", "Leg", "Skin" };
	/** body|name|has questions|disease ids */
	private static final String[] SYMPTOMS = { "1|Headache|1|108,106,112", "1|Dizziness|0|106,112,102",
			"2|Neck pain|1|102,103", "2|Sore throat|0|103,111", "3|Chest pain|1|109,111", "3|Cough|0|103,111",
			"4|Stomach ache|1|105,101", "4|Nausea|0|105,101,108", "5|Low back pain|1|107,110", "5|Stiff back|0|107,102",
			"6|Arm numbness|1|102,112,109", "6|Joint pain|0|110,103", "7|Knee pain|1|110,107", "7|Leg weakness|0|112,107",
			"8|Itchy rash|1|104,103", "8|Fever|0|103,111" };
	/** id|urgent|name|class|introduction|complications|prevention|treatment */
	private static final String[] DISEASES = {
			"101|1|Appendicitis|Surgery|Inflammation of the appendix; the pain moves to the lower right abdomen.|Perforation, peritonitis.|See a doctor early for lasting belly pain.|Surgery to remove the appendix, antibiotics.",
			"102|0|Cervical Spondylosis|Orthopedics|Wear of the discs and joints of the neck.|Arm numbness, headache.|Good posture, neck exercises.|Physiotherapy, pain relief.",
			"103|0|Common Cold|Respiratory|A viral infection of the nose and throat.|Sinusitis, ear infection.|Wash hands, keep away from sick people.|Rest, fluids, fever relief.",
			"104|0|Eczema|Dermatology|Dry, itchy and inflamed skin.|Skin infection.|Moisturise, avoid irritants.|Emollients, steroid creams.",
			"105|0|Gastritis|Gastroenterology|Inflammation of the stomach lining.|Ulcer, bleeding.|Regular meals, less alcohol.|Antacids, acid blockers.",
			"106|0|Hypertension|Cardiology|Blood pressure that stays high.|Stroke, heart and kidney disease.|Less salt, exercise, a healthy weight.|Blood pressure medicines, lifestyle changes.",
			"107|0|Lumbar Disc Herniation|Orthopedics|A disc of the lower back presses on a nerve.|Sciatica, leg weakness.|Lift with the legs, keep the back strong.|Rest, physiotherapy, surgery if severe.",
			"108|0|Migraine|Neurology|Recurring throbbing headaches, often on one side.|Nausea, light sensitivity.|Regular sleep, avoid triggers.|Pain relief, preventive medicines.",
			"109|1|Myocardial Infarction|Cardiology|Blocked blood flow to the heart muscle.|Heart failure, arrhythmia.|No smoking, control blood pressure and lipids.|Emergency care: call an ambulance at once.",
			"110|0|Osteoarthritis|Orthopedics|Wear of joint cartilage with pain and stiffness.|Reduced mobility.|A healthy weight, staying active.|Exercise, pain relief, joint replacement.",
			"111|1|Pneumonia|Respiratory|An infection that inflames the air sacs of the lungs.|Respiratory failure, sepsis.|Vaccination, hand washing.|Antibiotics, oxygen if needed.",
			"112|1|Stroke|Neurology|Loss of blood flow to part of the brain.|Paralysis, loss of speech.|Control blood pressure, no smoking.|Emergency care: call an ambulance at once." };
	/** id|name|detail name|component|dosage|indication|contraindications|precautions|adverse reactions */
	private static final String[] DRUGS = {
			"201|Amoxicillin|Amoxicillin Capsules 250 mg|Amoxicillin|250-500 mg three times a day|Bacterial infections|Penicillin allergy|Finish the whole course|Rash, diarrhoea",
			"202|Aspirin|Aspirin Tablets 100 mg|Acetylsalicylic acid|100 mg once a day|Prevention of heart attack and stroke|Bleeding disorders, children under 16|Take with food|Stomach upset, bleeding",
			"203|Cetirizine|Cetirizine Tablets 10 mg|Cetirizine hydrochloride|10 mg once a day|Allergy, itchy skin|Severe kidney disease|May cause drowsiness|Drowsiness, dry mouth",
			"204|Ibuprofen|Ibuprofen Sustained-release Capsules 300 mg|Ibuprofen|300 mg twice a day|Pain, fever|Stomach ulcer|Take with food|Stomach pain, nausea",
			"205|Metformin|Metformin Tablets 500 mg|Metformin hydrochloride|500 mg two or three times a day|Type 2 diabetes|Severe kidney disease|Check kidney function|Nausea, diarrhoea",
			"206|Omeprazole|Omeprazole Capsules 20 mg|Omeprazole|20 mg once a day before breakfast|Gastritis, ulcer, reflux|Allergy to omeprazole|Long use needs review|Headache, diarrhoea",
			"207|Paracetamol|Paracetamol Tablets 500 mg|Paracetamol|500-1000 mg up to four times a day|Pain, fever|Severe liver disease|No more than 4 g a day|Liver damage in overdose",
			"208|Vitamin C|Vitamin C Tablets 100 mg|Ascorbic acid|100 mg once a day|Vitamin C deficiency|Kidney stones|Do not exceed the dose|Stomach upset" };

	private Seed() {
	}

	static void fill() {
		try {
			long now = System.currentTimeMillis(), hour = 3600000;
			for (int i = 1; i <= USERS.length; i++) {
				String[] f = USERS[i - 1].split("\\|", -1);
				Api.User u = new Api.User();
				u.id = i;
				u.login = u.mobile = "1380000000" + i;
				u.pass = Api.sha256("123456");
				u.name = f[0];
				u.sex = f[1];
				u.label = f[2];
				u.picture = Api.picture("user" + i, 0x4080c0 + i * 0x202020);
				u.province = "Sichuan";
				u.city = "Chengdu";
				Api.users.put(i, u);
			}
			Api.follows.put("2:1", true);
			Api.follows.put("3:1", true);
			Api.follows.put("1:2", false);
			Api.follows.put("1:3", false);
			for (int i = 1; i <= CIRCLES.length; i++) {
				Api.Circle c = new Api.Circle();
				c.id = i;
				c.name = CIRCLES[i - 1];
				c.picture = Api.picture("circle" + i, 0x40a060 + i * 0x301000);
				c.vc = 10 * i;
				Api.circles.put(i, c);
			}
			for (String m : new String[] { "1:1", "1:2", "2:1", "2:3", "3:1", "3:2" })
				Api.members.add(m);
			Api.Essay[] e = new Api.Essay[ESSAYS.length];
			for (int i = 0; i < ESSAYS.length; i++) {
				String[] f = ESSAYS[i].split("\\|");
				e[i] = Api.essay(Integer.parseInt(f[0]), Integer.parseInt(f[1]), f[4], f[5]);
				e[i].narrow = f[2];
				e[i].top = f[3];
				e[i].time = now - (48 - i) * hour;
				e[i].vc = 5 + i;
			}
			Api.Reply r1 = Api.reply(e[2].id, 2, "Nice log, keep it up.", 0);
			Api.Reply r2 = Api.reply(e[2].id, 3, "Agreed, walking works for me too.", r1.id);
			Api.Reply r3 = Api.reply(e[2].id, 1, "Thanks, I walk twenty minutes after dinner.", r2.id);
			Api.Reply r4 = Api.reply(e[0].id, 1, "Which whole grains do you like?", 0);
			Api.Reply[] rs = { r1, r2, r3, r4 };
			for (int i = 0; i < rs.length; i++)
				rs[i].time = now - (24 - i) * hour;
			for (String s : new String[] { "2:e:" + e[2].id, "3:e:" + e[2].id, "2:r:" + r3.id })
				Api.supports.add(s);
			Api.collects.put("1:" + e[0].id, now - 20 * hour);
			Api.collects.put("1:" + e[1].id, now - 19 * hour);
			for (int i = 1; i <= HOSPITALS.length; i++) {
				String[] f = HOSPITALS[i - 1].split("\\|");
				Api.Hospital h = new Api.Hospital();
				h.id = i;
				h.name = f[0];
				h.level = f[1];
				h.address = f[2];
				h.lon = Double.parseDouble(f[3]);
				h.lat = Double.parseDouble(f[4]);
				h.tel = "028-" + (1234560 + i) + "\uff1b028-" + (7654320 + i);
				h.logo = Api.picture("hospital" + i, 0xc04040 + i * 0x001830);
				h.img = Api.picture("guide" + i, 0xe0e0a0 - i * 0x101000);
				h.desc = "<p>" + f[0] + " is a general hospital with emergency care around the clock.</p>";
				StubServer.files.put("seed/hospital" + i + ".html", ("<html><body><h1>" + f[0] + "</h1>" + h.desc
						+ "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
				h.web = StubServer.base + "/files/seed/hospital" + i + ".html";
				Api.hospitals.put(i, h);
				Api.branches.put(i * 10 + 1, new String[] { String.valueOf(i), "North Branch" });
				Api.branches.put(i * 10 + 2, new String[] { String.valueOf(i), "South Branch" });
			}
			for (int i = 1; i <= FACULTIES.length; i++)
				Api.faculties.put(i, FACULTIES[i - 1].split("\\|"));
			for (int i = 1; i <= DOCTORS.length; i++) {
				String[] f = DOCTORS[i - 1].split("\\|");
				Api.Doctor d = new Api.Doctor();
				d.id = i;
				d.faculty = Integer.parseInt(f[0]);
				d.name = f[1];
				d.sex = f[2];
				d.position = f[3];
				d.skill = f[4];
				d.time = f[5];
				d.fee = f[6];
				d.photo = Api.picture("doctor" + i, 0x60a0a0 + i * 0x080808);
				Api.doctors.put(i, d);
			}
			Api.comment(1, 2, "Friendly nurses and short waiting times.", true);
			Api.comment(1, 3, "Clean wards, but parking is hard.", true);
			for (int i = 1; i <= BODIES.length; i++)
				Api.bodies.put(i, BODIES[i - 1]);
			for (int i = 1; i <= SYMPTOMS.length; i++) {
				String[] f = SYMPTOMS[i - 1].split("\\|");
				Api.Symptom s = new Api.Symptom();
				s.id = i;
				s.body = Integer.parseInt(f[0]);
				s.name = f[1];
				s.questions = f[2].equals("1");
				String[] ids = f[3].split(",");
				s.diseases = new int[ids.length];
				for (int k = 0; k < ids.length; k++)
					s.diseases[k] = Integer.parseInt(ids[k]);
				Api.symptoms.put(i, s);
			}
			for (String line : DISEASES) {
				String[] f = line.split("\\|");
				Api.Disease d = new Api.Disease();
				d.id = Integer.parseInt(f[0]);
				d.hurry = f[1].equals("1");
				d.name = f[2];
				d.className = f[3];
				d.intro = f[4];
				d.concurrent = f[5];
				d.prevention = f[6];
				d.treatment = f[7];
				Api.diseases.put(d.id, d);
			}
			for (String line : DRUGS) {
				String[] f = line.split("\\|");
				Api.drugs.put(Integer.valueOf(f[0]), java.util.Arrays.copyOfRange(f, 1, f.length));
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
