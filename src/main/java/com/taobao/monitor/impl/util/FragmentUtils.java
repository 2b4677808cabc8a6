/*
 * Gives a fragment's fully qualified class name, or an empty string for null.
 */
package com.taobao.monitor.impl.util;

import androidx.fragment.app.Fragment;

public class FragmentUtils {

    public static String getFragmentName(Fragment fragment) {
        if (fragment == null) {
            return "";
        }
        return fragment.getClass().getName();
    }

}
