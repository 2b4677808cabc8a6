/*
 * Sorts Definition objects by code, highest first, by returning the second code minus the first;
 * codes 720 and 1080 give 360, so 1080 sorts ahead.
 */
package com.alipay.mobile.beehive.video.base.definition;

import java.util.Comparator;

final class DefinitionComparator implements Comparator {

    /**
     * Orders definitions by code, descending.
     */
    @Override
    public final int compare(Object definition1, Object definition2) {
        return compareByCode((Definition) definition1, (Definition) definition2);
    }

    private static int compareByCode(Definition definition1, Definition definition2) {
        return definition2.code - definition1.code;
    }

}
