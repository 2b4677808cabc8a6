/*
 * Downloads a segmentation model archive in the background, checks it against a fixed MD5
 * checksum, and unpacks it into the app's files directory. downloadPixelModels queues the download
 * on a dispatcher, then on the calling thread requests three remote native libraries whose paths
 * arrive through callbacks into public fields. getPixelaiModels reports the model location only
 * once isPixelAIFilesReady finds a matching archive and a non-empty unpacked folder, so callers
 * must expect false until the background task finishes. Concurrent downloads on the shared
 * singleton are serialized by the synchronized downLoadFromUrl.
 */
package com.youku.android.utils;

import android.content.Context;

import com.youku.media.arch.instruments.ConfigFetcher;
import com.youku.middlewareservice.provider.task.Priority;
import com.youku.middlewareservice.provider.task.TaskType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.FileUtils;
import unnamed.StringJoiner;
import unnamed.StringBuildUtil;
import unnamed.TaskDispatcher;

public class OPRPixelAIMananger {

    private static final String TAG = "OPR_v3_PixelAIMananger";

    private final String PIXELAI_MODEL_NAME = "PixelAISegment";

    private final String PIXELAI_FILE_NAME = PIXELAI_MODEL_NAME + ".zip";

    /**
     * Passed as the default to the config lookup in downLoadFromUrl, so it is used when that
     * lookup yields no other value.
     */
    private final String PIXELAI_DOWNLOAD_URL = "https://models.example/config/" + PIXELAI_FILE_NAME;

    /**
     * Expected checksum of the archive; compared after each download and again in
     * isPixelAIFilesReady.
     */
    private final String md5 = "2576efb113b63b105de38002666e37ca";

    /**
     * Set asynchronously by an initRemoteSo callback and stays empty until that library arrives.
     */
    public String mPixelAIPath = "";

    public String mAliCVKitPath = "";
    public String mOPRCVPath = "";

    /**
     * The instance is built on the first getInstance call, and JVM class initialization ensures it
     * is constructed once.
     */
    private static class SingletonHolder {
        private static final OPRPixelAIMananger INSTANCE = new OPRPixelAIMananger();
    }

    public static OPRPixelAIMananger getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void downloadPixelModels(final Context context) {
        TaskDispatcher.init("OPR", 2);
        // The download runs off the calling thread, so this method returns before the model is
        // ready.
        TaskDispatcher.submit("OPR", "OPRPixelAITask", TaskType.CPU, Priority.IMMEDIATE, new Runnable() {
            @Override
            public void run() {
                downLoadFromUrl(context);
            }
        });
        //下载aly so以及opr cv so库
        initRemoteSo();
    }

