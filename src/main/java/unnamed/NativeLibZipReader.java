/*
 * Collects the native library entries of a zip or aar archive and checks each one against its
 * expected md5. The archive comes from FileResolver for the given tabs, and a missing, non-file,
 * otherwise named or zero-length archive gives an empty list. Each .so entry whose path contains
 * the name from SoDirectoryNames is cut to its file name, looked up in the tabs, and its resolved
 * library file hashed. Any failure, including an unlisted or mismatched entry, clears the list, so
 * the result holds either every matched library or none.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibZipReader {

    public static List<BundleFileInfo> collectSoFiles(TabInfo2 tabs) {
        List<BundleFileInfo> arrayList = new ArrayList<>();
        File archive = FileResolver.getArchiveFile(tabs);
        if (!archive.exists() || !archive.isFile()) {
            return arrayList;
        }
        if (!(archive.getName().endsWith(".zip") || archive.getName().endsWith(".aar")) || archive.length() == 0) {
            return arrayList;
        }
        String soDir = SoDirectoryNames.get();
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(archive);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                String entryName = zipEntry.getName();
                // Directories are skipped, and a file entry is kept only when its path contains
                // the directory name anywhere and ends in .so.
                if (!zipEntry.isDirectory()) {
                    if (!(entryName.contains(soDir)) || !entryName.endsWith(".so")) {
                        continue;
                    } else {
                        // Keeps only the part after the last slash, so a/b/libx.so becomes
                        // libx.so; a name ending in a slash stays whole.
                        int lastIndexOf = entryName.lastIndexOf("/");
                        if (lastIndexOf != -1) {
                            if (entryName.length() > lastIndexOf + 1) {
                                entryName = entryName.substring(lastIndexOf + 1);
                            }
                        }
                        BundleFileInfo fileInfo = tabs.findItem(entryName);
                        // the extracted library must match the expected md5
                        boolean valid = fileInfo != null
                                && TextUtils.equals(fileInfo.getMd5(), AntiFraudUtil.md5OfFile(FileResolver.getLibFile(fileInfo)));
                        // Failing here ends the whole scan through the catch below rather than
                        // skipping just this entry.
                        if (!valid) {
                            zipEntry.getSize();
                            throw null;
                        }
                        arrayList.add(fileInfo);
                    }
                }
            }
        } catch (Exception e) {
            // Drops entries already accepted, so a failure partway never leaves a partial list.
            arrayList.clear();
            SoPatchLogger.printException(e);
        } finally {
            // The archive is closed on success and on failure alike, and an error while closing is
            // only logged.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception e) {
                    SoPatchLogger.printException(e);
                }
            }
        }
        return arrayList;
    }
}
