/*
 * Turns a BundleSpec into a BundleGroup by resolving each listed file through FileResolver and
 * recording its absolute path, name, type and size as a BundleEntry. The remaining static helpers
 * build file infos or Android Bundles by delegating to BundleBuilder and BundleFactory3.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class BundleFactory {
    @NonNull
    public static BundleGroup buildBundle(BundleSpec bundleSpec, String str) {
        // A null file list is allowed and yields a group with only the spec name and the given
        // string; entries keep the list's order.
        List<BundleFileInfo> fileInfos = bundleSpec.getFileInfos();
        BundleGroup bundleGroup = new BundleGroup(bundleSpec.getName(), str);
        if (fileInfos != null) {
            for (BundleFileInfo bundleFileInfo : fileInfos) {
                File file = FileResolver.resolve(bundleFileInfo);
                bundleGroup.addEntry(new BundleEntry(bundleFileInfo.getName(), file.getAbsolutePath(), bundleFileInfo.getType(), bundleFileInfo.getSize()));
            }
        }
        return bundleGroup;
    }

    @NonNull
    public static BundleFileInfo createFileInfo(String str, String str2, long j, int i) {
        // The constructor takes its arguments in a different order: (str, i, str2, j), so the int
        // moves to second place.
        return new BundleFileInfo(str, i, str2, j);
    }

    /** A Bundle of one key/value pair, the value put by its type (see BundleBuilder). */
    public static Bundle create(String key, Object value) {
        return BundleBuilder.create(key, value);
    }

    public static Bundle create(String key1, Object value1, String key2, Object value2) {
        return BundleBuilder.create(key1, value1, key2, value2);
    }

    public static Bundle of(String key1, Object value1, String key2, Object value2) {
        return BundleBuilder.of(key1, value1, key2, value2);
    }

    public static Bundle createBooleanBundle(String key, boolean value) {
        return BundleFactory3.createBooleanBundle(key, value);
    }
}
