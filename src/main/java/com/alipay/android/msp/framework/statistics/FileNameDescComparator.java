/*
 * Sorts files by name in descending order by comparing rhs's name with lhs's, so with names "b"
 * and "a", "b" comes first.
 */
package com.alipay.android.msp.framework.statistics;

import java.io.File;
import java.util.Comparator;

final class FileNameDescComparator implements Comparator<File> {

    @Override
    public int compare(File lhs, File rhs) {

        String lName = rhs.getName();
        String rName = lhs.getName();

        return lName.compareTo(rName);

    }

}
