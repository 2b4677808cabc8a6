/*
 * A FlutterBoost container activity that, on creation, reports a page hit, closes the init trace
 * and applies the locale from the configured getter; it also builds its splash screen from the
 * configured resource.
 */
package com.alibaba.aliflutter.container;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.aliflutter.api.ALiFlutter;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import io.flutter.embedding.android.DrawableSplashScreen;
import io.flutter.embedding.android.SplashScreen;

import java.util.Locale;

public class ALiFlutterActivity extends BoostFlutterActivity {


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The name "onCreate" is not among toState's keys, so the manager treats it as an unknown
    // event.
    ALiFlutterInstanceManager.getInstance().onLifecycleEvent(this, "onCreate");
    updateReportData();
    // ALiFlutter's config must already be applied here; getConfig returns null before applyConfig
    // runs.
    if (ALiFlutter.getInstance()
        .getConfig().localeGetter != null) {
      Configuration config = getResources().getConfiguration();
      Locale locale = ALiFlutter.getInstance()
          .getConfig().localeGetter.getCurrentLocale();
      // setLocale exists from API 17; older versions assign the public locale field instead.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
        config.setLocale(locale);
      } else {
        config.locale = locale;
      }
      getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }
  }

  @Nullable
  @Override
  public SplashScreen provideSplashScreen() {
    Drawable splashDrawable = null;
    try {
      int resId = ALiFlutter.getInstance().getConfig().splashResId;
      // The default -1 in FlutterConfig means no splash screen.
      if (resId == -1) {
        return null;
      }
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
        splashDrawable = getResources().getDrawable(resId,
            getTheme());
      } else {
        splashDrawable = getResources().getDrawable(resId);
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }

    // A failed load leaves the drawable null, so no splash screen is shown.
    if (splashDrawable != null) {
      return new DrawableSplashScreen(splashDrawable, ImageView.ScaleType.CENTER,
          ALiFlutter.getInstance().getConfig().splashFadeMillis);
    }

    return null;
  }

  private void updateReportData() {
    try {
      Object prop = getContainerUrlParams().get("_f_origin_url");
      // Falls back to this literal when the container params lack a String under _f_origin_url.
      String flutterUrl = "defaultFlutterUrl";
      if (prop instanceof String) {
        flutterUrl = (String) prop;
      }
      String url = getContainerUrl();
      UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder("AliFlutterPage");
      builder.setEventPage(url);
      builder.setProperty("url", flutterUrl);
      UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
      // Runs only if sending the hit did not throw; the first such activity ends the init trace
      // and later ones find it already cleared.
      ALiFlutter.getInstance().finishInitTrace();
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }
}
