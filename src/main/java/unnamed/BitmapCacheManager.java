/*
 * Saves a Bitmap as a JPEG in a cache subfolder and keeps the app's files directory from growing
 * without limit. saveBitmap first calls trimOldFiles on the files directory. It then empties the
 * folder returned by getCacheDirectory, writes the new image there and returns its path.
 * ModifiedTimeComparator puts files in oldest-first order for the trimming. Each method first
 * checks $surgeonFlag: when InstrumentAPI.support accepts the method's id, the call goes to the
 * hook, its result is returned and the local body is skipped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BitmapCacheManager {
    /**
     * A static hook read at the start of every method; when it supports a method's id, that
     * method's own logic does not run.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * 删除文件目录中多余的旧文件
     */
    private static void trimOldFiles(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{context});
            return;
        }
        try {
            File cacheDir = new File(context.getFilesDir() + File.separator);
            File[] files = cacheDir.listFiles();
            // Trimming starts only above 400 entries and then deletes the oldest size-200 files,
            // keeping the newest 200; for example, 450 files sorted oldest first lose indices 0 to
            // 249. A null listing throws on length, and the empty catch swallows it.
            if (files.length > 400) {
                List<File> fileList = new ArrayList<File>();
                for (File f : files) {
                    fileList.add(f);
                }
                Collections.sort(fileList, new ModifiedTimeComparator());
                for (int i = 0; i < fileList.size() - 200; i++) {
                    if (!fileList.get(i).delete()) {
                        CacheLogger.log("ImageCacheManager", "clearBitmaps: delete fail");
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public static String getCacheDirectory(Context context) {
        String DMpath;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{context});
        }
        // External cache is used only when storage reports "mounted" and ContextChecker accepts
        // the shared AppContextHolder3 context, not the context passed in; otherwise the internal
        // cache is used.
        if (Environment.getExternalStorageState().equals("mounted") && ContextChecker.isAvailable(AppContextHolder3.context)) {
            DMpath = context.getExternalCacheDir().getAbsolutePath();
        } else {
            DMpath = context.getCacheDir().getAbsolutePath();
        }
        File DmFolder = new File(DMpath + File.separator + "damaitdplay/cache");
        //如果路径不存在就创建
        if (!DmFolder.exists()) {
            // The result of mkdirs is ignored, so the returned path can name a folder that was not
            // created.
            DmFolder.mkdirs();
        }
        String DmPathString = DmFolder.getAbsolutePath();
        return DmPathString;
    }

    /**
     * 保存bitmap
     */
    public static String saveBitmap(String kbk, Bitmap bitmap, Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (String) surgeon.surgeon$dispatch("6", new Object[]{kbk, bitmap, context});
        }
        String savePathString = "";
        // A null bitmap or key returns the empty string without touching disk.
        if (bitmap == null || kbk == null) {
            return savePathString;
        }
        // CacheKeyUtil turns the key into the file name, so equal keys give the same .jpeg name.
        String bmNameString = CacheKeyUtil.toFileName(kbk) + ".jpeg";
        FileOutputStream fileOutputStream = null;
        try {
            trimOldFiles(context);

            File DmFolder = new File(getCacheDirectory(context));
            if (DmFolder.exists() && DmFolder.isDirectory()) {
                File[] files = DmFolder.listFiles();
                // Every existing entry is deleted before writing, so after a successful save the
                // folder holds only this image; a failed delete is only logged.
                for (File file : files) {
                    if (!file.delete()) {
                        CacheLogger.log("ImageCacheManager", "saveBmpToSD: delete fail");
                    }
                }
            }else {
                DmFolder.mkdirs();
            }

            // getCacheDirectory is called again instead of reusing DmFolder, so the
            // external-or-internal choice is made a second time.
            savePathString = getCacheDirectory(context) + File.separator + bmNameString;
            File file = new File(savePathString);
            if (!file.exists() && !file.createNewFile()) {
                CacheLogger.log("ImageCacheManager", "saveBmpToSD: file exist");
            }
            fileOutputStream = new FileOutputStream(savePathString);
            // Quality 100 is the highest JPEG setting; compress writes to the stream, and flush
            // pushes the bytes out before close.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e) {
            }
        }
        return savePathString;
    }

    /**
     * 对文件进行修改时间的比较
     */
    public static class ModifiedTimeComparator implements Comparator<File> {
        private static transient ISurgeon $surgeonFlag;

        ModifiedTimeComparator() {
        }

        @Override
        public int compare(File file1, File file2) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this, file1, file2});
            }
            // Sorts by lastModified in ascending order, so the oldest file comes first;
            // Long.compare avoids the overflow that subtracting the timestamps could cause.
            return Long.compare(file1.lastModified(), file2.lastModified());
        }
    }
}
