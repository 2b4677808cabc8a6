/*
 * Downloads and unpacks a skin archive in the background and hands the skin's JSON file to a
 * callback on the UI thread. download() starts a DownloadTask, and doInBackground calls
 * downloadSkin. That method checks validity, downloads the zip when the cached copy is missing or
 * its size differs, unzips it unless a CacheStore flag marks it as done, and finds the JSON file.
 * onPostExecute passes the result, or null on any failure, to the callback.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.taobao.movie.android.sdk.infrastructure.tms.model.SkinMo;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

import pnf.this_.object.does.not.Exist;

public class SkinDownloader {
    private static SkinDownloader instance = null;
    /**
     * Holds only the most recent task; each download() call overwrites it.
     */
    private DownloadTask downloadTask = null;

    public static synchronized SkinDownloader getInstance() {
        SkinDownloader skinDownloader;
        synchronized (SkinDownloader.class) {
            // Created lazily under the class lock, so concurrent first calls share one instance.
            if (instance == null) {
                instance = new SkinDownloader();
            }
            skinDownloader = instance;
        }
        return skinDownloader;
    }

    private SkinDownloader() {
    }

    public void download(SkinMo skinMO, SkinFileCallback callback) {
        Exist.mark(Exist.check() ? 1 : 0);
        // With a null skin or empty URL no task starts and the callback is never called.
        if (skinMO != null && !TextUtils.isEmpty(skinMO.android_url)) {
            this.downloadTask = new DownloadTask(callback);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // From API 11 the thread pool is used, so several downloads can run at the same
                // time.
                this.downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new SkinMo[]{skinMO});
            } else {
                this.downloadTask.execute(new SkinMo[]{skinMO});
            }
        }
    }

    class DownloadTask extends AsyncTask<SkinMo, Integer, File> {
        SkinFileCallback callback;

        public DownloadTask(SkinFileCallback callback) {
            this.callback = callback;
        }

        @Override
        protected File doInBackground(SkinMo... skinMOs) {
            Exist.mark(Exist.check() ? 1 : 0);
            return downloadSkin(skinMOs);
        }

        @Override
        protected void onPostExecute(File result) {
            Exist.mark(Exist.check() ? 1 : 0);
            onDownloadComplete(result);
        }

        protected File downloadSkin(SkinMo... skinMOs) {
            File result;
            Exist.mark(Exist.check() ? 1 : 0);
            // Only the first element is used.
            if (skinMOs == null || skinMOs[0] == null || TextUtils.isEmpty(skinMOs[0].android_url)) {
                return null;
            }
            SkinMo skinMO = skinMOs[0];
            int validity = SkinValidator.checkSkinValid(skinMO, null);
            // A result of 1 (unknown, expired or unparsable) stops the download, while 0 and -1
            // both proceed.
            if (1 == validity) {
                return null;
            }
            try {
                if (!skinMO.android_url.toLowerCase().startsWith("http")) {
                    if (skinMO.android_url.toLowerCase().startsWith("//")) {
                        skinMO.android_url = "https:" + skinMO.android_url;
                    } else {
                        skinMO.android_url = "https://" + skinMO.android_url;
                    }
                }
                URL url = new URL(skinMO.android_url);
                URLConnection connection = url.openConnection();
                File zip = new File(SkinFiles.getSkinZipPath(skinMO));
                int contentlength = connection.getContentLength();
                // Download again only when the cached archive is missing or incomplete
                if (!zip.exists() || zip.length() != ((long) contentlength)) {
                    zip.delete();
                    File root = new File(SkinFiles.getSkinRoot());
                    if (!root.exists()) {
                        // The skin root is created first because createNewFile needs an existing
                        // parent directory.
                        root.mkdirs();
                    }
                    zip.createNewFile();
                    SkinFiles.copyStream(connection.getInputStream(), new FileOutputStream(zip));
                }
                File file = null;
                String tmpDir = SkinFiles.getSkinDirPath(skinMO);
                File tmp = new File(tmpDir);
                // The directory is unzipped again when it is missing or has no flag under its
                // absolute path. The flag is set only when unzipTo returns a directory.
                if (!CacheStore.getInstance().getBoolean(tmp.getAbsolutePath(), false) || !tmp.exists()) {
                    File unzipDir = SkinFiles.unzipTo(zip, tmpDir);
                    if (unzipDir != null) {
                        CacheStore.getInstance().putBoolean3(unzipDir.getAbsolutePath(), true);
                    }
                }
                File jsonFile = SkinFiles.findJsonFile(tmpDir);
                // The JSON file is renamed to the expected skin name when it differs. A null
                // jsonFile throws here, which the catch below turns into a null result.
                if (!SkinFiles.getSkinJsonName(skinMO).equals(jsonFile.getName())) {
                    file = new File(jsonFile.getParent() + File.separator + SkinFiles.getSkinJsonName(skinMO));
                    jsonFile.renameTo(file);
                } else {
                    file = jsonFile;
                }
                result = file;
            } catch (Exception e) {
                // Any failure in fetching, writing, unzipping or renaming gives a null result.
                result = null;
            }
            return result;
        }

        protected void onDownloadComplete(File skinFile) {
            Exist.mark(Exist.check() ? 1 : 0);
            // With no callback the result is discarded.
            if (this.callback != null) {
                this.callback.onFileReady(skinFile);
            }
        }
    }
}
