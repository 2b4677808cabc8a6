// Stand-in for the mobile app framework's resource-name converter (com.mpaas.project.aar.convert.converter): looks the name up in the given package (0 when it is not there).
package com.mpaas.project.aar.convert.converter;

import android.content.res.Resources;

public final class ConvertResouceUtils {
    private ConvertResouceUtils() {
    }

    public static int getIdentifier(Resources resources, String name, String defType, String defPackage) {
        return resources == null ? 0 : resources.getIdentifier(name, defType, defPackage);
    }
}
