/*
 * Static helpers around Android permissions and related user settings. Permissions are checked
 * with ContextCompat, or requested through the Permission library with fixed titles, icons and
 * texts, and results reach the caller's IPermissionListener. A JSON list of permissions the user
 * denied is kept in MovieCacheSet under one key; addDeniedPermission appends to it and
 * isPermissionDeniedByUser queries it. A clipboard read/write switch lives in Cornerstone storage.
 */
package com.taobao.movie.android.common.authority60;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.bricks.util.permission.LocationPermission;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.picpermission.Permission;
import com.alibaba.pictures.picpermission.custom.IPermissionListener;
import com.alibaba.pictures.picpermission.manage.PermissionModel;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.FastJsonTools;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.appinfo.util.LogUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PermissionUtil {
    /**
     * Hook shared by every static method here. Each method first asks InstrumentAPI.support with
     * its own string id, such as "12". If the id is supported, it hands its arguments to the hook
     * and returns the hook's result instead of running its body.
     */
    private static transient ISurgeon $surgeonFlag;


    private static final String TAG = "PermissionUtil";

    public static boolean isNotificationEnabled(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("12", new Object[]{context})).booleanValue();
        }
        // From API 26 the app-level importance is compared with IMPORTANCE_NONE, so notifications
        // count as enabled unless they are blocked entirely. Older versions use
        // areNotificationsEnabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return NotificationManagerCompat.from(context).getImportance() != NotificationManagerCompat.IMPORTANCE_NONE;
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    public static boolean isPermissionDeniedByUser(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("13", new Object[]{str})).booleanValue();
        }
        try {
            // The cache holds a JSON array of permission names. A missing or empty value, an empty
            // list, or any exception while reading or parsing yields false. Example: stored
            // ["android.permission.CAMERA"] and str "android.permission.CAMERA" returns true.
            String json = MovieCacheSet.getInstance().getString(
                "KEY_DENIED_PERMISSIONS_BY_USER");
            if (TextUtils.isEmpty(json)) {
                return false;
            }
            List<String> parseArray = JSON.parseArray(json,
                String.class);
            return !DataUtil.isEmpty(parseArray) && parseArray.contains(str);
        } catch (Exception e) {
            LogUtil.logError(TAG, e.getMessage());
            return false;
        }
    }

    public static void addDeniedPermission(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{str});
            return;
        }
        try {
            String json = MovieCacheSet.getInstance().getString(
                "KEY_DENIED_PERMISSIONS_BY_USER");
            // This is a read-modify-write of the same cache key. An empty value or a null parse
            // result starts a new list, and str is appended only when absent, so repeated calls
            // add no duplicates. Example: stored ["a"] plus "b" writes ["a","b"]; adding "a" again
            // rewrites ["a"].
            List list = TextUtils.isEmpty(json) ? new ArrayList() : JSON.parseArray(json,
                String.class);
            if (list == null) {
                list = new ArrayList();
            }
            if (list.isEmpty() || !list.contains(str)) {
                list.add(str);
            }
            MovieCacheSet.getInstance().putString(
                "KEY_DENIED_PERMISSIONS_BY_USER",
                FastJsonTools.toJsonString(list));
        } catch (Exception e) {
            // The exception is logged and not rethrown.
            LogUtil.logError(TAG, e.getMessage());
        }
    }

    public static void requestLocationPermission(Context context, IPermissionListener iPermissionListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{context, iPermissionListener});
            return;
        }
        // Title, icon and description come from resources. Two fixed Chinese texts, the second
        // giving the settings path, go to LocationPermission along with the listener that receives
        // the outcome.
        LocationPermission.requestPermissionWithRationale(context,
            ResHelper.getString(R.string.permission_request_title_location),
            R.drawable.permission_location,
            ResHelper.getString(R.string.permission_request_des_location),
            "未获取您的定位权限",
            "请开启您的定位权限，设置路径：设置→应用→观影助手→权限",
            iPermissionListener);
    }

    public static void requestCameraPermission(Context context, IPermissionListener iPermissionListener, String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            iSurgeon.surgeon$dispatch("16", new Object[]{context, iPermissionListener, str});
            return;
        }
        String[] cameraPermissions = new String[]{"android.permission.CAMERA"};
        // One PermissionModel for CAMERA carries the resource title, an icon and the caller's str
        // as its fourth argument. Permission takes a list, hence the one-element LinkedList.
        PermissionModel permissionModel = new PermissionModel(
            cameraPermissions,
            ResHelper.getString(R.string.permission_request_title_camera),
            R.drawable.permission_store_pic, str);
        LinkedList<PermissionModel> permissionModels = new LinkedList<>();
        permissionModels.add(permissionModel);
        // Unlike the calendar request, this one attaches a rationale behavior with fixed texts,
        // including the settings path, before the listener is set and request() starts the flow.
        new Permission(context, permissionModels)
            .setRationalBehavior(new PermissionRationalBehavior("请开启摄像头",
                "我们需要摄像头权限来为您提供服务，设置路径：设置→应用→观影助手→权限"))
            .setListener(iPermissionListener)
            .request();
    }

    public static void requestCalendarPermission(Context context, IPermissionListener iPermissionListener, String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{context, iPermissionListener, str});
            return;
        }
        String[] calendarPermissions = new String[]{"android.permission.WRITE_CALENDAR"};
        PermissionModel permissionModel = new PermissionModel(
            calendarPermissions,
            ResHelper.getString(R.string.permission_request_title_calender),
            R.drawable.pemission_calendar_icon, str);
        LinkedList<PermissionModel> permissionModels = new LinkedList<>();
        permissionModels.add(permissionModel);
        // Same shape as the camera request, but for WRITE_CALENDAR and with no rationale behavior
        // set.
        new Permission(context, permissionModels).setListener(iPermissionListener).request();
    }

    public static boolean hasPermissions(@NonNull Context context, @NonNull @Size(min = 1L) String... strArr) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("19", new Object[]{context, strArr})).booleanValue();
        }
        // Below API 23 permissions are granted at install time, so the check is skipped and the
        // method returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a granted permission, and the
        // first permission that is not granted returns false. An empty array falls through to
        // true.
        for (String str : strArr) {
            if (ContextCompat.checkSelfPermission(context, str) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * true：可以读写剪切板
     */
    public static boolean isClipboardAllowed() {
        ISurgeon iSurgeon = $surgeonFlag;
        // An unset key reads as true, so the clipboard counts as allowed until false is stored.
        return InstrumentAPI.support(iSurgeon, "20")
            ? ((Boolean) iSurgeon.surgeon$dispatch("20", new Object[0])).booleanValue()
            : Cornerstone.getStorage().getBoolean("allowClipboardRW", true);
    }

    public static void setClipboardAllowed(boolean bAllowed) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "21")) {
            iSurgeon.surgeon$dispatch("21", new Object[]{Boolean.valueOf(bAllowed)});
            return;
        }
        // Writes the same allowClipboardRW key that isClipboardAllowed reads.
        Cornerstone.getStorage().putBoolean("allowClipboardRW", bAllowed);
    }
}
