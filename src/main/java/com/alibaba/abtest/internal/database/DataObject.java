/*
 * Base for rows kept in an Android SQLite database: subclasses write themselves out as
 * ContentValues and read a Cursor back through these getters, each of which finds its column by
 * name.
 */
package com.alibaba.abtest.internal.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.pnf.dex2jar2;

import java.io.Serializable;

public abstract class DataObject implements Serializable {

    /**
     * Subclasses supply the column-to-value mapping used for inserts and updates.
     */
    public abstract ContentValues toContentValues();

    protected long getCursorLong(Cursor cursor, String columnName) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
    	return  getCursorLong(cursor, columnName, 0);
    }
    
    protected long getCursorLong(Cursor cursor, String columnName, long defalutValue) {
        // getColumnIndex returns -1 for a column the cursor lacks, so the default is returned
        // instead of throwing; the cursor must already be on a row.
        int colIndex = cursor.getColumnIndex(columnName);
        if (colIndex >= 0) {
			return cursor.getLong(colIndex);
		} else {
			return defalutValue;
		}
    }

    protected int getCursorInt(Cursor cursor, String columnName) {
        return getCursorInt(cursor, columnName, 0);
    }
    
    protected int getCursorInt(Cursor cursor, String columnName, int defaultValue) {
        int colIndex = cursor.getColumnIndex(columnName);
        if (colIndex >= 0) {
			return cursor.getInt(colIndex);
		} else {
			return defaultValue;
		}
    }

    protected String getCursorString(Cursor cursor, String columnName) {
    	return getCursorString(cursor, columnName, null);
    }
    
    protected String getCursorString(Cursor cursor, String columnName, String defaultValue) {
        int colIndex = cursor.getColumnIndex(columnName);
        if (colIndex >= 0) {
            return cursor.getString(colIndex);
        } else {
            return defaultValue;
        }
    }
}
