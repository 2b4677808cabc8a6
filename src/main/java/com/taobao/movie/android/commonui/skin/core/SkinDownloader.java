/*
 * Downloads a skin zip on AsyncTask's thread pool, unpacks it and passes the resulting skin file
 * to a callback on the main thread. The background step skips skins whose status is 1 and
 * normalizes the URL to https. It then reuses an existing zip or writes a new one through a tmp
 * file renamed after a full copy. It unzips only when the target directory is missing or not yet
 * flagged as unpacked in MovieCacheSet. A failure at any step after the task starts delivers null
 * to the callback.
 */
package com.taobao.movie.android.commonui.skin.core;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.taobao.movie.android.commonui.skin.definition.ISkinZipDownloadCallBack;
import com.taobao.movie.android.sdk.infrastructure.tms.model.SkinMo;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 
 * 下载工具
 */

public class SkinDownloader {


    private static SkinDownloader instance;

    private SkinDownloader() {
    }

    public static synchronized SkinDownloader getInstance() {
        if (instance == null) {
            instance = new SkinDownloader();
        }
        return instance;
    }

    /**
     * A null skin or an empty URL returns without ever calling the callback, unlike later
     * failures, which report null.
     */
    public void download(final SkinMo mo, final ISkinZipDownloadCallBack callBack) {
        if (mo == null || TextUtils.isEmpty(mo.android_url)) {
            return;
        }
        DownLoadTask task = new DownLoadTask(callBack);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mo);
    }

    public class DownLoadTask extends AsyncTask<SkinMo, Void, File> {
        ISkinZipDownloadCallBack callback;

        public DownLoadTask(ISkinZipDownloadCallBack callBack) {
            this.callback = callBack;
        }

        @Override
        protected File doInBackground(SkinMo... params) {
            if (params == null || params[0] == null || TextUtils.isEmpty(params[0].android_url))
                return null;

            SkinMo awardSkinMo = params[0];
            // Only status 1 (expired, undated or unparsable) stops the download. A status -1 skin
            // is still fetched, so it can be stored before its window opens.
            if (1 == SkinBizUtils.getSkinStatus(awardSkinMo, null)) {
                return null;
            }

            File tmp = null;
            File path = null;
            try {
                String urlStr = awardSkinMo.android_url;
                if (!urlStr.toLowerCase().startsWith("http")) {
                    if (urlStr.toLowerCase().startsWith("//"))
                        urlStr = "https:" + urlStr;
                    else
                        urlStr = "https://" + urlStr;
                }
                awardSkinMo.android_url = urlStr;
                URL url = new URL(urlStr);
                URLConnection connection = url.openConnection();
                File zip = null;
                File unzipDir = null;
                String zipPath = SkinFileUtils.getZipPath(awardSkinMo);
                zip = new File(zipPath);
                // An existing zip is taken as complete and no network request is made for it.
                if (!zip.exists()) {
                    String tmpFile = zipPath + "tmp";
                    tmp = new File(tmpFile);
                    // A leftover tmp file is deleted first so that the copy starts from an empty
                    // file.
                    tmp.delete();
                    File dir = new File(SkinFileUtils.getDownloadDir());
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    tmp.createNewFile();
                    FileOutputStream fos = new FileOutputStream(tmp);
                    // The zip appears at its final path only after copyStream reports success. A
                    // failed copy returns null and leaves the tmp file in place.
                    if (SkinFileUtils.copyStream(connection.getInputStream(), fos)) {
                        tmp.renameTo(zip);
                    } else {
                        return null;
                    }
                }
                String unzipDirPath = SkinFileUtils.getUnzipDirPath(awardSkinMo);
                unzipDir = new File(unzipDirPath);
                // The flag is keyed by the unzip directory's absolute path. It is set only when
                // unzipSkin returns a directory, so a failed unzip is tried again on the next
                // download.
                if (!MovieCacheSet.getInstance().getBoolean(unzipDir.getAbsolutePath(), false) || !unzipDir.exists()) {
                    File unZipFileDir = SkinFileUtils.unzipSkin(zip, unzipDirPath);
                    if (unZipFileDir != null) {
                        MovieCacheSet.getInstance().putBoolean(unZipFileDir.getAbsolutePath(), true);
                    }
                }
                path = SkinFileUtils.getSkinDirFile(unzipDirPath);
                // 文件名不对，重命名一下
                if (!SkinFileUtils.getSkinFileName(awardSkinMo).equals(path.getName())) {
                    File newFile = new File(path.getParent() + File.separator + SkinFileUtils.getSkinFileName(awardSkinMo));
                    path.renameTo(newFile);
                    path = newFile;
                }
            } catch (Exception e) {
                // Any exception, including network and file errors, results in a null file for the
                // callback.
                return null;
            }

            return path;
        }

        @Override
        protected void onPostExecute(File s) {
            // Runs on the main thread; with a null callback the result is dropped.
            if (callback != null) {
                callback.onResult(s);
            }
        }
    }
}
