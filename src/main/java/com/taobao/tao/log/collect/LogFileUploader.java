/*
 * Compresses a single log file into a zip archive under the TLog file directory's tmp folder and
 * queues it with the mtop FileUploadMgr under a fixed business code. If compression yields no
 * path, the original log file is queued instead. uploadFile returns the UploadFileInfo it queued,
 * and cancelUpload hands that same object back to the manager's removeTask to withdraw the task.
 */
package com.taobao.tao.log.collect;

import com.taobao.tao.log.TLogInitializer;
import com.taobao.tao.log.TLogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import mtopsdk.mtop.upload.FileUploadBaseListener;
import mtopsdk.mtop.upload.FileUploadMgr;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

public class LogFileUploader {

    /**
     * Returns the same UploadFileInfo instance that was passed to FileUploadMgr, so a caller can
     * later give it to cancelUpload.
     */
    public static UploadFileInfo uploadFile(String logFileName, FileUploadBaseListener fileUploadListener) {
        UploadFileInfo uploadFileInfo = new UploadFileInfo();
        String uploadFilePath = null;
        // compressLogFile returns null when TLogInitializer has no file directory or any
        // IOException occurs, such as a missing source file; the raw log path is then uploaded
        // uncompressed.
        if ((uploadFilePath = LogFileUploader.compressLogFile(logFileName)) != null) {
            uploadFileInfo.setFilePath(uploadFilePath);
        } else {
            uploadFileInfo.setFilePath(logFileName);
        }
        uploadFileInfo.setBizCode("motu-debug-log");

        String taskMessage = "the file " + uploadFileInfo.getFilePath() + " is addTask to the uploader thread!";

        FileUploadMgr.getInstance().addTask(uploadFileInfo, fileUploadListener);
        return uploadFileInfo;
    }

    public static void cancelUpload(UploadFileInfo uploadFileInfo) {
        if (uploadFileInfo != null) {
            FileUploadMgr.getInstance().removeTask(uploadFileInfo);
        }
    }

    /*
     * 把指定的日志文件进行压缩
     */
    public static String compressLogFile(String logFileName) {
        String compressedFileName = null;
        File logFile = new File(logFileName);
        try {
            if (TLogInitializer.getFileDir() != null) {
                File compressedTmpDir = new File(TLogInitializer.getFileDir() + File.separator + "tmp");
                if (!compressedTmpDir.exists()) {
                    compressedTmpDir.mkdirs();
                }

                // Runs before the new archive is created, so whatever it clears from tmp cannot
                // include the file written below.
                TLogUtils.cleanDir(compressedTmpDir);

                // The output is a zip archive named after the source with .log appended, so
                // app.log becomes tmp/app.log.log, holding one entry named app.log.
                File compressedLogFile = new File(compressedTmpDir.getAbsolutePath() + File.separator
                        + logFile.getName() + ".log");
                BufferedInputStream bis = null;
                ZipOutputStream zos = null;
                try {
                    FileInputStream fis = new FileInputStream(logFile);
                    bis = new BufferedInputStream(fis);
                    byte[] buffer = new byte[1024];
                    FileOutputStream fos = new FileOutputStream(compressedLogFile);
                    BufferedOutputStream bos = new BufferedOutputStream(fos);
                    zos = new ZipOutputStream(bos);

                    ZipEntry zp = new ZipEntry(logFile.getName());
                    zos.putNextEntry(zp);
                    int count;
                    /* 读取源文件字节，并写入压缩后的格式 */
                    while ((count = bis.read(buffer)) != -1) {
                        zos.write(buffer, 0, count);
                        zos.flush();
                    }
                    bis.close();
                    zos.close();
                    // The path is recorded only after both closes succeed, since closing the
                    // ZipOutputStream writes the archive's closing data; an exception before this
                    // point leaves the result null.
                    compressedFileName = compressedLogFile.getAbsolutePath();
                } finally {
                    // On success both streams are already closed; these calls matter when an
                    // exception skipped the explicit closes, and any error they raise is only
                    // printed.
                    closeQuietly(bis);
                    closeQuietly(zos);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return compressedFileName;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
