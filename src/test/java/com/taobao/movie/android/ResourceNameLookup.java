package com.taobao.movie.android;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * The host's resource lookup by name (Robolectric's resource table reader) keeps an entry's index as a signed
 * short, so a resource whose entry index is 0x8000 or more (the ids pinned to the R classes' numbers, as layout
 * 0x7f0de269) comes back with its type byte lost (0x7fffe269), and Resources.getIdentifier names no resource. A
 * phone answers the id itself: this gives such an answer the type under which the entry has the name asked for.
 * Registered for every test in robolectric.properties.
 */
@Implements(value = AssetManager.class, minSdk = 34, isInAndroidSdk = false)
public class ResourceNameLookup extends ShadowArscAssetManager14 {

    @Implementation
    protected static int nativeGetResourceIdentifier(long ptr, String name, String defType, String defPackage) {
        int id = ShadowArscAssetManager14.nativeGetResourceIdentifier(ptr, name, defType, defPackage);
        if (id == 0 || (id & 0x00ff0000) != 0x00ff0000) {
            return id;
        }
        // "package:type/entry", "type/entry" or "entry" with the default type
        String entry = name.substring(name.indexOf(':') + 1);
        String type = entry.indexOf('/') >= 0 ? entry.substring(0, entry.indexOf('/')) : defType;
        entry = entry.substring(entry.indexOf('/') + 1);
        for (int t = 1; t < 0xff; t++) {
            int candidate = (id & 0xff00ffff) | (t << 16);
            if (type.equals(nativeGetResourceTypeName(ptr, candidate)) && entry.equals(nativeGetResourceEntryName(ptr, candidate))) {
                return candidate;
            }
        }
        return id;
    }
}
