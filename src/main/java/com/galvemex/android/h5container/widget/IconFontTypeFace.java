/*
 * Loads Typeface objects from app assets by path and caches them, with a fallback default read
 * from icon.ttf unless one is supplied through setDefaultTypeFace. get returns the default for a
 * null or empty name. Otherwise it looks in a map under that map's lock, loads the font on a miss
 * and caches only successful loads. A failed load returns the default without caching it, so the
 * load is tried again on the next call. clear empties both the cache and the default, so the next
 * default request reloads icon.ttf. Each public method first offers the call to the static surgeon
 * hook by id and returns early if the hook supports it.
 */
package com.galvemex.android.h5container.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 指定文字的文件，一般为ttf文件
 * 可以在代码中，或在xml文件中，指定路径并加载
 * 如果不指定路径，默认加载assets下面的icon.ttf文件
 */
public class IconFontTypeFace {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Keyed by asset path; entries are only added, never evicted, apart from clear().
     */
    private static final Map<String, Typeface> cacheTypefaces = new LinkedHashMap<String, Typeface>();
    private static final String DEFAULT_ASSET_ICON_FONT = "icon.ttf";
    /**
     * Created lazily; while null, the next getDefaultTypeFace call loads icon.ttf.
     */
    private static Typeface defaultTypeface = null;

    /**
     * 指定默认文本文件
     * @param typeface
     */
    public static void setDefaultTypeFace(Typeface typeface) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{typeface});
            return;
        }
        // Setting this before the first default request stops icon.ttf from being loaded; passing
        // null makes the next request load it again.
        IconFontTypeFace.defaultTypeface = typeface;
    }

    /**
     * This will clear cache typefaces.
     */
    public static void clear() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[0]);
            return;
        }
        cacheTypefaces.clear();
        defaultTypeface = null;
    }

    /**
     * Get the cached (default) Typeface or new loaded Typeface if the asset were changed.
     *
     * @param context      The context where Typeface-related things would happen.
     * @param assetTypeFaceName A path plus file name of the Typeface asset ,such as "icon.ttf".
     * @return The cached Typeface whose name is the same with assetTypeFaceName.
     */
    public static Typeface get(@NonNull Context context, @Nullable String assetTypeFaceName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Typeface) surgeon.surgeon$dispatch("1", new Object[]{context, assetTypeFaceName});
        }

        // For example, a view without the assetTypeface attribute passes null here and receives
        // the default font.
        if (TextUtils.isEmpty(assetTypeFaceName)) {
            return getDefaultTypeFace(context);
        }
        synchronized (cacheTypefaces) {
            Typeface typeface = cacheTypefaces.get(assetTypeFaceName);
            if (typeface == null) {
                try {
                    // A missing or unreadable asset throws here; the exception is caught, so the
                    // typeface stays null and the default branch below runs.
                    typeface = Typeface.createFromAsset(context.getAssets(), assetTypeFaceName);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (typeface != null) {
                    cacheTypefaces.put(assetTypeFaceName, typeface);
                } else {
                    // The fallback is not stored under this name, so a bad path such as
                    // "missing.ttf" is retried on every call.
                    typeface = getDefaultTypeFace(context);
                }
            }
            return typeface;
        }
    }

    /**
     * @param context
     * @return Get default typeface.
     */
    public static Typeface getDefaultTypeFace(@NonNull Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Typeface) surgeon.surgeon$dispatch("4", new Object[]{context});
        }
        if (defaultTypeface == null) {
            // This load has no try block, so if icon.ttf is absent the exception reaches the
            // caller, including get and the view constructors.
            defaultTypeface = Typeface.createFromAsset(context.getAssets(), DEFAULT_ASSET_ICON_FONT);
        }
        return defaultTypeface;
    }

    /**
     * Set TextView typeface.
     *
     * @param textView
     * @param path
     */
    public static void setTextTypeFace(@NonNull TextView textView, @Nullable String path) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{textView, path});
            return;
        }
        Typeface typeFace = get(textView.getContext(), path);
        // A null result leaves the view's current typeface in place.
        if (typeFace != null) {
            textView.setTypeface(typeFace);
        }
    }
}
