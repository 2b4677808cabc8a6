/*
 * Static helpers that set up an Activity or Window status bar: transparent or full-screen layouts,
 * cutout handling, sizing views to the status bar height, and light or dark status bar icons. Most
 * public methods first ask InstrumentAPI whether the ISurgeon hook supports their id; if it does,
 * the call goes there and the method's own code is skipped. setStatusBarDark is the hub for icon
 * mode, and setImmersiveStatusBar, setFragmentStatusBarDark and the aliases at the end lead to it
 * or to setTransparentStatusBar. The two cache fields are shared by every caller with no locking.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.taobao.movie.android.utils.DisplayCutoutSupport;

import java.lang.reflect.Method;

public class ImmersionStatusBar {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Last icon mode applied for lastActivityName; null means nothing has been applied yet for
     * that activity, so the next setStatusBarDark call always applies.
     */
    private static Boolean lastDarkMode;
    /**
     * Key of the activity that the cached mode belongs to, taken from activity.toString(); a
     * different key drops the cached mode.
     */
    private static String lastActivityName;

    public static boolean hasNotch(Activity activity) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean notch = false;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("17", new Object[]{activity})).booleanValue();
        }
        try {
            // Returns true only when the activity is alive and the secure setting
            // display_notch_status reads 0; because the default is 0, a missing setting also gives
            // true, while any exception gives false.
            if (UiUtils.isActivityAlive(activity) && Settings.Secure.getInt(activity.getContentResolver(), "display_notch_status", 0) == 0) {
                notch = true;
            }
        } catch (Exception unused) {
        }
        return notch;
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarColor(Window window, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{window, Integer.valueOf(i)});
            return;
        }
        window.setStatusBarColor(i);
    }

    public static void setViewHeightToStatusBar(Activity activity, View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            iSurgeon.surgeon$dispatch("11", new Object[]{activity, view});
        } else if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            Resources resources = activity.getResources();
            ISurgeon iSurgeon2 = $surgeonFlag;
            int i;
            if (InstrumentAPI.support(iSurgeon2, "13")) {
                i = ((Integer) iSurgeon2.surgeon$dispatch("13", new Object[]{resources})).intValue();
            } else {
                ISurgeon iSurgeon3 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon3, "14")) {
                    i = ((Integer) iSurgeon3.surgeon$dispatch("14", new Object[]{resources, "status_bar_height"})).intValue();
                } else {
                    // Identifier 0 means the platform dimen was not found, so the view height
                    // becomes 0 instead of failing.
                    int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                    if (identifier > 0) {
                        i = resources.getDimensionPixelSize(identifier);
                    } else {
                        i = 0;
                    }
                }
            }
            layoutParams.height = i;
            view.setLayoutParams(layoutParams);
        }
    }

    public static void addStatusBarPaddingTop(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{view});
        } else if (view != null) {
            // Adds to the current top padding, so calling this twice on one view leaves two status
            // bar heights of padding.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + DensityUtil4.getStatusBarHeight(), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * Unlike setTransparentStatusBar, this also turns on FLAG_FULLSCREEN and, on Android P and
     * later, may let content extend into the cutout.
     */
    public static void setupTransparentWindow(Window window) {
        try {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "3")) {
                iSurgeon.surgeon$dispatch("3", new Object[]{window});
                return;
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setFlags with the same value and mask already sets FLAG_FULLSCREEN; the addFlags
            // call that follows sets the same bit again.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // A matching manufacturer name, compared without case, gets status bar color 1 instead
            // of Color.TRANSPARENT (0).
            if (Build.getMANUFACTURER().equalsIgnoreCase("HONOR")) {
                window.setStatusBarColor(1);
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                try {
                    // Short-edges cutout mode is applied only when the full_screen_opt_flag switch
                    // is expected to be on; a failure here is only logged and the rest of the
                    // setup continues.
                    if (AppEntry.getNotifyGroups().isExpected("full_screen_opt_flag", "on", true)) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                        window.setAttributes(attributes);
                    }
                } catch (Exception e) {
                    Logger4.logError("setupMainActivityWindow", e.toString());
                }
            }
            // Lets content draw under the status bar with stable insets; this replaces any
            // visibility flags set earlier on the decor view.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } catch (Throwable th) {
            // rethrowUnchecked throws the caught Throwable itself, so checked exceptions leave
            // this method unwrapped; the throw keyword only tells the compiler that this path
            // ends.
            throw rethrowUnchecked(th);
        }
    }

    public static void setFullScreenLayout(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{view});
            return;
        }
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void setTransparentStatusBar(Window window) {
        try {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "2")) {
                iSurgeon.surgeon$dispatch("2", new Object[]{window});
                return;
            }
            // setStatusBarColor takes effect only with translucent status cleared and system bar
            // backgrounds drawn, so both flags are set before the color.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.getMANUFACTURER().equalsIgnoreCase("HONOR")) {
                window.setStatusBarColor(1);
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static void setTranslucentStatusBar(Window window, Activity activity) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{window, activity});
        } else if (window != null && activity != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int i = android.os.Build.VERSION.SDK_INT;
            // Before Android P, a device with a cutout has FLAG_FULLSCREEN cleared; from P onward
            // the cutout is handled by the short-edges mode below.
            if (i < android.os.Build.VERSION_CODES.P && DisplayCutoutSupport.hasCutout(activity)) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            if (i >= android.os.Build.VERSION_CODES.P) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(attributes);
            }
            // Adds hide-navigation and sticky immersive flags to the layout flags, so the
            // navigation bar stays hidden until it is swiped in.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public static void setImmersiveStatusBar(Activity activity) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{activity});
        } else if (!activity.isFinishing()) {
            setTransparentStatusBar(activity.getWindow());
            setStatusBarDark(activity, true);
        }
    }

    public static void setStatusBarDark(Activity activity, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{activity, Boolean.valueOf(z)});
        } else if (activity != null && !activity.isFinishing()) {
            String activity2 = activity.toString();
            // Cache check, for example: (A, true) applies, a second (A, true) returns early, (A,
            // false) applies, and then (B, true) applies because the key changed.
            if (!TextUtils.equals(activity2, lastActivityName)) {
                lastDarkMode = null;
                lastActivityName = activity2;
            }
            Boolean bool = lastDarkMode;
            if (bool == null) {
                lastDarkMode = Boolean.valueOf(z);
            } else if (bool.compareTo(Boolean.valueOf(z)) != 0) {
                lastDarkMode = Boolean.valueOf(z);
            } else {
                // Because of this early return, repeating a call cannot restore a mode that other
                // code has since overwritten on the same activity.
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(activity.toString());
            sb.append(activity.getClass().getSimpleName());
            sb.append(",isDark:");
            sb.append(z);
            Logger4.logInfo("ImmersionStatusBar", sb.toString());
            Window window = activity.getWindow();
            ISurgeon iSurgeon2 = $surgeonFlag;
            // Icon mode is set only when the hook answers id 16 with true or, without the hook,
            // when isMiui, isCustomRom or API level 23 or higher holds; otherwise a fixed status
            // bar color is applied.
            if (InstrumentAPI.support(iSurgeon2, "16") ? ((Boolean) iSurgeon2.surgeon$dispatch("16", new Object[0])).booleanValue() : EmuiUtils.isMiui() || EmuiUtils.isCustomRom() || android.os.Build.VERSION.SDK_INT >= 23) {
                if (EmuiUtils.isMiui()) {
                    ISurgeon iSurgeon3 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon3, "15")) {
                        iSurgeon3.surgeon$dispatch("15", new Object[]{window, Boolean.valueOf(z)});
                    } else if (window != null) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
                            // OR sets the light status bar bit, which gives dark icons, and AND
                            // with its complement clears it; all other visibility bits stay as
                            // they were.
                            systemUiVisibility = z ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                            window.getDecorView().setSystemUiVisibility(systemUiVisibility);
                        }
                        Class cls = window.getClass();
                        // MIUI exposes its dark status bar flag only through reflection
                        try {
                            Class cls2 = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                            int i = cls2.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(cls2);
                            // setExtraFlags takes (value, mask): passing the flag as both value
                            // and mask sets it, and passing 0 with the flag as mask clears only
                            // that bit.
                            Method method = cls.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
                            if (z) {
                                method.invoke(window, new Object[]{Integer.valueOf(i), Integer.valueOf(i)});
                            } else {
                                method.invoke(window, new Object[]{Integer.valueOf(0), Integer.valueOf(i)});
                            }
                        } catch (Exception e) {
                            // A reflection failure is logged and falls back to the same fixed
                            // color that unsupported systems get.
                            Logger4.logException(e);
                            setStatusBarColor(window, 855638016);
                        }
                    }
                } else if (EmuiUtils.isCustomRom()) {
                    CustomRomStatusBar.setDarkMode(activity, z);
                } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    int systemUiVisibility2 = window.getDecorView().getSystemUiVisibility();
                    systemUiVisibility2 = z ? systemUiVisibility2 | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : systemUiVisibility2 & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    window.getDecorView().setSystemUiVisibility(systemUiVisibility2);
                }
            } else {
                setStatusBarColor(window, 855638016);
            }
        }
    }

    public static void setFragmentStatusBarDark(Fragment fragment, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{fragment, Boolean.valueOf(z)});
        } else if (fragment != null && !fragment.isHidden()) {
            setStatusBarDark(fragment.getActivity(), z);
        }
    }

    /**
     * This method and the next two only call setTransparentStatusBar, and the three after them
     * only call the dark mode setters; none of the six checks the hook itself.
     */
    public static void setupWindow(Window window) {
        setTransparentStatusBar(window);
    }

    public static void applyImmersion(Window window) {
        setTransparentStatusBar(window);
    }

    public static void immerse(Window window) {
        setTransparentStatusBar(window);
    }

    public static void setStatusBarMode(Activity activity, boolean dark) {
        setStatusBarDark(activity, dark);
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        setStatusBarDark(activity, dark);
    }

    public static void setImmersive(Fragment fragment, boolean dark) {
        setFragmentStatusBarDark(fragment, dark);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
