/*
 * Turns a bottom-tab configuration into a map of bitmaps plus two text colors and hands them to a
 * weakly held onThemeLoaded listener. loadBottomTheme is the entry point: a null configuration
 * makes the listener reset its theme at once. Otherwise loadThemeBitmaps runs in the background
 * through EventBus, fetching images with ImageHelper and falling back to a solid-color bitmap from
 * createColorBitmap for the background, then posts notifyThemeLoaded to the main thread. The
 * listener reference is the only shared state; once clearListener nulls it, neither callback
 * fires. Each instance method may be routed through $surgeonFlag instead of its own body.
 */
package com.taobao.movie.android.app.home.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.theme.SkinLoaderBase;
import com.taobao.movie.android.commonui.skin.definition.SkinType;
import com.taobao.movie.android.integration.oscar.uiInfo.HomeConfigVO;
import com.taobao.movie.android.utils.ImageHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ColorResolver;
import unnamed.DensityUtil;
import unnamed.EventBus;

public class TabThemeHelper extends SkinLoaderBase {

    private static transient ISurgeon $surgeonFlag;

    /**
     * A weak reference does not keep the listener reachable, so it can read null once the listener
     * is collected as well as after clearListener.
     */
    private WeakReference<onThemeLoaded> themeListener;

    /**
     * onThemeLoad gets the bitmap map, then the configuration's color, then its onclickColor;
     * resetBottomTheme is called when no configuration is given.
     */
    public interface onThemeLoaded {
        void onThemeLoad(Map<String, Bitmap> map, String str, String str2);

        void resetBottomTheme();
    }

    /**
     * Only a weak reference is kept, so the caller must hold the listener strongly for callbacks
     * to arrive.
     */
    public TabThemeHelper(onThemeLoaded onthemeloaded) {
        this.themeListener = new WeakReference<>(onthemeloaded);
    }

