/*
 * Downloads one file over HTTP into a directory on an AsyncTask and hands its absolute path to a
 * DownloadListener2 when done. startDownload cancels any earlier task and runs a new DownloadTask.
 * Its onPreExecute checks connectivity and free space, doInBackground resumes or restarts a
 * ".download" temp file with a Range request, and writeStream appends the body in blocks. Only a
 * file whose length matches the expected size is renamed into place and reported, while codes -5,
 * -6 and -7 mark URL, file and network failures. The inner task reads the outer listener, context
 * and size constants.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StatFs;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;

public class PatchDownloader implements Downloader3 {
    /**
     * 内部状态
     */
    private final int stateIdle = 0;
    private final int stateBusy = 1;
    /**
     * Set through setListener and read on the main thread in onPostExecute; when null, results are
     * dropped.
     */
    private DownloadListener2 listener;
    /**
     * The latest task; startDownload asks it to stop before replacing it.
     */
    private DownloadTask downloadTask;
    private Context context;
    /**
     * 每次下载的一个小块的大小
     */
    private final int blockSize = 8 * 1024;
    /**
     * 存储空间的最小留空，下载前要保证存储空间在文件大小之外还剩有至少minFreeSpace，否则不下载
     */
    private final long minFreeSpace = 2 * 1024 * 1024;

    public PatchDownloader(Context context) {
        // The application context is kept instead of the caller's, so this object does not hold on
        // to a shorter-lived context such as an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 开始下载任务
     */
    public void startDownload(String serverUrl, String localPath, long fileSize) {
        // The previous task is cancelled with interruption allowed before the field is
        // overwritten.
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        // localPath is a directory, not a file: the file name is taken from the URL inside
        // doInBackground.
        downloadTask = new DownloadTask(localPath, fileSize);
        // SDK 11 以上使用线程池并发执行
        if (Build.VERSION.SDK_INT > 11) {// 11 = HONEY_COMB
            // THREAD_POOL_EXECUTOR lets this download run alongside other AsyncTasks instead of
            // queuing behind them on the serial default executor.
            downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, serverUrl);
        } else {
            // serverUrl reaches doInBackground as params[0] on either path.
            downloadTask.execute(serverUrl);
        }
    }

    /**
     * 监听下载状态
     */
    public void setListener(DownloadListener2 listener) {
        // Must be set before the task completes, because onPostExecute reads the field only at
        // that moment.
        this.listener = listener;
    }

    /**
     * Returns true as soon as any network from getAllNetworkInfo is connected or still connecting;
     * a null manager or null array yields false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr != null) {
            NetworkInfo[] allNetworkInfo = mgr.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (int i = 0; i < allNetworkInfo.length; i++) {
                    // CONNECTING counts as available, so a download can start before the link
                    // works and then end with -7.
                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED
                            || allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTING) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    /**
     * Params are the URL string, progress values are pairs of bytes so far and expected size, and
     * the Integer result is the status code onPostExecute acts on.
     */
    class DownloadTask extends AsyncTask<String, Long, Integer> {
        /**
         * 是否完成下载任务
         */
        private boolean finished = false;
        /**
         * 是否有剩余空间可用
         */
        private boolean spaceAvailable = false;
        /**
         * 文件需要下载到的目标路径
         */
        private String directory;
        /**
         * 文件路径
         */
        private String filePath;
        /**
         * 文件的总大小
         */
        private long expectedSize;
        /**
         * HTTP客户端，写入结束后关闭
         */
        private HttpClientWrapper httpClient;
        /**
         * 下载请求
         */
        private HttpGet request;
        /**
         * 服务器响应，用于生成CDN错误信息
         */
        private HttpResponse response;


        /**
         * expectedSize must be the exact byte length of the finished file, since every completion
         * check compares lengths against it.
         */
        public DownloadTask(String dirPath, long expectedSize) {
            this.directory = dirPath;
            this.expectedSize = expectedSize;
        }

        /**
         * 检查网络和剩余存储空间
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Without a network spaceAvailable stays false, and doInBackground then returns 0
            // without downloading.
            if (isNetworkAvailable() == false) {
            } else {
                File dirFile = new File(directory);
                if (!dirFile.exists()) {
                    // The mkdirs result is not checked; if the directory is still missing, StatFs
                    // below can throw and the check then sees zero free bytes.
                    dirFile.mkdirs();
                }
                StatFs statFs = null;
                // A failing StatFs leaves statFs null, which counts as no free space.
                try {
                    statFs = new StatFs(dirFile.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Available blocks times block size; casting one factor to long makes the
                // multiplication long, so large volumes do not overflow int.
                long availableSize = statFs != null ? (statFs.getAvailableBlocks()
                        * (long) statFs.getBlockSize()) : 0;
                // Needs room for the whole file plus the 2 MB reserve: a 5 MB patch needs at least
                // 7 MB free, even if part of it already sits in the temp file.
                if (availableSize < expectedSize + minFreeSpace) {
                } else {
                    spaceAvailable = true;
                }
            }
        }

        /**
         * 下载文件，返回 1 成功，0 未下载，-5 url错误，-6 文件读写错误，-7 网络错误
         */
        @Override
        protected Integer doInBackground(String... params) {
            Integer result = 0;
            // 0 means the precheck failed, and onPostExecute reports nothing for it.
            if (!spaceAvailable) {
                result = 0;
            } else {
                URL mUrl;
                try {
                    // A malformed URL returns -5 before any file or HTTP work, so response stays
                    // null.
                    mUrl = new URL(params[0]);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return -5;
                }
                // The last segment of the URL's path names the file: a URL ending in /p/patch.zip
                // saves patch.zip, with patch.zip.download as the partial file.
                String fileName = new File(mUrl.getFile()).getName();
                File file = new File(directory, fileName);
                File fileTmp = new File(directory, fileName + ".download");
                // Recorded before any transfer so onPostExecute can report the final path rather
                // than the temp path.
                filePath = file.getAbsolutePath();

                // The do-while(false) body runs once; each break leaves it with result already
                // set.
                do {
                    // A complete file from an earlier run counts as success without any request.
                    if (file.exists() && expectedSize == file.length()) {
                        this.publishProgress(expectedSize, expectedSize);
                        result = 1;
                        break;
                    }

                    long fileLen = 0;
                    InputStream is = null;
                    RandomAccessFile raf = null;
                    // A new client and GET are made for this attempt; the client is closed after a
                    // failed request or file open, or in writeStream's finally block.
                    httpClient = HttpClientWrapper.newInstance("DefaultDownloader");
                    request = new HttpGet(params[0]);
                    // A temp file longer than expected is discarded, a shorter one is resumed with
                    // an open-ended Range from its length, and one of exactly the expected size
                    // needs no request. With expectedSize 1000 and 400 bytes on disk the header is
                    // "bytes=400-".
                    if (fileTmp.exists()) {
                        fileLen = fileTmp.length();
                        if (fileLen > expectedSize) {
                            fileTmp.delete();
                            fileLen = 0;
                        } else if (fileLen < expectedSize) {
                            request.addHeader("Range", "bytes=" + fileLen + "-");
                        } else {
                            fileLen = fileLen;
                        }
                    }

                    // Publishes the starting offset, such as (400, 1000) for that resume.
                    this.publishProgress(fileLen, expectedSize);
                    if (fileLen != expectedSize) {
                        try {
                            response = httpClient.execute(request);
                            int status = response.getStatusLine().getStatusCode();
                            // A 200 reply carries the whole file, so the partial temp file is
                            // deleted and writing restarts from zero; a 206 continues the existing
                            // bytes; any other status is raised as an IOException.
                            if (status == HttpStatus.SC_OK) {
                                fileTmp.delete();
                            } else if (status != HttpStatus.SC_PARTIAL_CONTENT) {
                                throw new IOException("unexpected status " + status);
                            }
                            is = response.getEntity().getContent();
                        } catch (Exception e) {
                            // Any exception from the request or status check, including that
                            // IOException, closes the client and ends with -7.
                            e.printStackTrace();
                            httpClient.close();
                            result = -7;
                            break;
                        }
                        try {
                            // Mode "rw" creates the temp file when missing; if it cannot be
                            // opened, the response stream and client are closed and the result is
                            // -6.
                            raf = new RandomAccessFile(fileTmp, "rw");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            try {
                                is.close();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            httpClient.close();
                            result = -6;
                            break;
                        }
                        // writeStream appends the body, verifies the final length and closes the
                        // client and streams.
                        result = writeStream(is, raf);
                    } else {
                        // A temp file already at full size is finished with no request and only
                        // renamed.
                        result = 1;
                    }
                    if (result == 1) {
                        // Renaming happens only on success, so a partial .download file stays on
                        // disk and the next run resumes from it.
                        fileTmp.renameTo(file);
                    }
                    break;
                } while (false);
            }
            return result;
        }

        /**
         * 将流数据保存在writer里
         */
        private int writeStream(InputStream is, RandomAccessFile writer) {
            // This early return comes before the try, so nothing is closed here.
            if (is == null || writer == null) {
                return -6;
            }
            byte[] buffer = new byte[blockSize];
            int r = 0;
            BufferedInputStream bis = new BufferedInputStream(is, blockSize);
            FileChannel writerChannel = null;
            try {
                try {
                    writerChannel = writer.getChannel();
                    // Writing starts at the file's current end: the Range offset after a 206, or
                    // zero after a 200 deleted the temp file.
                    writerChannel.position(writer.length());
                } catch (IOException e) {
                    e.printStackTrace();
                    return -6;
                }
                // Loops until read returns -1; a read error returns -7 and a write error -6, each
                // leaving the partial temp file for a later resume.
                while (!finished) {
                    try {
                        r = bis.read(buffer, 0, blockSize);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return -7;
                    }
                    if (r != -1) {
                        try {
                            writerChannel.write(ByteBuffer.wrap(buffer, 0, r));
                            // Progress is the channel size, the total bytes in the temp file
                            // including those from earlier runs.
                            this.publishProgress(writerChannel.size(), expectedSize);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return -6;
                        }
                    } else {
                        finished = true;
                    }
                }
                // Any mismatch returns -7, including a file that grew past expectedSize.
                try {
                    if (expectedSize != writer.length()) {
                        //停止后，期望的文件大小和实际大小不同，表明没有下载完成，不能返回1，否则会对未下载完成的文件进行重命名
                        return -7;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return -7;
                }
            } finally {
                // The finally block runs for every return inside the try, error codes included,
                // closing the client, file and both streams.
                httpClient.close();
                httpClient = null;
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (writerChannel != null) {
                    try {
                        writerChannel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return 1;
        }

        /**
         * Receives the pairs published by doInBackground and writeStream, such as (8192, 1000000)
         * after the first block of a fresh download.
         */
        @Override
        protected void onProgressUpdate(Long... progress) {
            long downloadedSize = progress[0];
            long expectSize = progress[1];
        }

        /**
         * 下载成功时通知监听器
         */
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // 0 (no network, or not enough space) produces no callback.
            if (result == 0) {
            } else if (result == 1) {
                // Success hands over the absolute path of the renamed file, not of the temp file.
                if (listener != null) {
                    listener.onDownloaded(filePath);
                }
            } else if (listener != null) {
                // For -5, -6 and -7 a message joins the error kind with the response summary;
                // other codes leave it empty.
                String msg = "";
                switch (result) {
                    case -5:
                        // For -5 no request was sent, so the summary is the empty-response text.
                        msg = "url错误 " + "CDN HEAD INFO: " + queryResponseMesgs();
                        break;

                    case -6:
                        msg = "文件读写错误 " + "CDN HEAD INFO: " + queryResponseMesgs();
                        break;

                    case -7:
                        msg = "网络错误 " + "CDN HEAD INFO: " + queryResponseMesgs();
                        break;

                    default:
                        break;
                }
            }
        }

        /**
         * 根据服务器响应生成状态码和Via头信息
         */
        private String queryResponseMesgs() {
            // Summarizes the last response as its status code plus each Via header value followed
            // by "||", for example " statusCode-->206 Via-->a||b||".
            if (response == null) {
                return "HttpResponse is empty!";
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(" statusCode-->" + response.getStatusLine().getStatusCode());
                stringBuilder.append(" Via-->");
                StringBuilder appendVia = new StringBuilder();
                if (response.containsHeader("Via")) {
                    Header strs[] = response.getHeaders("Via");
                    for (Header header : strs) {
                        appendVia.append(header.getValue()).append("||");
                    }
                    stringBuilder.append(appendVia.toString());
                } else {
                    stringBuilder.append("is empty!");
                }
                return stringBuilder.toString();
            }
        }
    }
}
