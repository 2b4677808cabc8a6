/*
 * Keeps a list of AlphaVideoCacheData objects in one cache file named "alpha_video", serialized
 * through FileUtil. readCacheList loads whatever object is stored there, findCacheById scans that
 * list for a matching id, and saveToCache prunes the list and writes it back. After a save, ids
 * are unique, and every entry whose expireDate is earlier than the synced server time has been
 * dropped.
 */
package com.taobao.movie.android.video.alphavideo;

import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.FileUtil;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlphaVideoCacheUtil {

    private static transient IpChange $ipChange;

    /**
     * Returns the stored object untyped, so callers must check or cast it.
     */
    public static Object readCacheList() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1383069867")) {
            return ipChange.ipc$dispatch("-1383069867", new Object[0]);
        }
        return FileUtil.readObject(FileUtil.getCacheFile("alpha_video"), 0);
    }

    /**
     * Returns null for an empty id, a stored object that is not a List, an empty list, or a list
     * with no non-null entry whose id is equal; otherwise the first match is returned.
     */
    public static AlphaVideoCacheData findCacheById(String id) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2120273591")) {
            return (AlphaVideoCacheData) ipChange.ipc$dispatch("2120273591", new Object[]{id});
        } else if (TextUtils.isEmpty(id)) {
            return null;
        } else {
            if ((readCacheList() instanceof List)) {
                List list = (List) readCacheList();
                if (!DataUtil.isEmpty(list)) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        AlphaVideoCacheData alphaVideoCacheData = (AlphaVideoCacheData) it.next();
                        if (alphaVideoCacheData != null && id.equals(alphaVideoCacheData.id)) {
                            return alphaVideoCacheData;
                        }
                    }
                }
            }
            return null;
        }
    }

    public static void saveToCache(AlphaVideoCacheData alphaVideoCacheData) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1150213857")) {
            ipChange.ipc$dispatch("-1150213857", new Object[]{alphaVideoCacheData});
            return;
        }
        // A null or empty stored list is replaced by a new ArrayList, so the first save writes a
        // one-element list.
        List list = (List) readCacheList();
        if (DataUtil.isEmpty(list)) {
            list = new ArrayList();
        }
        // Example: given entries A, already expired, and B with id "x", saving a new entry with id
        // "x" removes both, and the file then holds only the new entry.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            AlphaVideoCacheData cached = (AlphaVideoCacheData) it.next();
            // Drop expired entries and any older entry with the same id
            if (cached.expireDate < TimeSyncer.getServerTime() || (!TextUtils.isEmpty(cached.id) && cached.id.equals(alphaVideoCacheData.id))) {
                it.remove();
            }
        }
        // The new entry is appended after pruning, so it is the last element of the saved list.
        list.add(alphaVideoCacheData);
        FileUtil.writeObject(list, FileUtil.getCacheFile("alpha_video"));
    }
}
