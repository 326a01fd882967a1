/*
 * Maps one row of the Medicine table through ORMLite and acts as a list item whose view type is
 * its letter code. loadAll gets the shared HealthSqliteHealper, queries all rows ordered by letter
 * and then releases the helper; on an SQLException it prints the trace and returns null rather
 * than an empty list. FirstLetterUpdater takes a list and a DAO, fills firstLetter and letterId
 * from each row's letter, and updates each row in turn.
 */
package net.brarario.health.db;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import net.brarario.health.AppConfig;
import net.brarario.health.adapter.MultiTypeViewTypeListener;

@DatabaseTable(tableName = "Medicine")
public class Medicine implements MultiTypeViewTypeListener{
	
    @DatabaseField(columnName = "id", generatedId = true) 
    public int rowId;

    //药品ID
    @DatabaseField(columnName="medicine_id", index = true)
    public long medicineId;

    //药品名
    @DatabaseField(columnName="medicine_name")
    public String medicineName;
    
    //首字母
    @DatabaseField(columnName="letter")
    public String letter;
    
    @DatabaseField(columnName = "letter_id")
    public int letterId;
    
    @DatabaseField(columnName = "frist_letter")
    public String firstLetter;
    
    @Override
    public String toString() {
    	return "Medicine [id=" + rowId + ", medicineId=" + medicineId
                + ", medicineName=" + medicineName + ", letter=" + letter + "]";
    }
    
    public static List<Medicine> loadAll(Context context){
    	HealthSqliteHealper medicineSqliteHealper = OpenHelperManager.getHelper(context, HealthSqliteHealper.class);
    	Dao<Medicine, String> medicinesDao;
    	List<Medicine> result = null;
    	try {
    		medicinesDao = medicineSqliteHealper.getMedicineDao();
    		long startTime = 0;
    		if(AppConfig.debug)
    			startTime = System.currentTimeMillis();
    		// Ascending order on letter puts, for example, a row with letter 'B' after one with
    		// letter 'A'; the timing log appears only when AppConfig.debug is set.
    		result = medicinesDao.query(medicinesDao.queryBuilder().orderBy("letter", true).prepare());
    		if(AppConfig.debug)
    			Log.d("Medicine", "use time: "+(System.currentTimeMillis() - startTime));
    	}catch (SQLException e) {
    		e.printStackTrace();
    	}finally{
    		// Releasing in finally keeps the helper's use count balanced even when the query
    		// fails.
    		OpenHelperManager.releaseHelper();
    	}
    	return result;
    }


    @Override
    public final int getViewType() {
    	// letterId holds the first letter's char code as FirstLetterUpdater computes it, e.g. 'M'
    	// gives 77, so medicines grouped by initial share a view type.
    	return letterId;
    }
    
	private static class FirstLetterUpdater implements Callable {
		private List medicines;
		private Dao dao;

		@Override
		public Object call() throws Exception {

			for (Medicine m : (List<Medicine>) medicines) {
				// A null or empty letter throws here and ends the loop, so rows after it stay
				// unchanged.
				char firstChar = m.letter.charAt(0);
				m.firstLetter = String.valueOf(firstChar);
				m.letterId = (int) firstChar;
				dao.update(m);
			}
			return null;
		}
	}
}
