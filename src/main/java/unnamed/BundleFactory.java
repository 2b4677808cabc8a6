package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class BundleFactory {
    @NonNull
    public static BundleGroup buildBundle(BundleSpec bundleSpec, String str) {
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
        // Argument order differs from the constructor's (str, i, str2, j).
        return new BundleFileInfo(str, i, str2, j);
    }
}
