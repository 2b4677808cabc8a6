/*
 * Adjusts an activity's status bar: it reports the bar's height, switches its icons between light
 * and dark, and clears that setting. Each method first offers the call to the static $surgeonFlag
 * dispatcher under its own id and returns right after a dispatch. Dark mode sets the standard
 * light-status-bar flag on API 23 and later, then also sets a MIUI window flag through reflection
 * on MIUI V6 or later, so both paths may run on one device.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;

import java.lang.reflect.Method;

public class StatusBarUtils2 {
   public static int getStatusBarHeight(Activity activity) {
      if (InstrumentAPI.support($surgeonFlag, "5")) {
         return ((Integer)$surgeonFlag.surgeon$dispatch("5", new Object[]{activity})).intValue();
      } else {
         // The height is the framework's status_bar_height dimension in pixels; an identifier of 0
         // means the lookup failed, and -1 is returned instead.
         int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
         return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : -1;
      }
   }

   public static int getStatusBarHeightFromContext(Context context) {
      if (InstrumentAPI.support($surgeonFlag, "6")) {
         return ((Integer)$surgeonFlag.surgeon$dispatch("6", new Object[]{context})).intValue();
      } else {
         // Same lookup as getStatusBarHeight, but through any Context, so no activity is needed.
         int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
         return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : -1;
      }
   }

   // true on Xiaomi devices running MIUI V6 or later
   private static boolean isMiui() {
      if (InstrumentAPI.support($surgeonFlag, "10")) {
         return ((Boolean)$surgeonFlag.surgeon$dispatch("10", new Object[0])).booleanValue();
      } else {
         boolean result = false;
         // The manufacturer must equal Xiaomi exactly, case included; any other value skips the
         // property read and returns false.
         if ("Xiaomi".equals(Build.getMANUFACTURER())) {
            try {
               Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
               String miuiVersionName = (String) systemPropertiesClass.getDeclaredMethod("get", new Class[]{String.class}).invoke(systemPropertiesClass, new Object[]{"ro.miui.ui.version.name"});
               // The digits after the first V are parsed, so V12 gives 12 and true, and V5 gives
               // false. A value with no V stays false, and a null value or non-numeric suffix
               // throws, is caught, and leaves false.
               if (miuiVersionName.contains("V")) {
                  int i = Integer.parseInt(miuiVersionName.substring(miuiVersionName.indexOf("V") + 1));
                  if (i >= 6) {
                     result = true;
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         return result;
      }
   }

   private static void setMiuiDarkMode(boolean z, Activity activity) {
      if (InstrumentAPI.support($surgeonFlag, "9")) {
         $surgeonFlag.surgeon$dispatch("9", new Object[]{Boolean.valueOf(z), activity});
         return;
      }
      Class<?> clazz = activity.getWindow().getClass();
      try {
         // The flag's value is read at run time from the MIUI layout params class, so on builds
         // without that class the lookup throws and the method only prints the stack trace.
         Class<?> windowManagerLayoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
         int darkModeFlag = windowManagerLayoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(windowManagerLayoutParams);
         Class[] clsArr = new Class[2];
         clsArr[0] = Integer.TYPE;
         clsArr[1] = Integer.TYPE;
         Method extraFlagField = clazz.getMethod("setExtraFlags", clsArr);
         // setExtraFlags takes the new bits, then a mask. Passing the flag as the mask limits the
         // change to that one bit, which is set for z true and cleared for false.
         extraFlagField.invoke(activity.getWindow(), z ? darkModeFlag : 0, darkModeFlag);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
   public static void setStatusBarDarkMode(boolean z, Activity activity) {
      if (InstrumentAPI.support($surgeonFlag, "8")) {
         $surgeonFlag.surgeon$dispatch("8", new Object[]{Boolean.valueOf(z), activity});
         return;
      }
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
         // Lets the window draw the status bar background itself; setStatusBarColor needs this.
         activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         View decor = activity.getWindow().getDecorView();
         if (decor != null) {
            // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; setting or clearing only that bit
            // keeps the other visibility bits.
            decor.setSystemUiVisibility(z ? (decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) : (decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
         }
         activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
      }
      // The MIUI call runs on every API level, including below 23, where the standard flag path is
      // skipped.
      if (isMiui()) {
         setMiuiDarkMode(z, activity);
      }
   }

   @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
   public static void clearStatusBarDarkMode(Activity activity) {
      if (InstrumentAPI.support($surgeonFlag, "7")) {
         $surgeonFlag.surgeon$dispatch("7", new Object[]{activity});
         return;
      }
      // Mirrors setStatusBarDarkMode(false, activity): the light-status-bar bit is cleared, the
      // bar is made transparent, and MIUI dark mode is turned off.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
         activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         View decor = activity.getWindow().getDecorView();
         if (decor != null) {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
         }
         activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
      }
      if (isMiui()) {
         setMiuiDarkMode(false, activity);
      }
   }

   public static void setStatusBarCompat(@NonNull Activity activity, boolean isNeedDarkFont, int bgColor) {
      if (InstrumentAPI.support($surgeonFlag, "4")) {
         $surgeonFlag.surgeon$dispatch("4", new Object[]{activity, Boolean.valueOf(isNeedDarkFont), Integer.valueOf(bgColor)});
         return;
      }
      // Color and font choice are left entirely to StatusBarHelper; this method adds only the
      // dispatch check.
      StatusBarHelper.setStatusBar(activity, isNeedDarkFont, bgColor);
   }

   private static transient ISurgeon $surgeonFlag;
}
