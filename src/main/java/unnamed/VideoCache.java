/*
 * Stores video data as serialized objects in cache files through FileUtil. Naughty videos are
 * saved under a Base64 form of the caller's key and read back with loadCache using the same key. A
 * single SmartVideoVo category is kept in a static field backed by the file category_0. Every
 * method first offers its call to the hook in $surgeonFlag.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.videos.model.NaughtyVideoVo;
import com.taobao.movie.android.integration.videos.model.SmartVideoVo;
import com.taobao.movie.android.utils.FileUtil;

import java.io.File;

public class VideoCache {
    private static transient ISurgeon $surgeonFlag;

    private static SmartVideoVo cachedCategory;

    public static void cacheNaughtyVideo(NaughtyVideoVo obj, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{obj, str});
        } else if (obj != null && !TextUtils.isEmpty(str)) {
            String encodeKey = encodeKey(str);
            writeFile(obj, encodeKey);
        }
    }

    public static String encodeKey(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (String) surgeon.surgeon$dispatch("8", new Object[]{str});
        }
        // Flag 0 is Base64.DEFAULT, so the name uses the standard alphabet with padding and line
        // wrapping and may contain '+', '/', '=' and a newline. The bytes come from the platform
        // default charset, and the same input always yields the same name.
        return Base64.encodeToString(str.getBytes(), 0);
    }

    public static SmartVideoVo getCachedCategory() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (SmartVideoVo) surgeon.surgeon$dispatch("6", new Object[0]);
        }
        try {
            // The file is read only while nothing is cached. A missing or non-SmartVideoVo result
            // leaves the field null, so the next call reads the file again. Only Error is caught,
            // not Exception.
            if (cachedCategory == null) {
                Object readFile = readFile("category_0");
                if (readFile instanceof SmartVideoVo) {
                    cachedCategory = (SmartVideoVo) readFile;
                }
            }
        } catch (Error unused) {
        }
        return cachedCategory;
    }

    public static Object loadCache(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return surgeon.surgeon$dispatch("5", new Object[]{str});
        } else if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            return readFile(encodeKey(str));
        }
    }

    private static Object readFile(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon.surgeon$dispatch("2", new Object[]{str});
        }
        return FileUtil.readObjectFromFile(FileUtil.getCacheFile(str), 7);
    }

    public static void setCachedCategory(SmartVideoVo category) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{category});
        } else if (category != null) {
            cachedCategory = category;
            writeFile(category, "category_0");
        }
    }

    private static void writeFile(Object obj, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{obj, str});
            return;
        }
        File file = FileUtil.getCacheFile(str);
        FileUtil.writeObjectAsync(obj, file);
    }
}
