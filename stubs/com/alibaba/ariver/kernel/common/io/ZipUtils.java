// Stand-in for the mini-app container (kernel): the container engine is not in this build;
// no package archive is ever unpacked here (no package is downloaded), so it unpacks nothing.
package com.alibaba.ariver.kernel.common.io;

import java.io.InputStream;

public final class ZipUtils {
    private ZipUtils() {
    }

    public static boolean unZip(InputStream inputStream, String toPath) {
        return false;
    }

    public static boolean unZip(String zipPath, String toPath) {
        return false;
    }
}