    /**
     * Synchronized so two queued tasks never write the same zip at once; if the first succeeds,
     * the second returns early at the readiness check.
     */
    private synchronized void downLoadFromUrl(Context context) {

        // Skips the network when a verified archive and a non-empty unpacked folder already exist.
        if (isPixelAIFilesReady(context)) {
            return;
        }

        String pixelAIDownUrl = ConfigFetcher.getInstance().getConfig("ns_dna2_opr2", "player_pixelai_url", PIXELAI_DOWNLOAD_URL);
        String dirPath = getPixelAIDirPath(context);
        String fileName = dirPath + "/" + PIXELAI_FILE_NAME;
        InputStream input = null;
        FileOutputStream output = null;
        File dl = null;
        try {
            File dir = new File(dirPath);
            // 如果文件夹不存在，则创建新的的文件夹
            if (!dir.exists()) {
                dir.mkdirs();
            }
            dl = new File(fileName);

            // 网络下载
            URL url = new URL(pixelAIDownUrl);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            // 设置超时间为3秒
            con.setConnectTimeout(3 * 1000);
            con.setReadTimeout(3 * 1000);
            // HttpURLConnection throws IOException here for error statuses; the catch below
            // swallows it and leaves dl possibly missing or partial.
            input = con.getInputStream();
            output = new FileOutputStream(dl);
            //读取大文件
            byte[] buffer = new byte[1024];
            int len;
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException e) {
                // 忽略关闭异常
            }
        }
        // A partial or wrong download fails the MD5 comparison and is deleted, so the next call
        // starts over; dl stays null only if the code before it threw.
        if (dl == null || !dl.exists() || !md5.equals(OPRUtils.getFileMD5(fileName))) {
            if (dl != null && dl.exists()) {
                dl.delete();
            }
            return;
        }
        try {
            // Extracts into the PixelAISegment folder that isPixelAIFilesReady inspects.
            unZipFile(dl, dirPath + "/" + PIXELAI_MODEL_NAME);
        } catch (Exception e) {
            e.printStackTrace();
            // Removes a half-extracted folder; the readiness check then fails, so a later call
            // downloads again.
            deleteFile(new File(dirPath + "/" + PIXELAI_MODEL_NAME));
        }
    }

    /**
     * 解压缩zip包
     */
    public void unZipFile(File zipFileString, String outPathString) throws Exception {
        java.util.zip.ZipFile zipFile = new java.util.zip.ZipFile(zipFileString);
        java.util.Enumeration<?> enumeration = zipFile.entries();
        java.util.zip.ZipEntry zipEntry = null;

        try {
            while (enumeration.hasMoreElements()) {
                zipEntry = (java.util.zip.ZipEntry) enumeration.nextElement();

                String zipName = zipEntry.getName();
                // An entry name containing ../ aborts the whole extraction, and the caller then
                // deletes the output folder.
                if (zipName.contains("../")) {
                    zipFile.close();
                    throw new Exception("unsecurity zipfile!");
                }
                String outPath = StringJoiner.join(outPathString, "/", zipName);
                if (zipEntry.isDirectory()) {
                    File file = new File(outPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    continue;
                } else {
                    // The parent directory comes from the last slash, e.g.
                    // out/PixelAISegment/a/b.bin gives out/PixelAISegment/a.
                    String fileDir = outPath.substring(0, outPath.lastIndexOf("/"));
                    File file = new File(fileDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    java.io.OutputStream outputStream = new java.io.BufferedOutputStream(new java.io.FileOutputStream(StringJoiner.join(outPathString, "/", zipName)));
                    try {
                        java.io.InputStream inputStream = new java.io.BufferedInputStream(zipFile.getInputStream(zipEntry));
                        try {
                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = inputStream.read(buf)) != -1) {
                                outputStream.write(buf, 0, len);
                            }
                        } finally {
                            inputStream.close();
                        }
                    } finally {
                        outputStream.close();
                    }
                }
            }
        } finally {
            zipFile.close();
        }
    }

    /**
     * Deletes children first because File.delete fails on non-empty directories; returns false for
     * a missing file, otherwise the result of deleting the top item.
     */
    public boolean deleteFile(File file) {
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            for (File fileItem : file.listFiles()) {
                deleteFile(fileItem);
            }
        }
        return file.delete();
    }


    /**
     * Nothing here waits for the three callbacks, so the path fields may still be empty after
     * downloadPixelModels returns.
     */
    private void initRemoteSo() {
        OPRUtils.getRemoteSo("mediasdk", "libAliCVKit.so", new OPRUtils.OnRemoteSoListener() {
            @Override
            public void onRemoteSoDownloaded(String soPath) {
                mAliCVKitPath = soPath;
            }
        });

        OPRUtils.getRemoteSo("mediasdk", "libopr_cv.so", new OPRUtils.OnRemoteSoListener() {
            @Override
            public void onRemoteSoDownloaded(String soPath) {
                mOPRCVPath = soPath;
            }
        });

        OPRUtils.getRemoteSo("AX3DEngineSDK", "libpixelai.so", new OPRUtils.OnRemoteSoListener() {
            @Override
            public void onRemoteSoDownloaded(String soPath) {
                mPixelAIPath = soPath;
            }
        });
    }

    private String getPixelAIDirPath(Context context) {
        // Used only when no context or files directory is available.
        String path = "/data/data/com.youku.phone/files";
        if (context != null && context.getFilesDir() != null) {
            path = context.getFilesDir().getAbsolutePath();
        }
        return path;
    }

    private boolean isPixelAIFilesReady(Context context) {
        // Requires a checksum-matching zip and an unpacked folder with at least one entry; a
        // folder holding only empty subdirectories still passes.
        String fullPath = StringBuildUtil.concatTo(new StringBuilder(), getPixelAIDirPath(context), "/", PIXELAI_FILE_NAME);
        if (FileUtils.exists(fullPath) && OPRUtils.getFileMD5(fullPath).equals(md5)) {
            File file = new File(StringBuildUtil.concatTo(new StringBuilder(), getPixelAIDirPath(context), "/", PIXELAI_MODEL_NAME));
            if (file.isDirectory()) {
                String[] fileList = file.list();
                if (fileList.length > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false and leaves the argument untouched until the files are ready; on success the
     * model lives at resourcePath/modelName.
     */
    public boolean getPixelaiModels(Context context, OPRPixelModels oprPixelAIModels) {
        if (!isPixelAIFilesReady(context)) {
            return false;
        }
        oprPixelAIModels.resourcePath = getPixelAIDirPath(context);
        oprPixelAIModels.modelName = PIXELAI_MODEL_NAME;
        return true;
    }

}
