package unnamed;

import android.os.Environment;

import java.io.File;

public class StoragePaths {
    /**
     * Ends with a separator, so the folder names joined below need no leading slash. It is read
     * once, when the class loads.
     */
    public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    /**
     * Candidate camera folders. The first is a fixed absolute path; the rest sit under rootPath.
     */
    public static final String[] cameraDirs = {
        "/storage/extSdCard/DCIM/Camera",                                          // External SD card
        StringBuilderUtil.join(new StringBuilder(), rootPath, "DCIM/Camera"),    // Standard DCIM location
        StringBuilderUtil.join(new StringBuilder(), rootPath, "DCIM/100MEDIA"),  // Alternative DCIM location
        StringBuilderUtil.join(new StringBuilder(), rootPath, "DCIM/100ANDRO"),  // Yet another alternative
        StringBuilderUtil.join(new StringBuilder(), rootPath, "Camera")          // Simple Camera folder
    };
    /**
     * Candidate screenshot folders, all under rootPath.
     */
    public static final String[] screenshotDirs = {
        StringBuilderUtil.join(new StringBuilder(), rootPath, "Screenshots"),          // Common screenshot folder
        StringBuilderUtil.join(new StringBuilder(), rootPath, "Pictures/Screenshots"), // Alternative screenshot folder
        StringBuilderUtil.join(new StringBuilder(), rootPath, "DCIM/Screenshots")      // DCIM screenshots folder
    };
}
