/*
 * Opens the local SQLite database named by DB_NAME with the application context from
 * DataProviderFactory, and on first creation builds its single loginHistory table.
 */
package com.ali.user.mobile.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;

public class AliUserDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "aliuser";
    /**
     * This is the schema version passed to the helper; onUpgrade is empty, so raising it leaves
     * existing tables and rows unchanged.
     */
    private static int version = 1;

    public AliUserDBHelper(){
        super(DataProviderFactory.getApplicationContext(), DB_NAME, null,version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // loginAccount alone is the primary key, so one account cannot have two rows with
        // different login types.
        db.execSQL("create table loginHistory(" +
                "loginAccount varchar(64) PRIMARY KEY," +
                "loginType varchar(64), " +
                "loginTime long" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
