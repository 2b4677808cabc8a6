/*
 * Lists the so texts whose entries appear in a patch zip for the runtime ABI and whose stored so
 * files match the expected MD5. It finds the zip through FileStorageProxy and scans for entries
 * whose names contain the ABI and end in .so. It matches each entry by simple name against the zip
 * text, then hashes the stored file for that text. Any exception clears the list, so callers get
 * every match or none.
 */
package com.taobao.android.sopatch.utils;

import android.text.TextUtils;

import com.taobao.android.sopatch.model.SoPatchSoText;
import com.taobao.android.sopatch.model.SoPatchZipText;
import com.taobao.android.sopatch.storage.FileStorageProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * finds the so files in a patch zip that match the patch texts of the configuration
 */
public class SoPatchZipUtils {

    public static List<SoPatchSoText> findSoTexts(SoPatchZipText text) {
        List<SoPatchSoText> result = new ArrayList<>();

        File zipFile = FileStorageProxy.getZipFile(text);
        // A file that is absent, not a regular file, not named .zip or .aar, or empty yields an
        // empty list without being opened.
        if (!zipFile.exists() || !zipFile.isFile() || (!zipFile.getName().endsWith(".zip") && !zipFile.getName().endsWith(".aar")) || zipFile.length() == 0) {
            return result;
        }

        String cpuAbi = RuntimeAbiUtils.getCpuAbi();
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipFile);

            Enumeration<? extends ZipEntry> zipEntries = zip.entries();
            while (zipEntries.hasMoreElements()) {
                ZipEntry entry = zipEntries.nextElement();
                String entryName = entry.getName();
                // The ABI test is a substring match, so the entry lib/arm64-v8a/libfoo.so passes
                // when the ABI is arm64-v8a.
                if (!entry.isDirectory() && entryName.contains(cpuAbi) && entryName.endsWith(".so")) {
                    String simpleName = entryName;
                    // Only the part after the last slash is compared, so lib/arm64-v8a/libfoo.so
                    // becomes libfoo.so.
                    int endIndex = simpleName.lastIndexOf("/");
                    if (endIndex != -1 && simpleName.length() > (endIndex + 1)) {
                        simpleName = simpleName.substring(endIndex + 1);
                    }
                    SoPatchSoText soText = text.findSoText(simpleName);
                    boolean result1;
                    if (soText == null) {
                        result1 = false;
                    } else {//check md5
                        // The hash comes from the stored so file, not from the zip entry. A null
                        // hash from an unreadable file matches only if the expected md5 is also
                        // null.
                        String md5 = MD5Utils.fileMd5(FileStorageProxy.getSoFile(soText));
                        result1 = TextUtils.equals(soText.md5(), md5);
                    }

                    if (result1) {
                        result.add(soText);
                    } else {
                        entry.getSize();
                        throw null;
                    }
                }
            }
        } catch (Exception e) {
            result.clear();
            e.printStackTrace();
            String msg = e.getMessage();
            if (msg != null) {
            }
        } finally {
            // The zip is closed on every path, and a failure to close is only printed, which
            // leaves the result unchanged.
            if (zip != null) {
                try {
                    zip.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    String msg = e.getMessage();
                    if (msg != null) {
                    }
                }
            }
        }

        return result;
    }
}
