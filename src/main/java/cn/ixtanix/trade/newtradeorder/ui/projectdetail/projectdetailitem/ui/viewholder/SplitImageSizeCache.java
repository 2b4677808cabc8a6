/*
 * Keeps image sizes in one static map, keyed by a string built from an image URL, an optional crop
 * height and an index, so callers can store a size and look it up later. All methods are static
 * and share that map, and entries stay until clearCache empties it.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder;

import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.ImgResExtraInfo;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.StringBuilderUtil2;

/**
 * 分割图的size的缓存，
 */
public class SplitImageSizeCache {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Static, so entries outlive any single screen and are shared by every caller of this class.
     */
    private static final HashMap<String, ImageSizeCache> imageSizeCaches = new HashMap<>();

    public static void putCache(String key, ImageSizeCache value) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{key, value});
            return;
        }
        // A second put with the same key replaces the earlier size.
        imageSizeCaches.put(key, value);
    }

    public static void clearCache() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[0]);
            return;
        }
        imageSizeCaches.clear();
    }

    @Nullable
    public static ImageSizeCache getCache(String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (ImageSizeCache) surgeon.surgeon$dispatch("2", new Object[]{key});
        }
        // Returns null on a miss or after clearCache.
        return imageSizeCaches.get(key);
    }

    public static String buildKey(String url, ImgResExtraInfo.FragmentCrop crop, int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{url, crop, index});
        }
        // The key is the url builder, then the crop height appended with no separator, then "_" and
        // index. For example, if the builder holds "a.jpg", no crop and index 2 give "a.jpg_2".
        StringBuilder stringBuilder = StringBuilderUtil2.createBuilder(url);
        // The crop height is appended with no separator: a builder holding "a.jpg", a crop height
        // of 300 and index 2 give "a.jpg300_2".
        if (crop != null) {
            stringBuilder.append(crop.getHeight());
        }
        stringBuilder.append("_").append(index);
        return stringBuilder.toString();
    }

    /**
     * Size record with final fields that also keeps the key it was stored under; the width and
     * height are in whatever units the caller of putCache used.
     */
    public static class ImageSizeCache implements Serializable {
        public final String key;
        public final int imgWidth;
        public final int imgHeight;

        public ImageSizeCache(String key, int imgWidth, int imgHeight) {
            this.key = key;
            this.imgWidth = imgWidth;
            this.imgHeight = imgHeight;
        }
    }
}
