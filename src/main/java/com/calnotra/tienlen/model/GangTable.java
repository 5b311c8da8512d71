/*
 * Static helpers that create and drop the gang table and insert one named gang per call, each
 * insert getting its database from the DatabaseDAO.
 */
package com.calnotra.tienlen.model;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calnotra.tienlen.database.DatabaseDAO;

public class GangTable extends BaseTable {
	// Table information
	public static final String TABLE_NAME = "gang";

	// Columns
	public static final String[] GANG_COLUMNS = { COL_ID, "name" };

	/**
	 * Create table
	 * 
	 * @param db
	 */
	public static void createTable(SQLiteDatabase db) {
		// The id comes from AUTOINCREMENT, so callers supply only the name.
		db.execSQL("CREATE TABLE gang (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , name TEXT NOT NULL)");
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
	 * Insert gang
	 * 
	 * @param daoClient
	 * @param name
	 */
	public static void insertGang(DatabaseDAO daoClient, String name) {
		SQLiteDatabase db = daoClient.getReadableDatabase();
		SQLiteStatement stmt = db.compileStatement("INSERT INTO gang (name) VALUES (?)");
		try {
			// Any exception from binding or executing is caught before setTransactionSuccessful,
			// so endTransaction rolls the insert back and nothing reaches the caller.
			db.beginTransaction();
			stmt.clearBindings();
			stmt.bindString(1, name);
			stmt.execute();
			db.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			db.endTransaction();
		}
	}
}
