/*
 * Shared download-and-unpack steps for theme archives. normalizeUrl and extractTabName turn an
 * archive URL into a full https URL and a name without .zip. ensureDownloaded fetches the archive
 * into a temporary file and moves it to its final path only after a complete copy, so an archive
 * file that already exists is treated as finished. unzipIfNeeded then unpacks the archive and
 * records success in MovieCacheSet, keyed by the folder's absolute path, so later calls skip
 * unpacking while that folder exists. Downloading must come first, because unzipping reads the
 * archive file.
 */
package com.taobao.movie.android.common.theme;

import android.text.TextUtils;

import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public abstract class ThemeHelper {

    protected String normalizeUrl(String url){
        if(TextUtils.isEmpty(url)) return "";
        if(!url.toLowerCase().startsWith("http")){
            if(url.toLowerCase().startsWith("//")){
                url = "https:" + url;
            }else{
                url = "https://" + url;
            }
        }
        return url;
    }



    protected String extractTabName(String url){
        if(TextUtils.isEmpty(url)) return "defaultTab";
        String[] arr = url.split("/");
        String tabName = "defaultTab";
        if(arr.length > 0){
            tabName = arr[arr.length - 1];
            if(!TextUtils.isEmpty(tabName)){
                tabName = tabName.replace(".zip", "");
            }
        }
        return tabName;
    }

    public static boolean ensureDownloaded(File zippedFilePath, String tp, String nowUrl){
        // tp is a path prefix; the temporary file is tp followed by tmp.
        if(TextUtils.isEmpty(tp) || TextUtils.isEmpty(nowUrl)) return false;

        try {
            // An existing archive counts as downloaded, and the method returns true without
            // network access.
            if (!zippedFilePath.exists()) {
                LogUtil.logDebug("DiverseFavorShinManager start download", zippedFilePath.exists() + "");
                File tmpFile = new File(tp + "tmp");
                // A temporary file left by an earlier attempt is removed first, so the new copy
                // starts empty.
                boolean deleteRet = tmpFile.delete();
                LogUtil.logDebug("ThemeHelper", "download delete tmp file: " + deleteRet);

                File f = new File(SkinFileUtils.getSkinsDir());
                if (!f.exists()) {
                    f.mkdirs();
                }
                tmpFile.getParentFile().mkdirs();
                boolean createRet = tmpFile.createNewFile();
                LogUtil.logDebug("ThemeHelper", "download createNewFile: " + createRet);
                URL url = new URL(nowUrl);
                URLConnection urlConnection = url.openConnection();
                InputStream in = urlConnection.getInputStream();
                boolean isCopyOk;
                try {
                    // copyStream closes the output stream itself. The input is also closed here in
                    // finally, so it is released even if opening the output stream throws.
                    isCopyOk = SkinFileUtils.copyStream(in, new FileOutputStream(tmpFile));
                } finally {
                    in.close();
                }
                if(!isCopyOk){
                    return false;
                }
                // Moving the file only after a successful copy means the final path never holds a
                // partial download.
                boolean moveTo = tmpFile.renameTo(zippedFilePath);
                LogUtil.logDebug("ThemeHelper", "download renameTo: " + moveTo);
                if(!moveTo){
                    return false;
                }
            }
        }catch (Exception e){
            return false;
        }
        return true;
    }

    public static boolean unzipIfNeeded(String unzippedFilePath, String rtName, String tp, File zippedFilePath){
        if(TextUtils.isEmpty(unzippedFilePath) || TextUtils.isEmpty(rtName) || TextUtils.isEmpty(tp)){
            return false;
        }

        // 检查解压
        File f = new File(unzippedFilePath);
        // Unpacks when no success flag is stored for this path or the folder is missing; rtName
        // and tp are only checked for emptiness.
        if(!MovieCacheSet.getInstance().getBoolean(f.getAbsolutePath(), false) || !f.exists()) {
            LogUtil.logDebug("DiverseFavorShinManager start zip", unzippedFilePath);
            File unzippedFile = SkinFileUtils.unzip(zippedFilePath, unzippedFilePath);
            if(unzippedFile == null){
                return false;
            }
            // The flag is set only after unzip has returned a folder, so a failed extraction is
            // retried on the next call.
            MovieCacheSet.getInstance().putBoolean(unzippedFile.getAbsolutePath(), true);
        }
        return true;
    }
}
