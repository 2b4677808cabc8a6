/*
 * Comparator that orders files by ascending last-modified time, so clearPackageFile deletes the
 * oldest packages first.
 */
package com.alipay.mobile.nebulax.integration.mpaas;

import java.io.File;
import java.util.Comparator;

final class NebulaServiceImpl$7 implements Comparator {
    final NebulaServiceImpl service;


    NebulaServiceImpl$7(NebulaServiceImpl service) {
        this.service = service;
    }
    @Override
    public final int compare(Object lhs, Object rhs) {
        return compareLastModified((File)lhs, (File)rhs);
    }

    private static int compareLastModified(File lhs, File rhs) {
        long left = lhs.lastModified();
        long right = rhs.lastModified();
        // Compares explicitly instead of subtracting, so the long difference is never narrowed to
        // an int; equal times give 0.
        return left < right ? -1 : (left == right ? 0 : 1);
    }
}
