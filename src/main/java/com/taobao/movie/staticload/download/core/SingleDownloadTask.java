/*
 * Runs a download through DownloadTaskImpl without keeping any database record, since both
 * database hooks do nothing. It adds no extra HTTP headers, reports 200 as its response code, and
 * writes into a file that is opened fresh at offset zero.
 */
package com.taobao.movie.staticload.download.core;

import com.taobao.movie.staticload.download.DownloadContext;
import com.taobao.movie.staticload.download.architecture.DownloadTask;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.Map;

import unnamed.DownloadRecord;

public class SingleDownloadTask extends DownloadTaskImpl {

    /**
     * Single Download Task passes the download context, the download record
     * and the callback to DownloadTaskImpl
     *
     * @param context
     * @param downloadRecord
     * @param listener
     */
    public SingleDownloadTask(DownloadContext context, DownloadRecord downloadRecord,
                              DownloadTask.OnDownloadListener listener) {
        super(context, downloadRecord, listener);
    }

    @Override
    protected void insertIntoDB(DownloadRecord record) {

    }

    @Override
    protected int getResponseCode() {
        return HttpURLConnection.HTTP_OK;
    }

    @Override
    protected void updateDB(DownloadRecord record) {

    }

    @Override
    protected Map<String, String> getHttpHeaders(DownloadRecord record) {
        return null;
    }

    @Override
    protected RandomAccessFile getFile(File dir, String name,
                                       long length) throws IOException {
        // If the directories cannot be made, the RandomAccessFile constructor below throws
        // FileNotFoundException.
        if(!dir.exists()){
            dir.mkdirs();
        }
        File file = new File(dir,name);
        // In "rwd" mode, each write of file content goes to storage synchronously.
        RandomAccessFile tmpAccessFile = new RandomAccessFile(file, "rwd");
        // Writing starts at the first byte every time, so nothing is resumed from an earlier
        // attempt.
        tmpAccessFile.seek(0);
        return tmpAccessFile;
    }

    @Override
    protected String getTag() {
        // This uses the runtime class, so a subclass tags itself with its own name.
        return getClass().getSimpleName();
    }
}
