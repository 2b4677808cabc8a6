/*
 * Wraps the application context so that databases opened through it are stored under a folder
 * named by the user id given at construction. getDatabasePath builds and creates that path, and
 * both openOrCreateDatabase overloads open the database at the path it returns. This keeps each
 * user's files apart even when the same database name is reused.
 */
package com.taobao.movie.android.integration.db;

import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.File;
import java.io.IOException;

public class MovieDaoContext extends ContextWrapper {
    private static transient ISurgeon $surgeonFlag;
    /**
     * No check is made on this value, though MovieIMDbHelper only passes ids that are not empty.
     */
    private String currentUserId = "";

    public MovieDaoContext(String currentUserId) {
        super(MovieAppInfo.getInstance().getApplication());
        this.currentUserId = currentUserId;
    }

    // Databases live in a per-user folder under the app's files directory
    @Override
    public File getDatabasePath(String name) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (File) surgeon.surgeon$dispatch("1", new Object[]{this, name});
        }
        File file = MovieAppInfo.getInstance().getApplication().getFilesDir();
        if (!file.exists()) {
            file.mkdirs();
        }
        // Example: files dir /data/files, user id u1 and name movie-im-db give the folder
        // /data/files/u1 and the file /data/files/u1/movie-im-db; filePath is captured before the
        // name is appended.
        StringBuffer sb = new StringBuffer();
        sb.append(file.getPath());
        sb.append(File.separator);
        sb.append(this.currentUserId);
        String filePath = sb.toString();
        sb.append(File.separator);
        sb.append(name);
        String filePath2 = sb.toString();
        File folder = new File(filePath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File f = new File(filePath2);
        boolean success = false;
        // The file is created empty ahead of time; if creation fails or throws, the method falls
        // back to the wrapped context's default path, which is outside the per-user folder.
        if (!f.exists()) {
            try {
                success = f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            success = true;
        }
        if (success) {
            return f;
        } else {
            return super.getDatabasePath(name);
        }
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        ISurgeon surgeon = $surgeonFlag;
        // The mode argument is unused; the database opens at the per-user path with only the
        // cursor factory.
        return InstrumentAPI.support(surgeon, "2") ? (SQLiteDatabase) surgeon.surgeon$dispatch("2", new Object[]{this, name, mode, factory}) : SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        ISurgeon surgeon = $surgeonFlag;
        // Works like the overload above; neither mode nor errorHandler is passed on.
        return InstrumentAPI.support(surgeon, "3") ? (SQLiteDatabase) surgeon.surgeon$dispatch("3", new Object[]{this, name, mode, factory, errorHandler}) : SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }
}
