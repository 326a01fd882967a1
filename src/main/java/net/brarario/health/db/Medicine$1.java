package net.brarario.health.db;

import com.j256.ormlite.dao.Dao;

import java.util.List;
import java.util.concurrent.Callable;

class Medicine$1 implements Callable {
	private List medicines;
	private Dao dao;

	@Override
	public Object call() throws Exception {

		for (Medicine m : (List<Medicine>) medicines) {
			// Requires a non-empty letter. Example: "A" gives letterId 65.
			char firstChar = m.letter.charAt(0);
			m.firstLetter = String.valueOf(firstChar);
			m.letterId = (int) firstChar;
			dao.update(m);
		}
		return null;
	}
}
