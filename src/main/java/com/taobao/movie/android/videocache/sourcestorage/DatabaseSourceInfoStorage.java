/*
 * Persists each url's length and mime as a row in a SQLite table, created when the database is
 * first opened. get() turns the first row whose url matches into a SourceInfo, or returns null.
 * put() calls get() first, then updates the matching rows or inserts a new one, so it never adds a
 * second row for a url. release() closes the helper's database.
 */
package com.taobao.movie.android.videocache.sourcestorage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.taobao.movie.android.videocache.SourceInfo;

/**
 * Keeps each url's SourceInfo in a SQLite table, so a length and mime learnt once survive a
 * restart.
 */
class DatabaseSourceInfoStorage extends SQLiteOpenHelper implements SourceInfoStorage {

    private static final String TABLE = "SourceInfo";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_URL = "url";
    private static final String COLUMN_LENGTH = "length";
    private static final String COLUMN_MIME = "mime";
    private static final String[] ALL_COLUMNS = new String[]{COLUMN_ID, COLUMN_URL, COLUMN_LENGTH, COLUMN_MIME};
    private static final String CREATE_SQL =
            "CREATE TABLE " + TABLE + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    COLUMN_URL + " TEXT NOT NULL," +
                    COLUMN_MIME + " TEXT," +
                    COLUMN_LENGTH + " INTEGER" +
                    ");";

    DatabaseSourceInfoStorage(Context context) {
        // Schema version 1; onUpgrade throws because no migration is defined.
        super(context, "VideoCache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("Should not be called. There is no any migration");
    }

    @Override
    public SourceInfo get(String url) {
        if (url == null) {
            throw new NullPointerException();
        }
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(TABLE, ALL_COLUMNS, COLUMN_URL + "=?", new String[]{url}, null, null, null);
            // A null cursor or no matching row gives null, which HttpUrlSource takes as nothing
            // learnt.
            return cursor == null || !cursor.moveToFirst() ? null : new SourceInfo(
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URL)),
                    cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_LENGTH)),
                    cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_MIME)));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void put(String url, SourceInfo sourceInfo) {
        if (url == null || sourceInfo == null) {
            throw new NullPointerException();
        }
        SourceInfo sourceInfoFromDb = get(url);
        ContentValues values = new ContentValues();
        values.put(COLUMN_URL, sourceInfo.url);
        // The length is stored as given, so -1 from a missing Content-Length is kept too.
        values.put(COLUMN_LENGTH, sourceInfo.length);
        values.put(COLUMN_MIME, sourceInfo.mime);
        if (sourceInfoFromDb != null) {
            // Matches rows by the url argument, not by sourceInfo.url.
            getWritableDatabase().update(TABLE, values, COLUMN_URL + "=?", new String[]{url});
        } else {
            getWritableDatabase().insert(TABLE, null, values);
        }
    }

    @Override
    public void release() {
        close();
    }
}
