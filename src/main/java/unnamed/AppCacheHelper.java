/*
 * Static helpers for startup and housekeeping: they keep the splash banner in CacheStore, record
 * installed packages once, open city selection when no city is set, decide whether the home
 * marketing button shows, and report disk and database usage. The size methods share
 * getDirectorySize and formatSize. calculateDatabaseSize stores its total in databaseSize, which
 * clearCacheIfExceeded reads, so it has to run first for any clear to happen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.sdk.infrastructure.tms.model.TmsMo;
import com.taobao.movie.android.share.util.AndroidUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class AppCacheHelper {

  /**
   * Bytes under the database directory as last measured. It stays 0 until calculateDatabaseSize
   * runs, and goes back to 0 after each clear.
   */
  private static long databaseSize;

  /**
   * Returns null when no image URL is stored. Otherwise it builds a banner from the two keys
   * saveSplashBanner writes, and the action URL may still be empty.
   */
  public static BannerMo getSplashBanner() {
    CacheStore cache = CacheStore.getInstance();
    String splashUrl = cache.getString("splash_image_url");
    if(TextUtils.isEmpty(splashUrl)) {
      return null;
    }
    BannerMo banner = new BannerMo();
    banner.actionUrl = cache.getString("splash_action_line");
    banner.smallPicUrl2 = splashUrl;
    return banner;
  }

  public static void saveSplashBanner(BannerMo banner) {
    CacheStore cache = CacheStore.getInstance();
    cache.putString2("splash_image_url", banner.smallPicUrl2);
    cache.putString2("splash_action_line", banner.actionUrl);
  }

  public static void initStartupState(Context context) {
    MovieSdk.getInstance().setLogEnabled(true);
    NewUserGiftUtil.setEnabled(true);
  }

  public static void reportInstalledApps(Context context) {
    // The flag is written before any event is sent, so the check runs at most once per stored
    // flag, even if tracking throws part way.
    boolean hasChecked = CacheStore.getInstance().getBoolean("moviecaught2", false);
    if(!hasChecked) {
      CacheStore.getInstance().putBoolean3("moviecaught2", true);
      EventTracker.trackMovieApp2("tbmovie");
      if (AndroidUtil.installedApp(context, "com.sankuai.movie")) {
        EventTracker.trackMovieApp2("maoyan");
      }
      if (AndroidUtil.installedApp(context, "com.mtime")) {
        EventTracker.trackMovieApp2("shiguang");
      }
      if (AndroidUtil.installedApp(context, "com.gewara")) {
        EventTracker.trackMovieApp2("gewala");
      }
      if (AndroidUtil.installedApp(context, "com.tencent.movieticket")) {
        EventTracker.trackMovieApp2("weipiaoer");
      }
      if (AndroidUtil.installedApp(context, "com.tencent.mm")) {
        EventTracker.trackMovieApp2("weixin");
      }
      if (AndroidUtil.installedApp(context, "com.nuomi")) {
        EventTracker.trackMovieApp2("nuomi");
      }
      if (AndroidUtil.installedApp(context, "com.sankuai.meituan")) {
        EventTracker.trackMovieApp2("meituan");
      }
      if (AndroidUtil.installedApp(context, "com.taobao.taobao")) {
        EventTracker.trackMovieApp2("taobao");
      }
      if (AndroidUtil.installedApp(context, "com.eg.android.AlipayGphone")) {
        EventTracker.trackMovieApp2("alipay");
      }
    }
  }

  public static boolean openCitySelectIfNeeded(Activity context, int requestCode) {
    RegionExtService regionService =
        (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
    boolean openSelectCity = false;
    // A missing region service and a city code of "-1" both count as no city. A true result tells
    // the caller to expect requestCode back.
    if (regionService == null || "-1".equals(regionService.getUserRegion().cityCode)) {
      MovieNavigator.gotoActionForResult(context, "selectcity", null, requestCode);
      openSelectCity = true;
    }
    return openSelectCity;
  }

  public static boolean shouldShowMarketingButton(TmsMo tmsMo, List<TabItemInfo> partTabInfos) {

    boolean needShow = true;
    // Reset first, so any early return or failure leaves the stored flag false. It turns true only
    // when the button is shown.
    CacheStore.getInstance().putBoolean3("isShowTabButton", false);
    if(tmsMo == null || tmsMo.bigbutton == null) {
      return false;
    }
    // 如果总tab是奇数个，那么就不显示
    if (partTabInfos == null || partTabInfos.size() %2 == 1) {

      return false;
    }

    long serverTime = TimeSync.getServerTime();

    // Dates are read as yyyyMMddHHmm in GMT+8. The window is inclusive, so a server time equal to
    // either bound still shows the button.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
    sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    try {
      long startTime = sdf.parse(tmsMo.bigbutton.beginDate).getTime();
      long endTime = sdf.parse(tmsMo.bigbutton.endDate).getTime();
      if (serverTime < startTime || serverTime > endTime) {
        needShow = false;
      }
      if (TextUtils.isEmpty(tmsMo.bigbutton.url)) {
        needShow = false;
      }

    } catch (Exception e) {
      // A null or malformed date hides the button instead of passing the exception to the caller.
      needShow = false;
      LogUtils.logException("checkIfNeedMarketingButton", e);
    }

    if(needShow) {
      CacheStore.getInstance().putBoolean3("isShowTabButton", true);
    }
    return needShow;
  }

  public static void calculateDiskUsage(Context context) {
    String rootDir;
    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo
          (context.getPackageName(), 0);
      rootDir = packageInfo.applicationInfo.dataDir;
      File rootDirFile = new File(rootDir);
      // Each top-level entry is reported on its own, then the whole tree is walked again for the
      // total. A failure to list the directory is only logged.
      File[] files = rootDirFile.listFiles();
      for(int i=0; i<files.length; i++) {
        long size = getDirectorySize(files[i]);
        EventTracker.trackDiskStat(files[i].getPath(), formatSize(size));
      }
      long totalSize = getDirectorySize(rootDirFile);
      EventTracker.trackDiskTotalStat(rootDir, formatSize(totalSize));
    } catch (Exception e) {
      LogUtils.logException("calcDisk", e);
    }
  }

  /**
   * Adds up file lengths recursively and never counts directory entries themselves. A directory
   * that cannot be listed counts as 0.
   */
  public static long getDirectorySize(File dir) {
    File[] files = dir.listFiles();
    // a plain file has no children: count its own length
    if (files == null) {
      return dir.isFile() ? dir.length() : 0L;
    }
    long size = 0;
    for (int i=0; i<files.length; i++) {
      if(files[i].isDirectory()) {
        size += getDirectorySize(files[i]);
      } else {
        size += files[i].length();
      }
    }
    return size;
  }

  /**
   * Truncates bytes to whole KB and MB, then picks a label. Up to 20 MB gives the fixed "<=50MB"
   * string; below 1024 MB gives whole MB; below 1024 GB gives whole GB; anything larger gives TB
   * with a decimal, such as "1.0TB". For example, 30,000,000 bytes → 29296 KB → 28 MB → "28MB",
   * and 5,368,709,120 bytes → 5120 MB → "5GB".
   */
  public static String formatSize(double size) {
    String result;
    long kb = (long) (size / 1024);
    long mb = kb / 1024;
    if(mb <= 20) {
      result = "<=50MB";
    } else if(mb / 1024 < 1) {
      result = mb + "MB";
    } else if(mb / 1024 / 1024 < 1) {
      result = (mb / 1024) + "GB";
    } else {
      result = (double) (mb / 1024 / 1024) + "TB";
    }
    return result;
  }


  public static void calculateDatabaseSize(Context context) {
    try {
      // Only the parent directory of the named database's file is measured. Each entry in it is
      // reported, and the total goes into databaseSize. If the file doesn't exist, databaseSize
      // keeps its previous value.
      File databasePath = context
          .getDatabasePath(ShawshankConfig.getCacheInfo());
      if(databasePath != null && databasePath.exists()) {
        File parentDataDir = databasePath.getParentFile();
        File[] files = parentDataDir.listFiles();
        for(int i=0; i<files.length; i++) {
          long size = getDirectorySize(files[i]);
          EventTracker.trackDatabaseStat(files[i].getPath(), formatSize(size));
        }
        databaseSize = getDirectorySize(parentDataDir);
      }
    } catch (Exception e) {
      LogUtils.logException("calcDataBase", e);
    }
  }

  public static void clearCacheIfExceeded() {

    // The threshold is 50 × 1024 × 1024 = 52,428,800 bytes, or 1,048,576 bytes when getEnvMode()
    // returns true.
    int exceedSize = 50 * 1024 * 1024;
    if(MovieSdk.getInstance().getEnvMode()) {
      exceedSize = exceedSize / 50;
    }

    if(databaseSize > exceedSize) {
      ShawshankConfig.clearCache();
      EventTracker.trackDatabaseStatClear(formatSize(databaseSize));
      // Zeroed so that later calls don't clear again until calculateDatabaseSize measures anew.
      databaseSize = 0;
    }
  }
}
