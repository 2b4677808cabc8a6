/*
 * Resolves patch texts to stored files through one static map keyed by string. So texts are looked
 * up by their md5 followed by their file name, and zip texts by their own key. Both lookups throw
 * NullPointerException when no entry exists, so callers get a file or an exception, never null.
 */
package com.taobao.android.sopatch.storage;

import com.taobao.android.sopatch.common.Global;
import com.taobao.android.sopatch.model.SoPatchSoText;
import com.taobao.android.sopatch.model.SoPatchZipText;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * a proxy for so file storage
 */
public final class FileStorageProxy {

    public static final int DEFAULT_CODE;

    private static final Map<String, File> fileIndex;

    static {
        DEFAULT_CODE = 0;
        fileIndex = new HashMap<>();
        // Class initialization throws if the global instance is not yet available, so this class
        // must not be touched before that is set up.
        Objects.requireNonNull(Global.instance());
        // the storage root is never assigned here, so it is only read when present
        File storageRoot = null;
        if (storageRoot != null) {
            storageRoot.getAbsolutePath();
        }
    }

    public static File getSoFile(SoPatchSoText text) {
        return Objects.requireNonNull(fileIndex.get(buildKey(text)));
    }

    public static File getZipFile(SoPatchZipText text) {
        return Objects.requireNonNull(fileIndex.get(text.key()));
    }


    /**
     * The two parts are joined with no separator: md5 "abc" and file name "libx.so" give the key
     * "abclibx.so".
     */
    private static String buildKey(SoPatchSoText text) {
        return text.md5() + text.fileName();
    }

}
