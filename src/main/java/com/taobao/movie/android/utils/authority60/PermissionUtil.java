/*
 * Checks runtime permissions and related switches, and starts permission requests through the
 * Permission library. Permissions the user denied are kept as one JSON string array in
 * MovieCacheSet: addDeniedPermission appends to it and isDeniedByUser searches it. A clipboard
 * read/write flag lives in Cornerstone key-value storage, and the request methods wrap a
 * PermissionModel for the Permission class along with the caller's listener. Every method first
 * asks the static surgeon hook whether it handles that method's id, and if so hands off the call.
 */
package com.taobao.movie.android.utils.authority60;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.picpermission.Permission;
import com.alibaba.pictures.picpermission.custom.IPermissionListener;
import com.alibaba.pictures.picpermission.manage.PermissionModel;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.FastJsonTools;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.ResHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PermissionUtil {
    /**
     * When set and reporting support for a method's id, each method passes its arguments to this
     * object and returns its result instead of running its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    public static boolean canHandleIntent(Context context, Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{context, intent});
        }
        // True when at least one activity resolves the intent; flag 0 applies no extra query
        // filtering.
        return context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
    }

    public static boolean hasPermissions(@NonNull Context context, @NonNull @Size(min = 1) String... strArr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Boolean) surgeon.surgeon$dispatch("9", new Object[]{context, strArr});
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            // Stops at the first permission not granted (0 is PERMISSION_GRANTED); for example,
            // CAMERA granted and a location permission denied returns false on the second entry.
            for (String str : strArr) {
                if (ContextCompat.checkSelfPermission(context, str) != 0) {
                    return false;
                }
            }
            return true;
        }
    }

    public static boolean isClipboardAllowed() {
        ISurgeon surgeon = $surgeonFlag;
        // Defaults to true when the key was never written; setClipboardAllowed writes the same
        // key.
        return InstrumentAPI.support(surgeon, "10") ? (Boolean) surgeon.surgeon$dispatch("10", new Object[0]) : Cornerstone.INSTANCE.kvStorage().getBoolean("allowClipboardRW", true);
    }

    public static boolean isNotificationEnabled(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{context});
        }
        // From API 26 on, an importance of 0 (IMPORTANCE_NONE) means notifications are blocked;
        // older versions use the simple enabled check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return NotificationManagerCompat.from(context).getImportance() != 0;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isDeniedByUser(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{str});
        }
        try {
            // Holds a JSON array of permission strings written by addDeniedPermission.
            String json = MovieCacheSet.getInstance().getString("KEY_DENIED_PERMISSIONS_BY_USER");
            if (TextUtils.isEmpty(json)) {
                return false;
            }
            List parseArray = JSON.parseArray(json, String.class);
            // Membership is by exact string match, so the caller must pass the same permission
            // string that was stored.
            if (DataUtil.isEmpty(parseArray) || !parseArray.contains(str)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            LogUtil.e("PermissionUtil", e.getMessage());
            return false;
        }
    }

    public static void addDeniedPermission(String str) {
        List list;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{str});
            return;
        }
        try {
            String json = MovieCacheSet.getInstance().getString("KEY_DENIED_PERMISSIONS_BY_USER");
            // Nothing stored yet, or a parse result of null, starts a fresh list.
            if (TextUtils.isEmpty(json)) {
                list = new ArrayList();
            } else {
                list = JSON.parseArray(json, String.class);
                if (list == null) {
                    list = new ArrayList();
                }
            }
            // Adds only absent entries so repeats don't pile up; for example, stored ["A"] plus
            // "B" gives ["A","B"], and adding "A" again leaves it unchanged.
            if (list.isEmpty() || !list.contains(str)) {
                list.add(str);
            }
            // The whole array is rewritten on every call, even when nothing was added.
            MovieCacheSet.getInstance().putString("KEY_DENIED_PERMISSIONS_BY_USER", FastJsonTools.toJsonSafe(list));
        } catch (Exception e) {
            // Parse or storage failures are only logged; the stored list stays as it was.
            LogUtil.e("PermissionUtil", e.getMessage());
        }
    }

    public static void requestLocationPermission(Context context, IPermissionListener iPermissionListener, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{context, iPermissionListener, z});
        } else {
            // The flag chooses the search-specific description over the generic one; the last two
            // strings are the settings-tip title and a message whose settings path includes the
            // app name.
            LocationPermission.requestLocationPermission(context, ResHelper.getString(R.string.permission_request_title_location), R.drawable.permission_location, z ? ResHelper.getString(R.string.permission_request_des_location_in_search) : ResHelper.getString(R.string.permission_request_des_location), "未获取您的定位权限", "请开启您的定位权限，设置路径：设置→应用→" + Cornerstone.getAppInfo().getAppName() + "→权限", iPermissionListener);
        }
    }

    public static void requestDefaultLocationPermission(Context context, IPermissionListener iPermissionListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{context, iPermissionListener});
        } else {
            // Uses the generic location description.
            requestLocationPermission(context, iPermissionListener, false);
        }
    }

    public static void requestCameraPermission(Context context, IPermissionListener iPermissionListener, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{context, iPermissionListener, str});
            return;
        }
        // A single-permission model whose description is the caller's text.
        PermissionModel permissionModel = new PermissionModel(new String[]{"android.permission.CAMERA"}, ResHelper.getString(R.string.permission_request_title_camera), R.drawable.permission_store_pic, str);
        LinkedList linkedList = new LinkedList();
        linkedList.add(permissionModel);
        new Permission(context, linkedList).setSettingTip("请开启摄像头", "我们需要摄像头权限来为您提供服务，设置路径：设置→应用→" + Cornerstone.getAppInfo().getAppName() + "→权限").setPermissionListener(iPermissionListener).request();
    }

    public static void requestCalendarPermission(Context context, IPermissionListener iPermissionListener, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{context, iPermissionListener, str});
            return;
        }
        PermissionModel permissionModel = new PermissionModel(new String[]{"android.permission.WRITE_CALENDAR"}, ResHelper.getString(R.string.permission_request_title_calender), R.drawable.pemission_calendar_icon, str);
        LinkedList linkedList = new LinkedList();
        linkedList.add(permissionModel);
        // Unlike the camera request, no settings tip is set here.
        new Permission(context, linkedList).setPermissionListener(iPermissionListener).request();
    }

    public static void setClipboardAllowed(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        // Writes the flag that isClipboardAllowed reads.
        if (!InstrumentAPI.support(surgeon, "11")) {
            Cornerstone.INSTANCE.kvStorage().putBoolean("allowClipboardRW", z);
        } else {
            surgeon.surgeon$dispatch("11", new Object[]{z});
        }
    }
}
