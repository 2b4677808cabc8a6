package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

/**
 * One tab of the home screen's bottom bar: its id, title and page (fragment class and arguments),
 * its icons (bitmaps, or lottie animations), the skin styles and text colours, its badge and its
 * spm, and the selected and scrolled state that the bar keeps on it.
 */
public class TabInfo3 {

    /** The tab id ("portal", "film", "member", "damai", "profile"). */
    public String tabId;
    public String id;
    /** Another name the tab answers to. */
    public String alias;
    public String title;
    /** 0 for a plain tab; other values are themed tabs. */
    public int type;
    public String spm;
    public String badgeWidgetId;

    /** The page shown for this tab, and its arguments. */
    public Class<?> fragmentClass;
    public Bundle extras;

    // Icons: local icon keys and their bitmaps, or animations.
    public String normalIconKey;
    public String selectedIconKey;
    public Bitmap normalBitmap;
    public Bitmap selectedBitmap;
    public String animation;
    public String lottieAnimation;
    public String vipAnimation;
    public String themeLottieAnimation;
    public String bigLottieAnimation;
    public String scrollAnimation;
    public String scrolledIconUrl;
    /** The icon shown while the page is scrolled; none when empty. */
    public String scrolledIcon;
    /** The icon names in use (the profile tab's change with the member level). */
    public String icon;
    public String selectedIcon;

    // Skin
    public String normalStyle;
    public String selectedStyle;
    public String normalTextColor;
    public String selectedTextColor;
    public String themeColor;
    /** A text colour of its own ("#RRGGBB"), or null for the bar's. */
    public String textColor;
    /** The bar's skin style and the page style the tab was last shown in; both start at 1. */
    public int viewStyle = 1;
    public int pageStyle = 1;

    // State
    public boolean selected;
    public boolean scrolled;

    /**
     * @param animation      the tab's lottie animation
     * @param themeAnimation the animation for a themed bar (for the profile tab, its VIP animation)
     */
    public TabInfo3(String tabId, String alias, String title, String normalIconKey, String selectedIconKey,
                    String animation, String themeAnimation, String badgeWidgetId, Class<?> fragmentClass,
                    Bundle extras, String spm) {
        this.tabId = tabId;
        this.id = tabId;
        this.alias = alias;
        this.title = title;
        this.normalIconKey = normalIconKey;
        this.selectedIconKey = selectedIconKey;
        this.icon = normalIconKey;
        this.selectedIcon = selectedIconKey;
        this.animation = animation;
        this.lottieAnimation = animation;
        this.themeLottieAnimation = themeAnimation;
        this.vipAnimation = themeAnimation;
        this.badgeWidgetId = badgeWidgetId;
        this.fragmentClass = fragmentClass;
        this.extras = extras;
        this.spm = spm;
    }

    public TabInfo3(String tabId, String title, String normalIconKey, String selectedIconKey, String animation,
                    String themeAnimation, String badgeWidgetId, Class<?> fragmentClass, Bundle extras, String spm) {
        this(tabId, null, title, normalIconKey, selectedIconKey, animation, themeAnimation, badgeWidgetId,
                fragmentClass, extras, spm);
    }

    /**
     * The app drawable of this name as a bitmap, or null when there is none.
     */
    public static Bitmap loadBitmap(String name, Context context) {
        if (name == null || context == null) {
            return null;
        }
        try {
            Resources resources = context.getResources();
            int id = resources.getIdentifier(name, "drawable", context.getPackageName());
            return id == 0 ? null : BitmapFactory.decodeResource(resources, id);
        } catch (Exception e) {
            return null;
        }
    }
}
