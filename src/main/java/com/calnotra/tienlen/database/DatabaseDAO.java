/*
 * Keeps one shared SQLite helper for the app's database file and creates its five tables on first
 * creation. Callers get the single helper through getInstance and then pair each openDatabase with
 * a closeDatabase. A shared open count decides when the connection is actually opened and when it
 * is closed. getData reads through the connection held in the shared field. The row helpers fetch
 * a writable database themselves and store it back into that same field.
 */
package com.calnotra.tienlen.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calnotra.tienlen.model.GameTable;
import com.calnotra.tienlen.model.GangTable;
import com.calnotra.tienlen.model.HistoryTable;
import com.calnotra.tienlen.model.LevelTable;
import com.calnotra.tienlen.model.UserTable;

public class DatabaseDAO extends SQLiteOpenHelper {

    /**
     * Lazily created single helper; the context passed on the first getInstance call is the one it
     * keeps.
     */
    private static DatabaseDAO instance;
    private static final Object instanceLock = new Object();

    /**
     * Connection shared by every caller; openDatabase sets it, and updateRow, deleteRow and
     * deleteTable overwrite it with a writable handle.
     */
    private SQLiteDatabase database;
    /**
     * Number of openDatabase calls not yet matched by closeDatabase.
     */
    private int openCount;

    public static synchronized DatabaseDAO getInstance(Context context) {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new DatabaseDAO(context);
                }
            }
        }
        return instance;
    }

    public DatabaseDAO(Context context) {
        // Database file name with schema version 1.
        super(context, "tienlenmiennam.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        UserTable.createTable(db);
        LevelTable.createTable(db);
        GameTable.createTable(db);
        GangTable.createTable(db);
        HistoryTable.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Only the first of several overlapping opens (count going 0 to 1) obtains the writable
     * database; later callers get the same object. For example, two screens opening raise the
     * count to 2, and the connection stays open until both have called closeDatabase.
     */
    public synchronized SQLiteDatabase openDatabase() {
        openCount++;
        if (openCount == 1) {
            database = instance.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        openCount--;
        // Closes only when the last holder releases, so one caller closing cannot cut off another
        // that is still reading.
        if (openCount == 0) {
            database.close();
        }
    }

    /**
     * Returns null instead of querying when the shared connection is closed. The SQL runs with no
     * bind arguments, so any values must already be in the string.
     */
    public Cursor getData(String sql) {
        Cursor cursor = null;
        if (database.isOpen()) {
            cursor = database.rawQuery(sql, null);
        }
        return cursor;
    }

    public int updateRow(String tableName, ContentValues values, String whereClause) {
        database = getWritableDatabase();
        return database.update(tableName, values, whereClause, null);
    }

    public int deleteRow(String table_name, String whereClause) {
        database = getWritableDatabase();
        return database.delete(table_name, whereClause, null);
    }

    /**
     * The empty where clause deletes every row but leaves the table and its schema in place.
     */
    public void deleteTable(String tableName) {
        database = getWritableDatabase();
        database.delete(tableName, "", null);
    }
}