    /**
     * Loads the background and tab icon bitmaps of the bottom bar, then hands them to the listener
     * on the main thread. Gives up when a tab's icons cannot be loaded.
     */
    public static void loadThemeBitmaps(TabThemeHelper helper, HomeConfigVO.BottomTabVO bottomTabVO, Context context) {
        // Keys are SkinType.Key descriptions. A tab whose type is not 1 to 5, or which lacks
        // either image URL, leaves its keys absent.
        HashMap<String, Bitmap> map = new HashMap<>();
        // An empty URL and a failed load both fall back to a bitmap filled with backgroundColor,
        // so the background key is present whenever the map is delivered.
        if (!TextUtils.isEmpty(bottomTabVO.backgroundImage)) {
            Bitmap background = ImageHelper.loadBitmap(context.getApplicationContext(), bottomTabVO.backgroundImage);
            if (background == null) {
                map.put(SkinType.Key.TabBackground.getDesc(), helper.createColorBitmap(bottomTabVO.backgroundColor));
            } else {
                map.put(SkinType.Key.TabBackground.getDesc(), background);
            }
        } else {
            map.put(SkinType.Key.TabBackground.getDesc(), helper.createColorBitmap(bottomTabVO.backgroundColor));
        }
        List<HomeConfigVO.BottomTabVO.Tab> tabs = bottomTabVO.tabs;
        if (tabs != null && !tabs.isEmpty()) {
            for (HomeConfigVO.BottomTabVO.Tab tab : bottomTabVO.tabs) {
                // A tab missing either URL is skipped and the loop goes on to the next tab.
                if (!TextUtils.isEmpty(tab.pic) && !TextUtils.isEmpty(tab.onclickPic)) {
                    Bitmap normal = ImageHelper.loadBitmap(context.getApplicationContext(), tab.pic);
                    Bitmap selected = ImageHelper.loadBitmap(context.getApplicationContext(), tab.onclickPic);
                    // One failed icon ends the whole load: nothing is delivered, not even the
                    // background already loaded, and the listener is not called.
                    if (normal == null || selected == null) {
                        return;
                    }
                    helper.setBitmapDensity(normal);
                    helper.setBitmapDensity(selected);
                    // Example: a tab with type 3 fills the two Cinema keys; a later tab with the
                    // same type overwrites them.
                    switch (tab.type) {
                        case 1:
                            map.put(SkinType.Key.HomeNormal.getDesc(), normal);
                            map.put(SkinType.Key.HomeSelected.getDesc(), selected);
                            break;
                        case 2:
                            map.put(SkinType.Key.FilmNormal.getDesc(), normal);
                            map.put(SkinType.Key.FilmSelected.getDesc(), selected);
                            break;
                        case 3:
                            map.put(SkinType.Key.CinemaNormal.getDesc(), normal);
                            map.put(SkinType.Key.CinemaSelected.getDesc(), selected);
                            break;
                        case 4:
                            map.put(SkinType.Key.DamaiNormal.getDesc(), normal);
                            map.put(SkinType.Key.DamaiSelected.getDesc(), selected);
                            break;
                        case 5:
                            map.put(SkinType.Key.MineNormal.getDesc(), normal);
                            map.put(SkinType.Key.MineSelected.getDesc(), selected);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Delivery is posted so that onThemeLoad runs on the main thread, not on the thread that
        // loaded the images.
        EventBus.getInstance().runOnMainThread(() -> notifyThemeLoaded(helper, map, bottomTabVO));
    }

    /**
     * Does nothing if the listener was cleared or collected; otherwise passes the map along with
     * the color and onclickColor strings.
     */
    public static void notifyThemeLoaded(TabThemeHelper helper, Map<String, Bitmap> map, HomeConfigVO.BottomTabVO bottomTabVO) {
        WeakReference<onThemeLoaded> weakReference = helper.themeListener;
        onThemeLoaded onthemeloaded = weakReference != null ? weakReference.get() : null;
        if (onthemeloaded != null) {
            onthemeloaded.onThemeLoad(map, bottomTabVO.color, bottomTabVO.onclickColor);
        }
    }

    // Narrow icons are treated as xhdpi, wider ones as xxhdpi.
    private void setBitmapDensity(Bitmap bitmap) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, bitmap});
        } else if (bitmap.getWidth() < 100) {
            bitmap.setDensity(320);
        } else {
            bitmap.setDensity(480);
        }
    }

    /**
     * Builds a screen-wide, 82 dp tall ARGB_8888 bitmap filled with one color, used for the
     * background when no image is available.
     */
    public Bitmap createColorBitmap(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (Bitmap) iSurgeon.surgeon$dispatch("4", new Object[]{this, str});
        }
        // A null or empty color defaults to white.
        if (TextUtils.isEmpty(str)) {
            str = "#FFFFFF";
        }
        Bitmap createBitmap = Bitmap.createBitmap(DensityUtil.getScreenWidth(), DensityUtil.dp2px(82.0f), Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawColor(ColorResolver.INSTANCE.parseColor(str, -1));
        return createBitmap;
    }

    public void loadBottomTheme(Context context, HomeConfigVO.BottomTabVO bottomTabVO) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, context, bottomTabVO});
        } else if (bottomTabVO == null) {
            WeakReference<onThemeLoaded> weakReference = this.themeListener;
            onThemeLoaded onthemeloaded = weakReference != null ? weakReference.get() : null;
            if (onthemeloaded != null) {
                onthemeloaded.resetBottomTheme();
            }
        } else {
            // Images are loaded off the calling thread; the lambda holds this, context and
            // bottomTabVO until it runs.
            EventBus.getInstance().runInBackground(() -> loadThemeBitmaps(this, bottomTabVO, context));
        }
    }

    /**
     * Loads already in flight still finish afterwards, but their results reach no listener, and a
     * null configuration no longer triggers a reset.
     */
    public void clearListener() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            this.themeListener = null;
        }
    }
}
