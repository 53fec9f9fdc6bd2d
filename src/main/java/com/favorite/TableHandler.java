package com.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One SQLite table of text rows keyed by their first column, in a database file of its own. Each
 * handler of this package keeps one.
 */
class TableHandler extends SQLiteOpenHelper {

    private final String table;
    private final String[] columns;

    TableHandler(Context context, String table, String... columns) {
        super(context, table + ".db", null, 1);
        this.table = table;
        this.columns = columns;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (" + columns[0] + " TEXT PRIMARY KEY");
        for (int i = 1; i < columns.length; i++) {
            sql.append(", ").append(columns[i]).append(" TEXT");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds a row, or replaces the row with the same key. */
    void put(String... values) {
        ContentValues row = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            row.put(columns[i], values[i]);
        }
        getWritableDatabase().insertWithOnConflict(table, null, row, SQLiteDatabase.CONFLICT_REPLACE);
    }

    void delete(String key) {
        getWritableDatabase().delete(table, columns[0] + "=?", new String[]{key});
    }

    /** The rows whose column equals value, or all rows when column is null, in the order added. */
    List<String[]> rows(String column, String value) {
        List<String[]> rows = new ArrayList<String[]>();
        Cursor cursor = getReadableDatabase().query(table, columns, column == null ? null : column + "=?",
                column == null ? null : new String[]{value}, null, null, "rowid");
        while (cursor.moveToNext()) {
            String[] row = new String[columns.length];
            for (int i = 0; i < row.length; i++) {
                row[i] = cursor.getString(i);
            }
            rows.add(row);
        }
        cursor.close();
        return rows;
    }
}
