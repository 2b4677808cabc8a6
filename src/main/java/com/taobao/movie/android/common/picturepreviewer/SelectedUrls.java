/*
 * A class whose constructor takes a list of URL strings and stores no fields from it.
 */
package com.taobao.movie.android.common.picturepreviewer;

import com.alibaba.surgeon.bridge.ISurgeon;

import java.util.ArrayList;

public class SelectedUrls {
    /**
     * Dispatch hook field, of the same kind the other classes in this package check before running
     * their code.
     */
    private static transient ISurgeon $surgeonFlag;

    public SelectedUrls(ArrayList<String> arrayList) {
    }
}
