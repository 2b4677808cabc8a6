/*
 * Builds the Android permission lists for calendar, storage, write storage and notifications once,
 * at class load, choosing them by device API level and the app's target SDK. It also builds a map
 * from each known permission name to a Chinese group label. describePermissions turns a list of
 * permission names into the distinct labels of their groups.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class PermissionGroups {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Filled only on API 23 and above. Below that it stays empty, so describePermissions falls
     * back to its placeholder.
     */
    public static final Map<String, String> permissionDescriptions = new HashMap<>();
    public static String[] calendarPermissions;
    public static String[] storagePermissions;
    public static String[] writeStoragePermissions;
    public static String[] notificationPermissions;
    /** The same array as notificationPermissions. */
    public static String[] NOTIFICATIONS;

    static {
        // Before API 23 every list is an empty array and no labels are registered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            calendarPermissions = new String[0];
            storagePermissions = new String[0];
            notificationPermissions = new String[0];
            writeStoragePermissions = new String[0];
        } else {
            String[] strArr = {"android.permission.POST_NOTIFICATIONS"};
            notificationPermissions = strArr;
            calendarPermissions = new String[]{"android.permission.WRITE_CALENDAR"};
            String[] strArr2 = {"android.permission.CAMERA"};
            String[] strArr3 = {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS"};
            String[] strArr4 = {"android.permission.RECORD_AUDIO"};
            String[] strArr5 = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
            String[] strArr6 = {"android.permission.BODY_SENSORS"};
            String[] strArr7 = {"android.permission.SEND_SMS", "android.permission.RECEIVE_SMS", "android.permission.READ_SMS", "android.permission.RECEIVE_WAP_PUSH", "android.permission.RECEIVE_MMS"};
            // Media image and video permissions replace external storage reads only when both the
            // device and the app's target are API 33 or higher. On API 30 and up otherwise, only
            // the read permission is used, and below API 30 both read and write are used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && AppEnvironment.instance.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                storagePermissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
            } else {
                storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            }
            // Write storage is requested unless the device and the target are both API 33 or
            // higher, which is the media branch's condition negated.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || AppEnvironment.instance.getApplication().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.TIRAMISU) {
                writeStoragePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            } else {
                writeStoragePermissions = new String[0];
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int targetSdkVersion = AppEnvironment.instance.getApplication().getApplicationInfo().targetSdkVersion;
            }
            // Each call puts a label for a group. If a permission name appeared in two groups, the
            // later call would overwrite its label. Both storage lists share one label, so
            // WRITE_EXTERNAL_STORAGE, which sits in both below API 30, is simply put twice with
            // the same value.
            putPermissions(permissionDescriptions, strArr2, "相机");
            putPermissions(permissionDescriptions, storagePermissions, "存储");
            putPermissions(permissionDescriptions, writeStoragePermissions, "存储");
            putPermissions(permissionDescriptions, calendarPermissions, "日历");
            putPermissions(permissionDescriptions, strArr5, "位置");
            putPermissions(permissionDescriptions, strArr3, "通讯录");
            putPermissions(permissionDescriptions, strArr6, "传感器");
            putPermissions(permissionDescriptions, strArr4, "麦克风");
            putPermissions(permissionDescriptions, strArr7, "短信");
            putPermissions(permissionDescriptions, strArr, "消息通知");
        }
        NOTIFICATIONS = notificationPermissions;
    }

    private static void putPermissions(Map<String, String> map, String[] strArr, String str) {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI supports this key, the call goes to the surgeon dispatcher, and the
        // same check opens the other method. Otherwise the code below runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{map, strArr, str});
        } else if (!(strArr == null || strArr.length == 0)) {
            for (String str2 : strArr) {
                map.put(str2, str);
            }
        }
    }

    @NonNull
    public static String[] describePermissions(List<String> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String[]) surgeon.surgeon$dispatch("3", new Object[]{list});
        } else if (list != null && !list.isEmpty()) {
            // The set removes duplicates, so READ_SMS and SEND_SMS together yield one SMS label.
            // The set's iteration order, not the input order, decides the order of the returned
            // array.
            HashSet hashSet = new HashSet();
            for (String str : list) {
                String str2 = permissionDescriptions.get(str);
                // Names with no entry in the map are skipped, so unknown permissions add no label.
                if (!TextUtils.isEmpty(str2)) {
                    hashSet.add(str2);
                }
            }
            if (!hashSet.isEmpty()) {
                return (String[]) hashSet.toArray(new String[hashSet.size()]);
            }
        }
        // Returns an array with one single space, not an empty array, when the list is null or
        // empty or none of its names has a label.
        return new String[]{" "};
    }
}
