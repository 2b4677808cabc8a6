/*
 * Helpers for skin packages. They download a zip to a local file through a temporary file, and
 * unpack it once per target directory using a persistent flag. They also turn a raw URL into an
 * https URL and a base file name. The seat skin task calls normalizeUrl, extractFileName,
 * downloadSkinFile and unzipSkin in that order.
 */
package com.taobao.movie.android.common.theme;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import unnamed.Logger4;
import unnamed.SkinFileUtils;
import unnamed.StringConcatUtils;

/**
 * 公共换肤代码分离找基类
 */
public abstract class SkinLoaderBase {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 下载换肤zip包
     * @param paramFile 下载到本地的文件
     * @param paramString1 本地zip包存储路径
     * @param paramString2 从网络上获取zip包路径
     * @return 是否下载成功
     */
    public static boolean downloadSkinFile(File paramFile, String paramString1, String paramString2) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("3", new Object[]{paramFile, paramString1, paramString2});
        } else if ((!TextUtils.isEmpty(paramString1)) && (!TextUtils.isEmpty(paramString2))) {
            try {
                // An existing final file counts as already downloaded and returns success without
                // its contents being checked.
                if (!paramFile.exists()) {
                    Logger4.info("DiverseFavorShinManager start download", "" + paramFile.exists());

                    // 得到临时文件
                    File tmpFile = new File(paramString1 + "tmp");

                    Logger4.info("ThemeHelper", "download delete tmp file: " + tmpFile.delete());
                    File rootSkinDirs = new File(SkinFileUtils.getSkinsRootDir());
                    if (!rootSkinDirs.exists()){
                        rootSkinDirs.mkdirs();
                    }
                    tmpFile.getParentFile().mkdirs();
                    Logger4.info("ThemeHelper", "download createNewFile: " + tmpFile.createNewFile());
                    InputStream in = new URL(paramString2).openConnection().getInputStream();
                    boolean cpSuccess;
                    try {
                        cpSuccess = SkinFileUtils.copyStream(in, new FileOutputStream(tmpFile));
                    } finally {
                        in.close();
                    }
                    // A failed copy or rename returns false; any exception from the connection or
                    // the file calls also ends in false.
                    if (!cpSuccess) return false;
                    boolean renamed = tmpFile.renameTo(paramFile);
                    Logger4.info("ThemeHelper", "download renameTo: " + renamed);
                    if (!renamed) return false;
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 解压zip包
     * @param paramString1 解压路径
     * @param paramString2 换肤图标号
     * @param paramFile 将zip包本地存储文件作为参数传入
     */
    public static boolean unzipSkin(String paramString1, String paramString2, String paramString3, File paramFile) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("4", new Object[]{paramString1, paramString2, paramString3, paramFile});
        }
        if (!TextUtils.isEmpty(paramString1) && !TextUtils.isEmpty(paramString2) && !TextUtils.isEmpty(paramString3)) {
            File localFile = new File(paramString1);

            // Unpacking is skipped only when the cache flag for this absolute path is true and the
            // directory still exists; deleting the directory forces a fresh unzip.
            if ((!MovieCacheSet.getInstance().getBoolean(localFile.getAbsolutePath(), false)) || (!localFile.exists())) {
                Logger4.info("DiverseFavorShinManager start zip", paramString1);
                // 解zip包
                localFile = SkinFileUtils.unzip(paramFile, paramString1);
                if (localFile == null) {
                    return false;
                }
                // The flag is recorded only after unzip returns a directory, so a failed unzip is
                // retried on the next call.
                MovieCacheSet.getInstance().putBoolean(localFile.getAbsolutePath(), true);
            }
            return true;
        }
        return false;
    }

    protected String normalizeUrl(String url) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this,url});
        }
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!url.toLowerCase().startsWith("http")) {
            if (url.toLowerCase().startsWith("//")) {
                url = StringConcatUtils.concat("https:", url);
            } else {
                url = StringConcatUtils.concat("https://", url);
            }
        }
        return url;
    }

    protected String extractFileName(String url) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (String) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, url});
        }
        if (TextUtils.isEmpty(url)) {
            return "defaultTab";
        }
        String[] pathSegments = url.split("/");
        String fileName;
        if (pathSegments.length > 0) {
            fileName = pathSegments[pathSegments.length - 1];
            fileName = TextUtils.isEmpty(fileName) ? fileName :
                    fileName.replace(".zip", "");
        } else {
            fileName = "defaultTab";
        }
        return fileName;
    }
}
