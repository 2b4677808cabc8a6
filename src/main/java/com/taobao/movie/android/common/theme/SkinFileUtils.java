/*
 * Builds storage paths for skin archives under the app files directory and handles the file work
 * around them: unpacking a zip into a freshly emptied folder, copying streams, recursive deletion
 * and a search for a PNG file. unzip wipes and recreates the target, then writes each entry only
 * after confirming that its canonical path stays inside the target; any exception makes it return
 * null. copyStream closes both streams it is given, so callers cannot reuse them. ThemeHelper
 * relies on getSkinsDir, copyStream and unzip to download and unpack theme archives.
 */
package com.taobao.movie.android.common.theme;

import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SkinFileUtils {

  public static String getSeatZipPath(String type, String skinId) {
    // Parts are joined with no separators between them; for example, type a and id 7 give the
    // skins directory followed by a7seat.zip.
    return getSkinsDir() + type + skinId + "seat.zip";
  }

  public static String getSkinName(String type, String skinId) {
    // Removes only a trailing .zip, giving the same path without the extension.
    return getSeatZipPath(type, skinId).replaceAll("\\.zip$", "");
  }

  public static String getSkinsDir() {
    // Ends with a separator, so names can be appended directly.
    return Cornerstone.INSTANCE.getApplication().getFilesDir() + File.separator + "skins" + File.separator;
  }

  public static File unzip(File zippedFile, String targetFilePath) {
    File targetFile = null;
    // Passes null for both renaming parameters, so the suffix-renaming branch of the private
    // overload never runs through this entry point.
    targetFile = unzip(zippedFile, targetFilePath, null, null);
    return targetFile;
  }

  private static File unzip(File zippedFile, String targetFilePath, String dirParam, String attParamName) {
    File targetFile = null;
    try {
      targetFile = new File(targetFilePath);
      // Any existing target is deleted and recreated, so old files never mix with the new
      // contents.
      if (!targetFile.exists()) {
        targetFile.mkdirs();
      } else {
        deleteRecursively(targetFile);
        targetFile.mkdirs();
      }

      ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zippedFile));
      try {
      ZipEntry entry = null;
      while ((entry = zipInputStream.getNextEntry()) != null) {
        // Every ../ sequence is removed from the entry name. The canonical-path check below still
        // rejects any entry whose path resolves outside the target.
        String entityName = entry.getName().replaceAll("\\.\\./", "");
        if (!TextUtils.isEmpty(attParamName) && !TextUtils.isEmpty(dirParam)) {
          // The suffix test is case-insensitive, but the cut is made on the original name. The cut
          // removes the suffix plus one character before it, then appends a dot and attParamName.
          // For example, with dirParam png and attParamName x, icon_png becomes icon.x.
          if (entityName.toLowerCase().endsWith(dirParam)) {
            entityName = entityName.substring(0, entityName.length() - dirParam.length() - 1);
            if (!TextUtils.isEmpty(entityName)) {
              entityName += "." + attParamName;
            }
          }
        }
        if (entry.isDirectory()) {// directory
          // Directory entry names end with a slash, which is dropped before the path is built.
          entityName = entityName.substring(0, entityName.length() - 1);
          File tempFile = new File(targetFilePath + File.separator + entityName);
          // An entry that escapes the target is logged and skipped; the rest of the archive is
          // still extracted.
          if (!isInsideDir(targetFile, tempFile)) {
            LogUtil.logError("skinUtil", "zip entry outside target dir: " + entry.getName());
            continue;
          }
          if (!tempFile.exists()) {
            tempFile.mkdirs();
          }
        } else {// file
          File tempFile = new File(targetFilePath + File.separator + entityName);
          if (!isInsideDir(targetFile, tempFile)) {
            LogUtil.logError("skinUtil", "zip entry outside target dir: " + entry.getName());
            continue;
          }
          if (!tempFile.getParentFile().exists()) {
            tempFile.getParentFile().mkdirs();
          }

          // createNewFile returns false when the file already exists. The failure is only logged,
          // and the stream below still writes the file.
          if (!tempFile.createNewFile()) {
            LogUtil.logError("skinUtil", "createNewFile failed");
          }

          FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
          try {
          int read = 0;
          byte[] buffer = new byte[1024];
          // Reads from the zip stream stop at the end of the current entry, so each file receives
          // only its own bytes.
          while ((read = zipInputStream.read(buffer)) > 0) {
            fileOutputStream.write(buffer, 0, read);
            fileOutputStream.flush();
          }
          } finally {
            fileOutputStream.close();
          }
        }
      }
      } finally {
        zipInputStream.close();
      }
    } catch (Exception e) {
      // Any failure yields null, and files already written stay on disk.
      targetFile = null;
    }
    return targetFile;
  }

  private static boolean isInsideDir(File baseDir, File file) throws IOException {
    String basePath = baseDir.getCanonicalPath();
    String filePath = file.getCanonicalPath();
    // Comparing against the base path plus a separator stops a sibling such as skins2 from
    // matching a base named skins.
    return filePath.equals(basePath) || filePath.startsWith(basePath + File.separator);
  }

  public static boolean copyStream(InputStream in, OutputStream out) {
    // Returns true only after all bytes have been copied and flushed. A failure to close either
    // stream is logged and does not change the result.
    boolean bool = false;
    InputStream inputStream = in;
    OutputStream outputStream = out;
    try {
      int read = 0;
      byte[] buffer = new byte[1024];
      while ((read = inputStream.read(buffer)) > 0) {
        outputStream.write(buffer, 0, read);
      }
      outputStream.flush();
      bool = true;
    } catch (Exception e) {
      LogUtil.logException("skinUtil", e);
    } finally {
      try {
        inputStream.close();
      } catch (Exception e2) {
        LogUtil.logException("skinUtil", e2);
      }
      try {
        outputStream.close();
      } catch (Exception e2) {
        LogUtil.logException("skinUtil", e2);
      }
    }
    return bool;
  }

  public static void deleteRecursively(File file) {
    // Null or missing files are ignored.
    if (file == null || !file.exists()) {
      return;
    }

    try {
      if (file.isDirectory()) {
        File[] files = file.listFiles();
        // listFiles can return null on an I/O error. In that case the children are skipped, and
        // the delete below then fails for a non-empty directory and is logged.
        if (files != null) {
          for (File childFile : files) {
            deleteRecursively(childFile);
          }
        }
      }
      if (!file.delete()) {
        LogUtil.logError("skinUtil", "deleteFiles failed");
      }
    } catch (Exception e) {
      LogUtil.logException("skinUtil", e);
    }
  }

  /**
   * 递归的找出皮肤文件夹下面的一个png文件
   */
  public static File findPngFile(String path) {
    // Walks entries depth-first in listFiles order, so a subdirectory is searched before any later
    // sibling. Names are matched case-insensitively after trimming, and any exception yields null.
    if (TextUtils.isEmpty(path)) {
      return null;
    }
    try {
      File f = new File(path);
      File[] files = f.listFiles();
      if (files == null || files.length == 0) {
        return null;
      }
      for (File file : files) {
        if (file.getName().trim().matches("(?i).*\\.png$")) {
          return file;
        } else if (file.isDirectory()) {
          File pngFile = findPngFile(file.getAbsolutePath());
          if (pngFile != null) {
            return pngFile;
          }
        }
      }
    } catch (Exception e) {
    }
    return null;
  }

}
