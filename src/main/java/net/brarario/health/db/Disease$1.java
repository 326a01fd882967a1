package net.brarario.health.db;

import com.j256.ormlite.dao.Dao;

import java.util.List;
import java.util.concurrent.Callable;

class Disease$1 implements Callable {
	private List diseases;
	private Dao dao;

	@Override
	public Object call() throws Exception {

		for (Disease m : (List<Disease>) diseases) {
			// Throws if letter is null or empty. Example: "Gan" gives firstLetter "G" and letterId
			// 71, the char code.
			char firstChar = m.letter.charAt(0);
			m.firstLetter = String.valueOf(firstChar);
			m.letterId = (int) firstChar;
			// Writes each row separately, so an exception partway leaves the earlier rows already
			// updated.
			dao.update(m);
		}
		return null;
	}
}
