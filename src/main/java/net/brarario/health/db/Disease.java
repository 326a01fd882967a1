/*
 * Maps one row of the Disease table through ORMLite and serves as a list item whose view type is
 * its letter code. loadAll borrows the shared HealthSqliteHealper, reads every row ordered by
 * letter and then releases the helper; on an SQLException it prints the trace and returns null.
 * FirstLetterUpdater takes a list and a DAO, derives firstLetter and letterId from each row's
 * letter, and writes each row back.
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

@DatabaseTable(tableName = "Disease")
public class Disease implements MultiTypeViewTypeListener{
	
    @DatabaseField(columnName = "id", generatedId = true) 
    public int rowId;

    //疾病ID
    @DatabaseField(columnName="disease_id", index =  true)
    public long diseaseId;
    
    //疾病名
    @DatabaseField(columnName="disease_name")
    public String diseaseName;
    
    //首字母
    @DatabaseField(columnName="letter")
    public String letter;
    
    @DatabaseField(columnName = "letter_id")
    public int letterId;
    
    @DatabaseField(columnName = "frist_letter")
    public String firstLetter;
    
    @Override
    public String toString() {
    	return "Disease [id=" + rowId + ", diseaseId=" + diseaseId
                + ", diseaseName=" + diseaseName + ", letter=" + letter + "]";
    }
    
    public static List<Disease> loadAll(Context context){
    	HealthSqliteHealper diseaseSqliteHealper = OpenHelperManager.getHelper(context, HealthSqliteHealper.class);
    	Dao<Disease, String> diseasesDao;
    	List<Disease> result = null;
    	try {
    		diseasesDao = diseaseSqliteHealper.getDiseaseDao();
    		long startTime = 0;
    		if(AppConfig.debug)
    			startTime = System.currentTimeMillis();
    		// Sorted ascending by letter, so a row whose letter starts with 'A' comes before one
    		// starting with 'B'; debug builds log how long the query took.
    		result = diseasesDao.query(diseasesDao.queryBuilder().orderBy("letter", true).prepare());
    		if(AppConfig.debug)
    			Log.d("Disease", "use time: "+(System.currentTimeMillis() - startTime));
    	}catch (SQLException e) {
    		e.printStackTrace();
    	}finally{
    		// Runs even when the query throws, so this method's getHelper call is always matched
    		// by one release.
    		OpenHelperManager.releaseHelper();
    	}
    	return result;
    }


    @Override
    public final int getViewType() {
    	// FirstLetterUpdater sets letterId to the char code of the first letter, e.g. 'A' gives
    	// 65, so rows sharing an initial share a view type.
    	return letterId;
    }
    
	private static class FirstLetterUpdater implements Callable {
		private List diseases;
		private Dao dao;

		@Override
		public Object call() throws Exception {

			for (Disease m : (List<Disease>) diseases) {
				// An empty or null letter throws here and stops the loop, leaving later rows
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
