/*
 * Reads and writes player rows in the user table: name, avatar, sex and friend flags stored as 0
 * or 1, balance, experience, and level and gang ids. Writes go through a compiled insert,
 * ContentValues updates or SQL strings with the numbers written in. getAllUser, getPlayer and
 * getOneUser turn their cursors into User objects through readUserList, which also closes them.
 * Each method gets a database from the DatabaseDAO per call, so no state is kept between calls.
 */
package com.calnotra.tienlen.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.calnotra.tienlen.database.DatabaseDAO;
import com.calnotra.tienlen.object.User;
import com.calnotra.tienlen.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UserTable extends BaseTable {

	// Table information
	public static final String TABLE_NAME = "user";

	// Users' parameters
	public static final String COL_USER_NAME = "user_name";
	public static final String COL_SEX = "sex";

	// Columns
	private static final String[] USER_COLUMNS = { BaseTable.COL_ID, COL_USER_NAME,
			"avatar", COL_SEX, "balance",
			"experience", "is_friend", "level_id",  "gang_id"};

	public static void createTable(SQLiteDatabase db) {
		// sex and is_friend carry a CHECK limiting them to 0 or 1, so an insert binding any other
		// number fails that constraint.
		db.execSQL("CREATE TABLE user (id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , user_name TEXT NOT NULL, avatar TEXT NOT NULL, sex BOOLEAN NOT NULL CHECK (sex IN (0,1)) DEFAULT 0, balance INTEGER NOT NULL DEFAULT 0, experience INTEGER NOT NULL DEFAULT 0, is_friend BOOLEAN NOT NULL CHECK (is_friend IN (0,1)) DEFAULT 0, level_id INTEGER, gang_id INTEGER, FOREIGN KEY(level_id) REFERENCES level(id),FOREIGN KEY(gang_id) REFERENCES gang(id))"
		);
	}

	public static void dropTable(SQLiteDatabase database) {
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
	}
	
	/**
	 * Check exist user
	 * @param daoClient
	 * @param id
	 * @return
	 */
	public static boolean existUser(DatabaseDAO daoClient, long id) {
		SQLiteDatabase db = daoClient.getWritableDatabase();

		// @formatter:off
		String sql = "SELECT "+ COL_ID+" FROM " + TABLE_NAME + " WHERE "
				+ COL_ID + " = " + id;
		// @formatter:on
		Cursor c = db.rawQuery(sql, null);
		// getCount is read inside try so finally closes the cursor even on the early return; an id
		// with a row gives true and a missing id gives false.
		if (c != null) {
			try {
				if (c.getCount() > 0) {
					return true;
				}
			} finally {
				c.close();
			}
		}
		return false;
	}

	/**
	 * Delete all users except the given one
	 * @param daoClient
	 * @param id
	 * @return
	 */
	public static int deleteTable(DatabaseDAO daoClient, long id) {
		SQLiteDatabase db = daoClient.getWritableDatabase();
		// Removes every row whose id differs from the given one and returns how many were removed;
		// an id that matches no row empties the whole table.
		return db.delete(TABLE_NAME, COL_ID + " != ?",
				new String[] { String.valueOf(id) });
	}

	/**
	 * Insert user
	 * @param daoClient
	 * @param username
	 * @param avatar
	 * @param sex
	 * @param money
	 * @param experience
	 * @param isFriend
	 * @param levelID
	 * @param idGang
	 * @return
	 */
	public static long insertUser(DatabaseDAO daoClient, String username,
			String avatar, boolean sex, long money,long experience, boolean isFriend, long levelID, long idGang) {
		// Returned unchanged as -1 when an exception is caught, for example a constraint failure,
		// because the assignment is skipped and the transaction rolls back.
		long insertedId = -1;
		SQLiteDatabase db = daoClient.getWritableDatabase();
		SQLiteStatement stmt = db
				.compileStatement("INSERT INTO user (user_name, avatar,sex, balance,experience, is_friend, level_id, gang_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
		try {
			db.beginTransaction();
			stmt.clearBindings();
			stmt.bindString(1, username);
			stmt.bindString(2, avatar);
			// Utils.checkBoolean turns the flag into the number stored in the 0/1-checked column;
			// is_friend below is handled the same way.
			stmt.bindLong(3, Utils.checkBoolean(sex));
			stmt.bindLong(4, money);
			stmt.bindLong(5, experience);
			stmt.bindLong(6, Utils.checkBoolean(isFriend));
			stmt.bindLong(7, levelID);
			stmt.bindLong(8, idGang);
			insertedId = stmt.executeInsert();
			db.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			db.endTransaction();
		}
		return insertedId;
	}
	
	/**
	 * Update exp and money of user
	 * 
	 * @param db
	 * @param userId
	 * @param money
	 * @param exp
	 * @return
	 */
	public static int updateMoneyExperience(DatabaseDAO db, long userId, long money, long exp){
		SQLiteDatabase mSQlite = db.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("balance", money);
		values.put("experience", exp);
		// Both balance and experience are replaced, not added to. The result is the number of rows
		// changed, so 0 means no user had userId.
		return mSQlite.update(TABLE_NAME, values, COL_ID + " = ?",
				new String[] { String.valueOf(userId) });
	}
	
	/**
	 * Update avatar of user
	 * 
	 * @param db
	 * @param idUser
	 * @param avatar
	 * @return
	 */
	public static int updateAvatar(DatabaseDAO db, long idUser, String avatar) {
		SQLiteDatabase mSQlite = db.getWritableDatabase();
		ContentValues value = new ContentValues();
		value.put("avatar", avatar);
		// Returns how many rows changed, so 0 means no user had idUser.
		return mSQlite.update(TABLE_NAME, value, COL_ID + " = ?",
				new String[] { String.valueOf(idUser) });
	}
	
	/**
	 * Add money to user's balance
	 * @param daoClient
	 * @param money
	 * @param userId
	 */
	public static void updateMoney(DatabaseDAO daoClient, long money, long userId){
		SQLiteDatabase db = daoClient.getWritableDatabase();
		// Adds money to the stored balance, so a negative amount lowers it: balance 500 with money
		// -200 becomes 300. An unknown userId changes no row.
		db.execSQL("UPDATE " + TABLE_NAME + " SET balance = balance + " + money + " WHERE " + COL_ID + " = " + userId);
	}
	
	/**
	 * Set user's balance for roulette
	 * @param daoClient
	 * @param money
	 * @param userId
	 */
	public static void updateMoneyRoulette(DatabaseDAO daoClient, long money, long userId){
		SQLiteDatabase db = daoClient.getWritableDatabase();
		// Unlike updateMoney, this replaces the balance outright: balance 500 with money 200
		// becomes 200.
		db.execSQL("UPDATE " + TABLE_NAME + " SET balance = " +money + " WHERE " + COL_ID + " = " + userId);
	}
	
	/**
	 * Get money
	 * @param daoClient
	 * @param userId
	 * @return
	 */
	public static long getMoney(DatabaseDAO daoClient, long userId){
		SQLiteDatabase db = daoClient.getWritableDatabase();
		// Stays 0 when no user has userId, so a missing user reads the same as an empty balance.
		long money = 0;
		Cursor cursor = db.query(TABLE_NAME, USER_COLUMNS, COL_ID + " = " + userId, null, null, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				money = cursor.getLong(cursor
						.getColumnIndex("balance"));
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return money;
	}
	
	
	/**
	 * Get user id in local
	 * @param daoClient
	 * @param email
	 * @return
	 */
	public static long getUserIDLocal(DatabaseDAO daoClient, String email){
		// Starts at 1 and is returned unchanged when no user_name equals the given value, so an
		// unknown name yields id 1 rather than a failure marker. With several matches, the first
		// row's id is used.
		long idUser = 1;
		SQLiteDatabase db = daoClient.getReadableDatabase();
		Cursor cursor = db.query(TABLE_NAME, USER_COLUMNS, COL_USER_NAME +" = ?", new String[] {email} , null, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				idUser = cursor.getLong(cursor
						.getColumnIndex(BaseTable.COL_ID));
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return idUser;
	}
	
	
	public static List<User> getAllUser(DatabaseDAO daoClient, String where, String orderBy) {
		SQLiteDatabase db = daoClient.getReadableDatabase();
		String sql = "SELECT * FROM " + TABLE_NAME;
		// where and orderBy are appended as raw SQL, so callers pass the clause bodies without the
		// WHERE or ORDER BY keywords. An empty or null orderBy falls back to ascending id.
		if (!TextUtils.isEmpty(where)) {
			sql += " WHERE " + where;
		}
		if (!TextUtils.isEmpty(orderBy)) {
			sql += " ORDER BY " + orderBy;
		} else {
			sql += " ORDER BY " + COL_ID + " ASC";
		}
		Cursor c = db.rawQuery(sql, null);
		return readUserList(c);
	}

	public static List<User> getPlayer(DatabaseDAO daoClient, int sum, long id) {
		SQLiteDatabase db = daoClient.getReadableDatabase();
		// Keeps only users other than id whose balance is above 0.
		String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + COL_ID + " != " + id + " AND balance > " + 0 + " ";
		sql += " ORDER BY RANDOM()";
		// LIMIT 0, sum means offset 0 and at most sum rows. With sum 3, five eligible users give
		// three random ones, two eligible users give both, and sum 0 gives none.
		sql += " LIMIT " + 0 + ", " + sum;
		Cursor c = db.rawQuery(sql, null);
		return readUserList(c);
	}
	
	public static User getOneUser(DatabaseDAO daoClient, long id){
		SQLiteDatabase db = daoClient.getReadableDatabase();
		String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + COL_ID + " = "
				+ id;
		List<User> players = readUserList(db.rawQuery(sql, null));
		// An unknown id gives an empty list and so null, which callers must check before use.
		if (players.isEmpty()) {
			return null;
		} else {
			return players.get(0);
		}
	}
	
	/**
	 * Column indexes are looked up by name for each row. The two flags come back through
	 * Utils.getBoolean from the stored int, and a null or empty cursor gives an empty list.
	 */
	private static List<User> readUserList(Cursor cursor) {
		List<User> users = new ArrayList<User>();
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					User user = new User();
					long id = cursor.getLong(cursor.getColumnIndex(COL_ID));
					String userName = cursor.getString(cursor
							.getColumnIndex(COL_USER_NAME));
					String avatar = cursor.getString(cursor
							.getColumnIndex("avatar"));
					boolean sex = Utils
							.getBoolean(cursor
									.getInt(cursor.getColumnIndex(UserTable.COL_SEX)));
					long money = cursor.getLong(cursor
							.getColumnIndex("balance"));
					
					long experience = cursor.getLong(cursor
							.getColumnIndex("experience"));
					
					boolean isFriend = Utils
							.getBoolean(cursor
									.getInt(cursor.getColumnIndex("is_friend")));
					long levelId = cursor.getLong(cursor
							.getColumnIndex("level_id"));
					long gangID = cursor.getLong(cursor
							.getColumnIndex("gang_id"));
					user.setId(id);
					user.setUsername(userName);
					user.setAvatar(avatar);
					user.setSex(sex);
					user.setBalance(money);
					user.setExperience(experience);
					user.setIsFriend(isFriend);
					user.setLevel_id(levelId);
					user.setGang_id(gangID);
					users.add(user);
				} while (cursor.moveToNext());
			}
			// The cursor is closed here, so callers of readUserList must not use it afterwards.
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return users;
	}
}
