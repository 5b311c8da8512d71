/*
 * Keeps per-user, per-game records in the history table. Each row holds accumulated play time, a
 * balance, win and lose counts and a name, tied to a user id and a game id. insertHistory creates
 * a row and updateHistory adds one result to it. getHistory reads every row newest first and turns
 * it into History objects through readHistoryList. checkGameExists reports whether any row already
 * uses a game id.
 */
package com.calnotra.tienlen.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calnotra.tienlen.database.DatabaseDAO;
import com.calnotra.tienlen.debug.DebugTool;
import com.calnotra.tienlen.object.History;

import java.util.ArrayList;
import java.util.List;

public class HistoryTable extends BaseTable {
	// Columns
	private static final String[] HISTORY_COLUMNS = { COL_ID, "total_time",
			"balance", "win", "lose", "name", "user_id", "game_id" };

	/**
	 * Create table
	 * 
	 * @param db
	 */
	public static void createTable(SQLiteDatabase db) {
		// user_id and game_id are declared as foreign keys to user and game, but SQLite enforces
		// them only when foreign key support is switched on for the connection.
		db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , total_time INTEGER NOT NULL, balance INTEGER DEFAULT 0, win INTEGER DEFAULT 0, lose INTEGER DEFAULT 0, name TEXT, user_id INTEGER, game_id INTEGER, FOREIGN KEY(user_id) REFERENCES user(id), FOREIGN KEY(game_id) REFERENCES game(id))");
	}

	/**
	 * Delete table
	 * 
	 * @param database
	 */
	public static void dropTable(SQLiteDatabase database) {
		database.execSQL("DROP TABLE IF EXISTS history");
	}

	/**
	 * Insert a history row
	 * 
	 * @param daoClient
	 * @param totalTime
	 * @param balance
	 * @param win
	 * @param lose
	 * @param name
	 * @param userId
	 * @param gameId
	 * @return inserted row id, or -1 on failure
	 */
	public static long insertHistory(DatabaseDAO daoClient, long totalTime,
			long balance, int win, int lose, String name, long userId,
			long gameId) {
		// Stays -1 when binding or executing throws, because the catch skips the assignment and
		// the transaction is rolled back; executeInsert itself also returns -1 when no row is
		// inserted.
		long insertedId = -1;
		SQLiteDatabase db = daoClient.getWritableDatabase();
		SQLiteStatement stmt = db
				.compileStatement("INSERT INTO history (total_time, balance, win,lose,name, user_id, game_id) VALUES (?, ?, ?, ?, ?, ?, ?)");
		try {
			db.beginTransaction();
			stmt.clearBindings();
			stmt.bindLong(1, totalTime);
			stmt.bindLong(2, balance);
			stmt.bindLong(3, win);
			stmt.bindLong(4, lose);
			stmt.bindString(5, name);
			stmt.bindLong(6, userId);
			stmt.bindLong(7, gameId);
			insertedId = stmt.executeInsert();
			db.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			db.endTransaction();
		}
		return insertedId;
	}

	/**
	 * Update the history row of a game and user
	 * 
	 * @param daoClient
	 * @param gameId
	 * @param userId
	 * @param totalTime
	 * @param balance
	 * @param win
	 * @param name
	 */
	public static void updateHistory(DatabaseDAO daoClient, long gameId,
			long userId, long totalTime, long balance, boolean win, String name) {
		// total_time, win and lose are added to the stored values, while balance and name are
		// overwritten. For example, stored total_time 100, win 2 and lose 1, called with totalTime
		// 30 and win false, become 130, 2 and 2. Only name is bound as a parameter; the numbers
		// are written into the SQL text.
		SQLiteDatabase db = daoClient.getWritableDatabase();
		// @formatter:off
		String sql = "UPDATE history" 
				+ " SET total_time = total_time + " + totalTime
				+ ", balance = " + balance 
				+ ", win = win + " + (win ? 1 : 0) 
				+ ", lose = lose + " + (win ? 0 : 1) 
				+ ", name = ? "
				+ " WHERE game_id = " + gameId 
				+ " AND user_id = " + userId;
		// @formatter:on
		DebugTool.loge("GAME " + gameId);
		// Every row matching both ids is changed. When none matches, nothing is updated and no row
		// is created.
		db.execSQL(sql, new Object[] { name });
	}

	public static List<History> getHistory(DatabaseDAO daoClient) {
		SQLiteDatabase db = daoClient.getWritableDatabase();
		// Ordering by id descending puts the most recently inserted rows first, since
		// AUTOINCREMENT ids only grow.
		Cursor c = db.query("history", HISTORY_COLUMNS, null, null, null, null,
				COL_ID + " DESC");
		return readHistoryList(c);
	}

	/**
	 * Builds one History per cursor row, looking each column index up by name so the order of
	 * HISTORY_COLUMNS does not matter. A null or empty cursor gives an empty list.
	 */
	private static List<History> readHistoryList(Cursor cursor) {
		List<History> histories = new ArrayList<History>();
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					long id = cursor.getLong(cursor.getColumnIndex(COL_ID));
					long totalTime = cursor.getLong(cursor
							.getColumnIndex("total_time"));
					long balance = cursor.getLong(cursor
							.getColumnIndex("balance"));
					// win and lose are read as long even though insertHistory binds them from int
					// values.
					long win = cursor.getLong(cursor.getColumnIndex("win"));
					long lose = cursor.getLong(cursor.getColumnIndex("lose"));
					String name = cursor.getString(cursor
							.getColumnIndex("name"));
					long userId = cursor.getLong(cursor
							.getColumnIndex("user_id"));
					long gameId = cursor.getLong(cursor
							.getColumnIndex("game_id"));
					History history = new History(id, totalTime, balance, win,
							lose, name, userId, gameId);
					histories.add(history);
				} while (cursor.moveToNext());
			}
			// The cursor is closed here, so a caller must not use it after passing it in.
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return histories;
	}
	
	/**
	 * Returns true when no history row has the given game id
	 * @param daoClient
	 * @param gameId
	 * @return
	 */
	public static boolean checkGameExists(DatabaseDAO daoClient, long gameId){
		SQLiteDatabase db = daoClient.getReadableDatabase();
		// Matches on game_id alone, so a row for any user counts.
		String sql = "SELECT * FROM history WHERE game_id = " + gameId ;
		Cursor c = db.rawQuery(sql, null);
		// An empty result gives true and a non-empty one gives false; the cursor is closed on both
		// paths before returning.
		if (c.getCount() <= 0){
			c.close();
			return true;
		}
		c.close();
		return false;
	}

}
