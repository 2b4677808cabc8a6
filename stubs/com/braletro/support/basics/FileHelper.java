// Stand-in for the support library of the cashier's dynamic-UI engine (birdnest, com.braletro; no
// registry serves it): the shared transformer of (file, time) pairs, which no caller applies.
package com.braletro.support.basics;

import android.util.Pair;

import java.io.File;

public final class FileHelper {
    public static final Transformer<Pair<File, Long>, Pair<File, Boolean>> TRANSFORMER =
            new Transformer<Pair<File, Long>, Pair<File, Boolean>>() {
            };

    private FileHelper() {
    }
}
