/*
 * Permission helpers covering status checks, a stored list of permissions the user refused, a
 * clipboard switch, and launchers for calendar, camera and location prompts. Each method first
 * checks whether $surgeonFlag supports its id, and if so hands the call to surgeon$dispatch and
 * skips its own body. isPermissionDeniedByUser and addDeniedPermission share the
 * KEY_DENIED_PERMISSIONS_BY_USER entry in MovieCacheSet, which holds a JSON array of permission
 * names. isClipboardAllowed and setClipboardAllowed share the allowClipboardRW flag in
 * AppEntry.getAbGroups(). Each request method wraps one PermissionRequest2 in a list, or calls
 * PermissionChecker, and the listener receives the outcome.
 */
package unnamed;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.picpermission.custom.IPermissionListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PermissionUtil {
    private static transient ISurgeon $surgeonFlag;

    public static boolean isIntentResolvable(Context context, Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{context, intent});
        }
        // Returns true when at least one activity matches the intent with no query flags; zero
        // matches means no activity can handle it.
        return !(context.getPackageManager().queryIntentActivities(intent, 0).size() <= 0);
    }

    public static boolean isClipboardAllowed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Boolean) surgeon.surgeon$dispatch("10", new Object[0]);
        }
        // Returns true when the flag has never been written; setClipboardAllowed writes the same
        // key.
        return AppEntry.getAbGroups().getBoolean("allowClipboardRW", true);
    }

    public static boolean hasPermissions(@NonNull Context context, @NonNull @Size(min = 1) String... permissions) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Boolean) surgeon.surgeon$dispatch("9", new Object[]{context, permissions});
        }

        // Before API 23 permissions are granted at install time, so every check passes here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Stops at the first permission that is not granted, so true needs all of them. An empty
        // array, although @Size asks for at least one, returns true.
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否拥有消息通知权限
     *
     * @return true 表示拥有该权限 false 表示未开启消息通知权限
     */
    public static boolean isNotificationEnabled(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{context});
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// 8.0手机以上
            return NotificationManagerCompat.from(context).getImportance() != NotificationManager.IMPORTANCE_NONE;// IMPORTANCE_NONE表示用户拒绝了通知
        } else {// 8.0手机以下
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }

    }

    /**
     * 判断用户是否拒绝过该权限
     */
    public static boolean isPermissionDeniedByUser(String permission) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{permission});
        }
        try {
            // A missing or empty entry, an empty parsed list, and any parse or read failure all
            // count as not denied.
            String permissionListStr = MovieCacheSet.getDefault().getString("KEY_DENIED_PERMISSIONS_BY_USER");
            if (TextUtils.isEmpty(permissionListStr)) {
                return false;
            }
            List<String> permissionList = JSON.parseArray(permissionListStr, String.class);
            if (CollectionUtils.isEmpty(permissionList)) {
                return false;
            }
            return permissionList.contains(permission);
        } catch (Exception e) {
            Logger.error("PermissionUtil", e.getMessage());
        }
        return false;
    }


    /**
     * 记录用户拒绝过的权限
     *
     * @param permission 参考 android.Manifest.permission
     */
    public static void addDeniedPermission(String permission) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{permission});
            return;
        }
        try {
            // This is a read-modify-write: parse the stored list, append the permission only if
            // absent, then save the whole list back as JSON.
            String permissionListStr = MovieCacheSet.getDefault().getString("KEY_DENIED_PERMISSIONS_BY_USER");
            List<String> permissionList = null;
            if (TextUtils.isEmpty(permissionListStr)) {
                permissionList = new ArrayList<>();
            } else {
                permissionList = JSON.parseArray(permissionListStr, String.class);
                if (permissionList == null) {
                    permissionList = new ArrayList<>();
                }
            }
            // Keeps entries unique. With [CAMERA] stored, adding CAMERA saves [CAMERA] unchanged,
            // while adding WRITE_CALENDAR saves [CAMERA, WRITE_CALENDAR].
            if (permissionList.isEmpty() || !permissionList.contains(permission)) {
                permissionList.add(permission);
            }
            MovieCacheSet.getDefault().putString("KEY_DENIED_PERMISSIONS_BY_USER", JsonUtils.toJsonStringSafe(permissionList));
        } catch (Exception e) {
            // Failures are only logged, so the permission may go unrecorded and the caller is not
            // told.
            Logger.error("PermissionUtil", e.getMessage());
        }
    }

    /**
     * 发起日历权限校验
     */
    public static void requestCalendarPermission(Context context, IPermissionListener listener, String bizMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{context, listener, bizMsg});
            return;
        }
        String[] permissions = new String[]{Manifest.permission.WRITE_CALENDAR};
        // Bundles the calendar permission with a title string, an icon and bizMsg; the list holds
        // only this one request.
        PermissionRequest2 pci = new PermissionRequest2(permissions, ResourceUtils.getString4(R.string.permission_request_title_calender), R.drawable.pemission_calendar_icon, bizMsg);
        LinkedList<PermissionRequest2> permissionRequests = new LinkedList<>();
        permissionRequests.add(pci);
        // No withTitle call is made here, unlike the camera request, so PermissionBuilder keeps
        // its own heading text.
        new PermissionBuilder(context, permissionRequests).addPermissionListener(listener).request();
    }

    /**
     * 发起摄像头权限校验
     */
    public static void requestCameraPermission(Context context, IPermissionListener listener, String bizMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{context, listener, bizMsg});
            return;
        }
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        PermissionRequest2 pci = new PermissionRequest2(permissions, ResourceUtils.getString4(R.string.permission_request_title_camera), R.drawable.permission_store_pic, bizMsg);
        LinkedList<PermissionRequest2> permissionRequests = new LinkedList<>();
        permissionRequests.add(pci);
        // withTitle supplies a heading and a guide text, naming the app from the dispatcher, that
        // tells the user where to enable the camera in settings.
        new PermissionBuilder(context, permissionRequests)
                .withTitle("请开启摄像头", StringBuilderUtil.createBuilder("我们需要摄像头权限来为您提供服务，设置路径：设置→应用→").append(AppEntry.getDispatcher().getAppName()).append("→权限").toString())
                .addPermissionListener(listener).request();
    }

    /**
     * 方法：请求定位权限
     */
    public static void requestLocationPermission(Context context, IPermissionListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{context, listener});
            return;
        }
        // Passes searchFlag false, so the general location description is shown.
        requestLocationPermissionDialog(context, listener, false);
    }

    public static void requestLocationPermissionDialog(Context context, IPermissionListener listener, boolean searchFlag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{context, listener, searchFlag});
            return;
        }
        // searchFlag only switches the description string. The title, icon, denial heading and
        // settings-path text naming the app are the same in both cases.
        PermissionChecker.requestLocationPermission(context, ResourceUtils.getString4(R.string.permission_request_title_location), R.drawable.permission_location, searchFlag ? ResourceUtils.getString4(R.string.permission_request_des_location_in_search) : ResourceUtils.getString4(R.string.permission_request_des_location), "未获取您的定位权限", StringBuilderUtil.createBuilder("请开启您的定位权限，设置路径：设置→应用→").append(AppEntry.getDispatcher().getAppName()).append("→权限").toString(), listener);
    }

    public static void setClipboardAllowed(boolean allowClipboardRW) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{allowClipboardRW});
            return;
        }
        // Persists the flag that isClipboardAllowed reads.
        AppEntry.getAbGroups().putBoolean("allowClipboardRW", allowClipboardRW);
    }
}
