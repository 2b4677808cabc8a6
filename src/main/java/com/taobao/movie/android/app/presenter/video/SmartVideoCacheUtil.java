/*
 * Stores serializable video objects as files through FileUtil and reads them back. Entries are
 * keyed either by a Base64 form of an id or by the fixed name "category_0". Video items are
 * written by saveNaughtyVideo and read by readCache. The category is also held in the static
 * cachedCategory, which saveCategory updates together with its file and loadCachedCategory fills
 * lazily. Each method first forwards its arguments to surgeon$dispatch when InstrumentAPI reports
 * support for its id.
 */
package com.taobao.movie.android.app.presenter.video;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.videos.model.NaughtyVideoVo;
import com.taobao.movie.android.integration.videos.model.SmartVideoVo;
import com.taobao.movie.android.utils.FileUtil;

import java.io.File;

public class SmartVideoCacheUtil {

    private transient static ISurgeon $surgeonFlag;

    /**
     * Base64.DEFAULT adds padding and a trailing line break, so "abc" becomes "YWJj\n" in the file
     * key. A null source throws a NullPointerException.
     */
    public static String encodeKey(String source) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (String) surgeon.surgeon$dispatch("8", new Object[]{source});
        }
        return Base64.encodeToString(source.getBytes(), Base64.DEFAULT);
    }

    public static Object readCache(String itemId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return surgeon.surgeon$dispatch("5", new Object[]{itemId});
        }

        // An empty id returns null without touching storage, and the caller has to cast the
        // returned Object itself.
        if (TextUtils.isEmpty(itemId)) {
            return null;
        }
        return readFile(encodeKey(itemId));
    }

    private static SmartVideoVo cachedCategory;

    public static SmartVideoVo loadCachedCategory() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (SmartVideoVo) surgeon.surgeon$dispatch("6", new Object[0]);
        }
        try {
            // A missing file or an object of another type leaves cachedCategory null, so the next
            // call reads the file again. Only Error is caught here, and exceptions still
            // propagate.
            if (cachedCategory == null) {
                Object obj = readFile("category_0");
                if (obj instanceof SmartVideoVo) {
                    cachedCategory = (SmartVideoVo) obj;
                }
            }
        } catch (Error e) {
            //ignore
        }
        return cachedCategory;
    }

    private static Object readFile(String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon.surgeon$dispatch("2", new Object[]{key});
        }
        File f = FileUtil.getFile(key);
        return FileUtil.readObject(f, 7);
    }

    public static void saveNaughtyVideo(NaughtyVideoVo video, String videoId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{video, videoId});
            return;
        }

        // A null video or an empty id writes nothing.
        if (video == null || TextUtils.isEmpty(videoId)) {
            return;
        }
        writeFile(video, encodeKey(videoId));
    }

    private static void writeFile(final Object obj, String itemId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{obj, itemId});
            return;
        }
        final File f = FileUtil.getFile(itemId);
        FileUtil.writeObject(obj, f);
    }

    public static void saveCategory(SmartVideoVo category) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{category});
            return;
        }
        if (category == null) {
            return;
        }
        // Memory is updated before the file write, so later loadCachedCategory calls return this
        // object without reading storage.
        cachedCategory = category;
        writeFile(category, "category_0");
    }
}
