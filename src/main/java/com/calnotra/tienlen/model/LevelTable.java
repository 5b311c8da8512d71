/*
 * Static helpers that create and drop the level table and insert rows pairing a level name with an
 * experience amount, each insert getting its database from the DatabaseDAO.
 */
package com.calnotra.tienlen.model;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calnotra.tienlen.database.DatabaseDAO;

public class LevelTable extends BaseTable {
	// Table information
	public static final String TABLE_NAME = "level";

	// Columns
	public static final String[] LEVEL_COLUMNS = { COL_ID, "name", "experience" };

	/**
	 * Create table
	 * 
	 * @param db
	 */
	public static void createTable(SQLiteDatabase db) {
		// experience may not be NULL and defaults to 0, though insertLevel always binds a value
		// for it.
		db.execSQL("CREATE TABLE level (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , name TEXT NOT NULL, experience INTEGER NOT NULL DEFAULT 0 )"
				);
	}

	/**
	 * Delete table
	 * 
	 * @param database
	 */
	public static void dropTable(SQLiteDatabase database) {
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
	}
	
	/**
	 * Insert level
	 * @param daoClient
	 * @param name
	 * @param experience
	 */
	public static void insertLevel(DatabaseDAO daoClient, String name, long experience) {
		SQLiteDatabase db = daoClient.getReadableDatabase();
		SQLiteStatement stmt = db
				.compileStatement("INSERT INTO level (name, experience) VALUES (?, ?)");
		try {
			// If binding or executing throws, the exception is caught before
			// setTransactionSuccessful, so endTransaction rolls back and the method returns with
			// nothing inserted.
			db.beginTransaction();
			stmt.clearBindings();
			stmt.bindString(1, name);
			stmt.bindLong(2, experience);
			stmt.execute();
			db.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			db.endTransaction();
		}
	}
}
