/*
 * Fills the public permission arrays and a shared permission-to-label map once, during class
 * initialization. Arrays are chosen by device SDK level, and the storage arrays also by the app's
 * target SDK. fillLabels populates the map from those arrays during that same initialization.
 * mapToLabels later turns a list of requested permissions into distinct display labels. On API 33
 * and above, initialization reads the application through AppInfoProxy, so the application must be
 * available before this class is first touched.
 */
package cn.ixtanix.common.askpermission;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PermissionsGroup {

    /**
     * These arrays are assigned only in the static initializer; below API 23 each one is empty.
     */
    public static String[] calendarPermissions;

    public static String[] notificationPermissions;

    public static String[] storageReadPermissions;

    public static String[] storageWritePermissions;

    private static transient ISurgeon $surgeonFlag;
    /**
     * Stays empty below API 23, so mapToLabels then always falls back to its placeholder.
     */
    public static final Map<String, String> permissionLabels;

    static {
        String[] strArr;
        Map<String, String> map = new HashMap<>();
        permissionLabels = map;
        // Runtime permissions were introduced in API 23, so older devices get no permissions to
        // ask for and no labels.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            calendarPermissions = new String[0];
            storageReadPermissions = new String[0];
            storageWritePermissions = new String[0];
            notificationPermissions = new String[0];
        } else {
            String[] notification = {"android.permission.POST_NOTIFICATIONS"};
            notificationPermissions = notification;
            String[] calendar = {"android.permission.WRITE_CALENDAR"};
            calendarPermissions = calendar;
            String[] camera = new String[]{"android.permission.CAMERA"};
            String[] contacts = new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS"};
            String[] microphone = new String[]{"android.permission.RECORD_AUDIO"};
            String[] location = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
            String[] sensors = new String[]{"android.permission.BODY_SENSORS"};
            String[] sms = new String[]{"android.permission.SEND_SMS", "android.permission.RECEIVE_SMS", "android.permission.READ_SMS", "android.permission.RECEIVE_WAP_PUSH", "android.permission.RECEIVE_MMS"};
            // Media permissions need both the device and the app's target SDK at 33 or above. For
            // example, a device on API 33 with target 31 falls through to the API 30 branch and
            // gets only READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && AppInfoProxy.INSTANCE.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                strArr = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                strArr = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
            } else {
                strArr = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            }
            storageReadPermissions = strArr;
            // Uses the same test as the read selection, so with media permissions there is no
            // write permission and nothing is labelled from this array.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && AppInfoProxy.INSTANCE.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                storageWritePermissions = new String[0];
            } else {
                storageWritePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            }
            int i = Build.VERSION.SDK_INT;
            if (i >= Build.VERSION_CODES.TIRAMISU) {
                int targetSdkVersion = AppInfoProxy.INSTANCE.getApplication().getApplicationInfo().targetSdkVersion;
            }
            // A later call overwrites the label of a permission already in the map. Below API 30,
            // WRITE_EXTERNAL_STORAGE appears in both storage arrays but gets the same label both
            // times.
            fillLabels(map, camera, "相机");
            fillLabels(map, storageReadPermissions, "存储");
            fillLabels(map, storageWritePermissions, "存储");
            fillLabels(map, calendar, "日历");
            fillLabels(map, location, "位置");
            fillLabels(map, contacts, "通讯录");
            fillLabels(map, sensors, "传感器");
            fillLabels(map, microphone, "麦克风");
            fillLabels(map, sms, "短信");
            fillLabels(map, notification, "消息通知");
        }
    }

    /**
     * A null or empty array leaves the map untouched. Otherwise every permission is put with the
     * given label, replacing any earlier label.
     */
    private static void fillLabels(Map<String, String> map, String[] permissions, String label) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{map, permissions, label});
        } else if (permissions != null && permissions.length != 0) {
            for (String p : permissions) {
                map.put(p, label);
            }
        }
    }

    @NonNull
    public static String[] mapToLabels(List<String> permissions) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String[]) iSurgeon.surgeon$dispatch("3", new Object[]{permissions});
        } else if (permissions != null && !permissions.isEmpty()) {
            Set<String> filtered = new HashSet<>();
            for (String p : permissions) {
                String label = permissionLabels.get(p);
                if (!TextUtils.isEmpty(label)) {
                    filtered.add(label);
                }
            }
            if (!filtered.isEmpty()) {
                return (String[]) filtered.toArray(new String[filtered.size()]);
            }
            String[] ans = {" "};
            return ans;
        } else {
            String[] ans2 = {" "};
            return ans2;
        }
    }
}
