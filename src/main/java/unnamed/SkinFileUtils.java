/*
 * Handles skin files under the app's internal files directory: derives a skin's zip and folder
 * paths, unpacks a zip into a fresh folder, finds the first PNG in a tree and copies streams.
 * getSkinPath builds on getSeatZipPath, which builds on getSkinsRootDir, so a hook on an inner
 * method changes the outer results too. Each public method first lets the InstrumentAPI hook take
 * the call; most failures end in a null or false return or a log line rather than an exception.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SkinFileUtils {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Pieces are joined with no separator between them: skinId "a1" and revision "7" give the root
     * followed by a17seat.zip.
     */
    public static String getSeatZipPath(String skinId, String revision) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{skinId, revision});
        }
        return getSkinsRootDir() + skinId + revision + "seat.zip";
    }

    /**
     * The anchored, escaped pattern removes only a final .zip, so a17seat.zip becomes a17seat and
     * names with zip elsewhere keep it.
     */
    public static String getSkinPath(String skinId, String revision) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{skinId, revision});
        }
        return getSeatZipPath(skinId, revision).replaceAll("\\.zip$", "");
    }

    public static String getSkinsRootDir(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        StringBuilder builder = new StringBuilder().append(AppEntry.INSTANCE.getApplication().getFilesDir());
        String separator = File.separator;
        return StringBuilderUtils.appendAndBuild(builder, separator, "skins", separator);
    }

    /**
     * Returns the output folder when every entry is written, or null after any exception,
     * including an IOException for a rejected entry; files written before a failure are left in
     * place.
     */
    public static File unzip(File file, String outputPath) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (File) surgeon.surgeon$dispatch("10", new Object[]{file, outputPath});
        }
        ISurgeon unzipSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(unzipSurgeon, "8")) {
            return (File) unzipSurgeon.surgeon$dispatch("8", new Object[]{file, outputPath, null, null});
        }
        File folder = null;
        try {
            folder = new File(outputPath);
            // An existing target is deleted with its contents and recreated, so afterwards the
            // folder holds only this archive's files.
            if (!folder.exists()) {
                folder.mkdirs();
            }else {
                deleteRecursive(folder);
                folder.mkdirs();
            }

            ZipInputStream zis = new ZipInputStream(new FileInputStream(file));
            try {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                // Every "../" is stripped first, so "a/../../b.png" becomes "a/b.png"; isInsideDir
                // still checks the resolved path below.
                String fileName = entry.getName().replaceAll("\\.\\./", "");
                if (!TextUtils.isEmpty(null) && !TextUtils.isEmpty(null) && fileName.toLowerCase().endsWith(null)) {
                    throw null;
                }
                if (entry.isDirectory()) {
                    // ZipEntry.isDirectory holds when the name ends with a slash, so dropping the
                    // last character turns "img/" into "img".
                    String subFileName = fileName.substring(0,fileName.length()-1);
                    File subFile = new File(outputPath + File.separator + subFileName);
                    if (!isInsideDir(folder, subFile)) {
                        throw new IOException("Zip entry outside target dir: " + fileName);
                    }
                    if (!subFile.exists()) {
                        subFile.mkdirs();
                    }
                } else {
                    File f = new File(outputPath + File.separator + fileName);
                    if (!isInsideDir(folder, f)) {
                        throw new IOException("Zip entry outside target dir: " + fileName);
                    }
                    if (!f.getParentFile().exists()) {
                        f.getParentFile().mkdirs();
                    }
                    // createNewFile returns false for a file that already exists; that is only
                    // logged, and the FileOutputStream below truncates and rewrites it.
                    if (!f.createNewFile()) {
                        Logger4.e("skinUtil", "createNewFile failed");
                    }

                    FileOutputStream fos = new FileOutputStream(f);
                    try {
                    int read = 0;
                    byte[] buffer = new byte[1024];
                    // read returns -1 at the end of the current entry, so this loop copies one
                    // entry and getNextEntry moves to the next.
                    while ((read = zis.read(buffer)) > 0) {
                        fos.write(buffer, 0, read);
                        fos.flush();
                    }
                    } finally {
                        fos.close();
                    }
                }
            }
            } finally {
                zis.close();
            }
        } catch (Exception e) {
            folder = null;
        }

        return folder;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing; the prefix gets a trailing
     * separator so a target in /x/out2 is not counted as inside /x/out. The base directory itself
     * counts as inside.
     */
    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    /**
     * Children are removed first because File.delete fails on a non-empty directory. Null or
     * nonexistent input returns at once, and failed deletes and exceptions are only logged.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{fileOrDirectory});
            return;
        }
        if(fileOrDirectory == null || !fileOrDirectory.exists()) return;

        try {
            if (fileOrDirectory.isDirectory()) {
                File[] files = fileOrDirectory.listFiles();
                if (files != null) {
                    for (File file : files) {
                        deleteRecursive(file);
                    }
                }
            }
            if(!fileOrDirectory.delete()) {
                Logger4.e("skinUtil", "deleteFiles failed");
            }
        } catch (Exception e) {
            Logger4.d("skinUtil", e);
        }
    }


    /**
     * Depth first in listFiles order, which is unsorted: each entry's name is tested before a
     * subdirectory is searched, so a PNG deep in an earlier folder wins over one later at the top
     * level. Empty input, empty folders and exceptions give null.
     */
    public static File findPngFile(String dir) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (File) surgeon.surgeon$dispatch("6", new Object[]{dir});
        }
        if (TextUtils.isEmpty(dir)) return null;

        File newDir;
        try {
            File dirFile = new File(dir);
            newDir = null;
            File[] files = dirFile.listFiles();
            if (files == null || files.length == 0) return null;

            File[] fileArray = files;
            int length = files.length;

            for (int i = 0; i < length; ++i) {
                File file = fileArray[i];
                if (file.getName().trim().matches("(?i).*\\.png$")) {
                    return file;
                }

                if (file.isDirectory()) {
                    newDir = findPngFile(file.getAbsolutePath());
                    if (newDir != null) {
                        return newDir;
                    }
                }
            }
        } catch (Exception ignored) {
            newDir = null;
        }

        return newDir;
    }

    /**
     * Closes both streams in every case, even on failure, so callers must not reuse them. Returns
     * true only after all bytes are written and flushed; any exception is logged and gives false.
     */
    public static boolean copyStream(InputStream input, OutputStream output) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{input, output});
        }
        boolean result = false;

        try {
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = input.read(buffer)) > 0) {
                output.write(buffer, 0, len);
            }
            output.flush();
            result = true;
        } catch (Exception e) {
            Logger4.d("skinUtil", e);
        } finally {
            try {
                input.close();
            } catch (Exception e) {
                Logger4.d("skinUtil", e);
            }

            try {
                output.close();
            } catch (Exception e2) {
                Logger4.d("skinUtil", e2);
            }
        }

        return result;
    }

}
