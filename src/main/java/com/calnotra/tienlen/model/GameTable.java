/*
 * Static helpers for the game table. They create and drop it, insert a row pairing a name with a
 * law text, look an id up by name, and reset the table's autoincrement counter. Each helper that
 * takes a DatabaseDAO gets its own database from it per call, so no state is kept between calls.
 */
package com.calnotra.tienlen.model;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calnotra.tienlen.database.DatabaseDAO;

public class GameTable extends BaseTable {
	// Table information
	public static final String TABLE_NAME = "game";

	// Columns
	public static final String[] GAME_COLUMNS = { COL_ID, "name", "law" };

	/**
	 * Create table
	 * 
	 * @param db
	 */
	public static void createTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE game (id INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL , name TEXT NOT NULL, law TEXT)");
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
	 * delete sequence
	 * 
	 * @param daoClient
	 */
	public static void deleteSequence(DatabaseDAO daoClient) {
		SQLiteDatabase db = daoClient.getReadableDatabase();
		// Removing this table's row from sqlite_sequence makes SQLite number the next
		// AUTOINCREMENT id after the largest id still in the table, so an emptied table starts
		// again at 1.
		db.delete("sqlite_sequence", "name = '" + TABLE_NAME + "'", null);
	}

	/**
	 * Insert game
	 * 
	 * @param daoClient
	 * @param name
	 * @param law
	 */
	public static void insertGame(DatabaseDAO daoClient, String name, String law) {
		SQLiteDatabase db = daoClient.getReadableDatabase();
		SQLiteStatement stmt = db.compileStatement("INSERT INTO game (name, law) VALUES (?, ?)");
		try {
			// The insert runs in its own transaction. If binding or executing throws, the catch
			// skips setTransactionSuccessful and endTransaction rolls the row back, while the
			// method still returns normally.
			db.beginTransaction();
			stmt.clearBindings();
			stmt.bindString(1, name);
			stmt.bindString(2, law);
			stmt.execute();
			db.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			db.endTransaction();
		}
	}
	
	/**
	 * Get id game
	 * @param daoClient
	 * @param name
	 * @return
	 */
	public static long getIDGame(DatabaseDAO daoClient, String name){
		SQLiteDatabase db = daoClient.getReadableDatabase();
		String sql = "SELECT " + COL_ID + " FROM " + TABLE_NAME + " WHERE name = ?";
		// longForQuery returns the first column of the first matching row; when no game has that
		// name it throws SQLiteDoneException instead of returning a default.
		return DatabaseUtils.longForQuery(db, sql, new String[]{name});
	}
}
