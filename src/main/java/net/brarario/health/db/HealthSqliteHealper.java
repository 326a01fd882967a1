/*
 * ORMLite helper for the Medicine and Disease tables whose two database getters open the file at
 * AppContext.dbPath directly, read-write or read-only. onCreate creates both tables and prints any
 * SQL error; onUpgrade does nothing at version 1. Each DAO getter builds its DAO on first use and
 * returns the same instance afterwards.
 */
package net.brarario.health.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import net.brarario.health.AppContext;

public class HealthSqliteHealper extends OrmLiteSqliteOpenHelper{
	
	
	public HealthSqliteHealper(Context context) {
		super(context, "health.db", null, 1);
	}
	
	
    private Dao<Medicine, String> medicineDao = null;
    private Dao<Disease, String> diseaseDao = null;
    
    @Override
    public SQLiteDatabase getWritableDatabase() {
    	// Each call opens a new SQLiteDatabase on that path, and the file must already exist
    	// because no create flag is passed.
    	return SQLiteDatabase.openDatabase(AppContext.dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }
    @Override
    public SQLiteDatabase getReadableDatabase() {
    	return SQLiteDatabase.openDatabase(AppContext.dbPath, null, SQLiteDatabase.OPEN_READONLY);
    }
    
	@Override
	public void onCreate(SQLiteDatabase database,
			ConnectionSource connectionSource) {
        try {
			TableUtils.createTable(connectionSource, Medicine.class);
			TableUtils.createTable(connectionSource, Disease.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase database,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		
	}
	
	public final Dao<Medicine, String> getMedicineDao() throws SQLException{
		// A plain null check, so two threads arriving together could each build a DAO.
		if(medicineDao == null)
			medicineDao = getDao(Medicine.class);
		return medicineDao;
	}
	public final Dao<Disease, String> getDiseaseDao() throws SQLException{
		if(diseaseDao == null)
			diseaseDao = getDao(Disease.class);
		return diseaseDao;
	}
}
