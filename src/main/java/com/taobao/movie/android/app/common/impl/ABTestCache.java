/*
 * Stores and loads serialized objects for the ABTest SDK under the app's cache directory, with an
 * in-memory map in front of the files. The constructor sets the directory from the context. Writes
 * go to disk first and reach the map only after they succeed. Reads look in the map by the path's
 * hash and fall back to deserializing the file, caching any hit. Both return false or null while
 * no directory is set.
 */
package com.taobao.movie.android.app.common.impl;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.abtest.ABTestCacheAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class ABTestCache implements ABTestCacheAdapter {
    String cacheDir;
    /**
     * Keyed by the full file path's hashCode; each value is a {path, object} array so reads can
     * reject an entry whose path merely shares the hash.
     */
    HashMap<Integer, Object> objectCache = new HashMap<>();

    public ABTestCache(Context context) {
        // The appKey argument is ignored by a(String, Context), so an empty string is passed.
        a("",context);
    }

    /**
     * 缓存目录是否已设置
     */
    @Override
    public boolean a() {
        return !TextUtils.isEmpty(cacheDir);
    }

    /**
     * 初始化缓存目录
     */
    @Override
    public void a(String appKey, Context context) {
        this.cacheDir = context.getCacheDir().getAbsolutePath();
    }

    /**
     * ABTest SDK 调用
     */
    @Override
    public boolean a(String key, String key1, Object object) {
        if (a()) {
            // For example, key "exp" and key1 "v1" give cacheDir/exp/v1.
            String cacheFile = cacheDir + File.separator + key + File.separator + key1;
            // The map is updated only after the file write succeeds.
            if (writeObjectFile(cacheFile, object)) {
                objectCache.put(new Integer(cacheFile.hashCode()), new Object[]{cacheFile, object});
                return true;
            }
        }
        return false;
    }

    /**
     * ABTest SDK 调用
     */
    @Override
    public Object a(String key, String key1) {
        Object object = null;
        if (a()) {
            String cacheFile = cacheDir + File.separator + key + File.separator + key1;

            Object[] entry = (Object[]) objectCache.get(new Integer(cacheFile.hashCode()));
            // A missing entry or a different stored path (hash collision) yields null and falls
            // through to the file.
            object = entry != null && cacheFile.equals(entry[0]) ? entry[1] : null;
            if (object == null) {
                object = readObjectFile(cacheFile);
                if (object != null) {
                    objectCache.put(new Integer(cacheFile.hashCode()), new Object[]{cacheFile, object});
                }
            }
        }
        return object;
    }



    private boolean writeObjectFile(String fileName, Object object) {
        File file = new File(fileName);
        try {
            if (!file.exists()) {
                if (!file.getParentFile().exists()) {
                    // The mkdirs result is unchecked; if the parent is still missing,
                    // createNewFile throws and the method returns false.
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(file);
            try {
                ObjectOutputStream os = new ObjectOutputStream(fos);
                os.writeObject(object);
                os.flush();
                os.close();
                return true;
            } finally {
                // Closes the file stream even when serialization throws.
                fos.close();
            }
        } catch (IOException e) {
            return false;
        }
    }

    private Object readObjectFile(String fileName) {
        Object object = null;
        File file = new File(fileName);

        try {
            FileInputStream fis = new FileInputStream(file);
            try {
                ObjectInputStream bis = new ObjectInputStream(fis);
                object = bis.readObject();
                bis.close();
            } finally {
                fis.close();
            }
        } catch (IOException e) {
        } catch (ClassNotFoundException c) {
        } catch (Exception e) {
        }
        // Null on a missing file, a read error or an unknown class.
        return object;
    }
}
