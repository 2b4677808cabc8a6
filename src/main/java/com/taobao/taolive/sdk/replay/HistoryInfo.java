/*
 * Fetches one replay message segment for a room and timeline, then decodes it into a list of
 * HistoryDao records for a listener. The work runs as two stages behind HistoryInfoStat. mStat
 * first points at DownLoadStat, which empties the store directory, builds the URL and starts a
 * download. When the download finishes, mStat is switched to ParseHistoryDao, which reads the file
 * on a background task and reports onGetSuccess. Both stages read the shared listener field at
 * callback time, so clear() silences later callbacks and stopParse cancels whichever download or
 * task is current.
 */
package com.taobao.taolive.sdk.replay;

import android.os.AsyncTask;

import com.taobao.downloader.Configuration;
import com.taobao.downloader.Downloader;
import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.DownloadRequest;
import com.taobao.downloader.request.Item;
import com.taobao.downloader.request.Param;
import com.taobao.taolive.sdk.utils.FileUtils;
import com.taobao.taolive.sdk.utils.TaoLog;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class HistoryInfo {
    private static final String TAG = "HistoryInfo";

    /**
     * Set per request and nulled by clear. Each callback checks it for null before use, so results
     * arriving after clear are dropped.
     */
    IHistoryInfoListener mHistoryDaoListener;
    HistoryInfoStat mStat;
    private final DownLoadStat mDownLoadStat = new DownLoadStat();
    final ParseHistoryDao mParseStat = new ParseHistoryDao();

    public interface IHistoryInfoListener {
        /**
         * @param objects list of {@link HistoryDao}
         */
        void onGetSuccess(LinkedList<HistoryDao> objects);
        void onGetFail(String msg);
    }

    public void getHistoryInfo(final long timestamp, final String roomId, final int timeLine,
                               final IHistoryInfoListener listener) {
        TaoLog.Logd(TAG, "get history info start, timeline: " + timeLine
                + "; " + System.currentTimeMillis());
        // A second call replaces the listener, so a request still in flight reports to the newer
        // one.
        mHistoryDaoListener = listener;

        startParse(timestamp, roomId, timeLine);
    }

    public void clear() {
        mHistoryDaoListener = null;
        if (mStat != null) {
            mStat.stopParse();
        }
    }

    private void startParse(final long timeStamp, final String roomId, final int timeLine) {
        // Always restarts from the download stage, even if an earlier request left mStat on the
        // parse stage.
        mStat = mDownLoadStat;
        mStat.parseHistoryInfo(timeStamp, roomId, timeLine);
    }

    interface HistoryInfoStat {
        void parseHistoryInfo(final long timeStamp, final String roomId, final int timeLine);
        void parseHistoryInfo(final String path);

        void stopParse();
    }

    class DownLoadStat implements HistoryInfoStat {
        private static final String ENDPOINT_URL = "https://replay-messages.example/message";
        // no download task running
        private final int INIT_TASKID_VALUE = -1;
        /**
         * Holds the Downloader task id while a download runs and the sentinel otherwise, so
         * stopParse knows whether there is anything to cancel.
         */
        int mTaskId = INIT_TASKID_VALUE;
        private final String mHistoryInfoDir;

        public DownLoadStat() {
            // The same directory is both the download target and the directory emptied before each
            // request.
            mHistoryInfoDir = FileUtils.getStorePath(Configuration.appContext, "tmp/taolive/replay", false);
        }

        @Override
        public void parseHistoryInfo(final long timeStamp, final String roomId, final int timeLine) {
            // Directory cleanup and URL building run off the main thread. onPostExecute then
            // starts the download from the main thread.
            new AsyncTask<String, Void, String>() {

                @Override
                protected String doInBackground(String... path) {
                    // del all files before download
                    deleteDir(path[0]);
                    return getUrlString(timeStamp, roomId, timeLine);
                }

                @Override
                protected void onPostExecute(String url) {
                    fetchFromServer(url, new DownloadListener() {
                        @Override
                        public void onNetworkLimit(int i, Param param, NetworkLimitCallback networkLimitCallback) {
                            TaoLog.Loge(TAG, "network limit: " + i);
                        }

                        @Override
                        public void onDownloadError(String url, int code, String msg) {
                            TaoLog.Logd(TAG, "download file error code: " + code + "; msg: " + msg + "; url: " + url);
                            if (mHistoryDaoListener != null) {
                                mHistoryDaoListener.onGetFail(msg);
                            }
                        }

                        @Override
                        public void onDownloadStateChange(String url, boolean cacheHit) {

                        }

                        @Override
                        public void onDownloadProgress(int progress) {

                        }

                        @Override
                        public void onDownloadFinish(String audioUrl, String path) {
                            TaoLog.Logi(TAG, "download success, " + audioUrl);
                            // Switching mStat here makes a later clear() cancel the parsing task
                            // rather than the finished download.
                            mStat = mParseStat;
                            mStat.parseHistoryInfo(path);
                        }

                        @Override
                        public void onFinish(boolean success) {
                            // Runs after success or failure, restoring the sentinel so that
                            // stopParse never cancels a stale id.
                            mTaskId = INIT_TASKID_VALUE;
                        }
                    });
                }
            }.execute(mHistoryInfoDir);
        }

        @Override
        public void parseHistoryInfo(String path) {
            // This stage only takes request parameters; a file path is handled by ParseHistoryDao.
            TaoLog.Loge(TAG, "strange call parseHistoryInfo in DownLoadStat");
        }

        /**
         * Deletes only the direct entries of the directory. A subdirectory that still has entries
         * stays, since File.delete fails on non-empty directories.
         */
        final void deleteDir(String path) {
            if (path != null) {
                File dir = new File(path);
                if (dir.isDirectory()) {
                    String[] children = dir.list();
                    if (children != null && children.length > 0) {
                        for (String child : children) {
                            new File(path, child).delete();
                        }
                    }
                }
            }
        }

        /**
         * The result of download(...) is kept in mTaskId. stopParse passes it back to the Downloader unless
         * it is still -1.
         */
        final void fetchFromServer(String url, DownloadListener downloadListener) {
            TaoLog.Logi(TAG, "fetchFromServer-------url = "+ url);
            DownloadRequest request = new DownloadRequest();
            Param param = new Param();
            param.bizId = "my3dZone";
            if (mHistoryInfoDir != null) {
                param.fileStorePath = mHistoryInfoDir;
            }
            request.downloadParam = param;

            List<Item> s = new ArrayList<>();
            Item item = new Item();
            item.url = url;
            s.add(item);

            request.downloadList = s;
            mTaskId = Downloader.getInstance().download(request, downloadListener);
        }

        final String getUrlString(final long timeStamp, final String roomId, final int timeLine) {

            // The date part is the millisecond timestamp formatted as yyyyMMdd in the device's
            // default time zone. timeLine is zero-padded to four digits, so timeLine 12 ends the
            // URL with /0012.
            return String.format(ENDPOINT_URL + "/"
                    + new SimpleDateFormat("yyyyMMdd").format(new Date(timeStamp))
                    + "/" + roomId + "/%04d", timeLine);
        }

        @Override
        public void stopParse() {
            if (mTaskId != INIT_TASKID_VALUE) {
                TaoLog.Logd(TAG, "cancel download task: " + mTaskId);
                Downloader.getInstance().cancel(mTaskId);
            }
            mTaskId = INIT_TASKID_VALUE;
        }
    }

    class ParseHistoryDao implements HistoryInfoStat {
        AsyncTask mAsyncTask;

        private ParseHistoryDao() {}

        @Override
        public void parseHistoryInfo(final long timeStamp, final String roomId, final int timeLine) {
            TaoLog.Loge(TAG, "strange call parseHistoryInfo(data ...) in ParseHistoryDao");
        }

        @Override
        public void parseHistoryInfo(final String path) {
            // Keeping the task lets stopParse cancel it. AsyncTask skips onPostExecute for a
            // cancelled task, so no success is reported after stopParse.
            mAsyncTask = new AsyncTask<String, Integer, Object>() {
                @Override
                protected Object doInBackground(String... tempPath) {
                    return fetchFromFile(tempPath[0]);
                }

                @Override
                protected void onPostExecute(Object res) {
                    super.onPostExecute(res);
                    if (mHistoryDaoListener != null) {
                        TaoLog.Logd(TAG, "get history info success end: " + System.currentTimeMillis());
                        // res is null when the file is missing or cannot be opened. It is an empty
                        // list when the signature check fails, so the listener must accept both.
                        mHistoryDaoListener.onGetSuccess((LinkedList)res);
                    }
                }
            }.execute(path);
        }

        @Override
        public void stopParse() {
            if (mAsyncTask != null && !mAsyncTask.isCancelled()) {
                mAsyncTask.cancel(true);
            }
            mAsyncTask = null;
        }

        /**
         *
         * format: magic num: af8f3e6d (4B)
         *
         * @return true: when legal file
         */
        private boolean isLeagalFile(DataInputStream dataInputStream) {
            boolean res = false;
            try {
                // The four reads short-circuit, so checking stops at the first wrong byte. A
                // stream that ends or fails during the check yields false instead of throwing.
                if (dataInputStream.readUnsignedByte() == 0xaf && dataInputStream.readUnsignedByte() == 0x8f
                        && dataInputStream.readUnsignedByte() == 0x3e && dataInputStream.readUnsignedByte() == 0x6d) {
                    res = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return res;
        }

        final LinkedList<HistoryDao> fetchFromFile(final String path) {
            File file = new File(path);
            if (!file.exists()) {
                return null;
            }

            LinkedList<HistoryDao> historyDaos = new LinkedList<>();
            DataInputStream dataInputStream = null;
            try {
                dataInputStream = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            try {
                // When the signature check fails, no records are read, but the file is still
                // closed and deleted below.
                if(isLeagalFile(dataInputStream)) {
                    dataInputStream.readByte(); // skip the byte after the magic number
                    // Records are read until parseHistoryDao returns null. An IOException mid-file
                    // keeps the records already added.
                    do {
                        HistoryDao historyDao = HistoryDao.parseHistoryDao(dataInputStream);
                        if (historyDao == null) {
                            break;
                        } else {
                            historyDaos.add(historyDao);
                        }
                    } while (true);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                dataInputStream.close();
                // The downloaded file is removed once read. If close throws, the delete is skipped
                // and the file stays until the next request empties the directory.
                file.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return historyDaos;
        }
    }
}
