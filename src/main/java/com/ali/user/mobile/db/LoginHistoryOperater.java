/*
 * Stores login records in the loginHistory table through AliUserDBHelper, matching rows by account
 * plus login type. Every method shares one lazily opened SQLiteDatabase field and reopens it when
 * it is null or closed, so calls after close() still work. saveHistory runs its update-or-insert
 * on an AsyncTask, while updateHistory does the same work synchronously and reports whether it
 * succeeded. Reads return records newest first, and getLatestHistory takes the head of the
 * unfiltered list.
 */
package com.ali.user.mobile.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.ali.user.mobile.login.history.LoginHistory;
import com.ali.user.mobile.login.history.LoginHistoryManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作类
 */
public class LoginHistoryOperater implements LoginHistoryManager {

    AliUserDBHelper dbHelper;
    /**
     * Shared by caller-thread methods and the background task in saveHistory; getReadableDatabase
     * normally returns a writable handle, which is why writes also go through it.
     */
    SQLiteDatabase db;

    public LoginHistoryOperater(){
        this.dbHelper = new AliUserDBHelper();
    }

    @Override
    public void saveHistory(final LoginHistory loginHistory) {
        // The caller gets no result; failures are only printed.
        new AsyncTask<Void,Void,Void>(){

            @Override
            protected Void doInBackground(Void... params) {
                try{
                    ContentValues cv = new ContentValues();
                    cv.put("loginAccount",loginHistory.loginAccount);
                    cv.put("loginTime",loginHistory.loginTime);
                    cv.put("loginType",loginHistory.loginType);
                    if(db == null || (!db.isOpen())){
                        db = dbHelper.getReadableDatabase();
                    }
                    // The lookup needs both account and type to match, so an account already
                    // stored under another type is not found, and the insert that follows returns
                    // -1 because of the primary key.
                    LoginHistory history = getHistoryByAccount(loginHistory);
                    if(history != null){
                        db.update("loginHistory",cv,"loginAccount = ? and loginType = ?",new String[]{loginHistory.loginAccount,loginHistory.loginType});
                    }else{
                        db.insert("loginHistory",null,cv);
                    }
                }catch(Throwable t){
                    t.printStackTrace();
                }
                return null;
            }
        }.execute();
    }

    @Override
    public List<LoginHistory> getHistoryList(String loginType) {
        try{
            List<LoginHistory> loginHistoryList = new ArrayList<LoginHistory>();
            if(db == null || (!db.isOpen())){
                db = dbHelper.getReadableDatabase();
            }
            Cursor cursor;
            // A null type returns rows of every type.
            if(loginType == null){
                cursor = db.query("loginHistory", null,null, null, null, null, "loginTime desc", null);
            }else{
                cursor = db.query("loginHistory", null,"loginType = ?", new String[]{loginType}, null, null, "loginTime desc", null);
            }
            // Column indexes are looked up by name; the finally block closes the cursor even if
            // mapping fails, and the rows read so far are returned.
            if(cursor!=null){
                try{
                    while (cursor.moveToNext()){
                        LoginHistory history = new LoginHistory();
                        history.loginAccount = cursor.getString(cursor.getColumnIndex("loginAccount"));
                        history.loginTime = cursor.getLong(cursor.getColumnIndex("loginTime"));
                        history.loginType = cursor.getString(cursor.getColumnIndex("loginType"));
                        loginHistoryList.add(history);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }finally {
                    cursor.close();
                }
            }
            return loginHistoryList;
        }catch (Exception e){
            return new ArrayList<LoginHistory>();
        }

    }

    @Override
    public int deleteLoginHistory(String account, String loginType) {
        if(db == null || (!db.isOpen())){
            db = dbHelper.getReadableDatabase();
        }
        return db.delete("loginHistory", "loginAccount = ? and loginType = ?", new String[]{account, loginType});
    }

    @Override
    public int deleteAllLoginHistory() {
        if(db == null || (!db.isOpen())){
            db = dbHelper.getReadableDatabase();
        }
        // A null where clause removes every row and returns the count.
        return db.delete("loginHistory", null, null);
    }

    @Override
    public LoginHistory getHistoryByAccount(LoginHistory loginHistory) {
        if(db == null || (!db.isOpen())){
            db = dbHelper.getReadableDatabase();
        }
        // Both fields are bound as selection arguments, so both must be non-null; at most one row
        // can match, and null is returned when there is none.
        Cursor cursor = db.query("loginHistory", null, "loginAccount = ? and loginType = ?",
                new String[]{
                        loginHistory.loginAccount,
                        loginHistory.loginType
                }, null, null, null, null);

        if(cursor != null){
            try{
                if(cursor.moveToFirst()){
                    LoginHistory history = new LoginHistory();
                    history.loginAccount = cursor.getString(cursor.getColumnIndex("loginAccount"));
                    history.loginType = cursor.getString(cursor.getColumnIndex("loginType"));
                    history.loginTime = cursor.getLong(cursor.getColumnIndex("loginTime"));
                    return history;
                }
            }catch(Exception e){
                e.printStackTrace();
            }finally{
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public LoginHistory getLatestHistory() {


        // Relies on the loginTime desc ordering: with rows at times 100 and 200, the row at 200 is
        // returned.
        List<LoginHistory> loginHistoryList = getHistoryList(null);
        if(loginHistoryList.size() > 0){
            return loginHistoryList.get(0);
        }else{
            return null;
        }
    }

    @Override
    public void close(){
        // The database is closed before the helper; a later call reopens it through the helper.
        if(db != null && db.isOpen()){
            db.close();
        }
        if(dbHelper!=null){
            dbHelper.close();
        }
    }

    @Override
    public boolean updateHistory(LoginHistory loginHistory){
        boolean result = false;
        ContentValues cv = new ContentValues();
        cv.put("loginAccount",loginHistory.loginAccount);
        cv.put("loginTime",loginHistory.loginTime);
        cv.put("loginType",loginHistory.loginType);
        LoginHistory history = getHistoryByAccount(loginHistory);
        if(db == null || (!db.isOpen())){
            db = dbHelper.getReadableDatabase();
        }
        // update returns the number of affected rows and insert returns a row id or -1, so one
        // check covers both: updating one row gives true, while a failed insert gives false.
        long updateResult = 0;
        if(history != null){
            updateResult = db.update("loginHistory", cv, "loginAccount = ? and loginType = ?",
                    new String[]{
                            loginHistory.loginAccount,
                            loginHistory.loginType
                    });
        }else{
            updateResult = db.insert("loginHistory",null,cv);
        }
        if(updateResult > 0 ){
            result = true;
        }
        return result;
    }
}
