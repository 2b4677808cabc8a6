package com.taobao.movie.android.commonui.utils;

import android.text.TextUtils;

/**
 * Builds the sqm text that a jump carries for tracking: the spm, then ".page" when a page (scene,
 * tag, block or module) is set, then ",key=value" for each parameter pair in the order added. A
 * pair whose key is empty is skipped and a null value is written as "".
 */
public class SqmBuilder {

    private final String spm;
    private String page;
    private final StringBuilder params = new StringBuilder();

    protected SqmBuilder(String spm) {
        this.spm = spm == null ? "" : spm;
    }

    public static SqmBuilder create(String spm) {
        return new SqmBuilder(spm);
    }

    public SqmBuilder setPageName(String page) {
        this.page = page;
        return this;
    }

    public SqmBuilder page(String page) {
        return setPageName(page);
    }

    public SqmBuilder setPage(String page) {
        return setPageName(page);
    }

    public SqmBuilder setScene(String scene) {
        return setPageName(scene);
    }

    public SqmBuilder setTag(String tag) {
        return setPageName(tag);
    }

    public SqmBuilder setBlock(String block) {
        return setPageName(block);
    }

    public SqmBuilder setModule(String module) {
        return setPageName(module);
    }

    /** Alternating keys and values; a trailing key without a value is dropped. */
    public SqmBuilder addParams(String... keyValues) {
        if (keyValues != null) {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                if (!TextUtils.isEmpty(keyValues[i])) {
                    params.append(',').append(keyValues[i]).append('=')
                            .append(keyValues[i + 1] == null ? "" : keyValues[i + 1]);
                }
            }
        }
        return this;
    }

    public SqmBuilder params(String... keyValues) {
        return addParams(keyValues);
    }

    public SqmBuilder addArgs(String... keyValues) {
        return addParams(keyValues);
    }

    public String build() {
        StringBuilder sb = new StringBuilder(spm);
        if (!TextUtils.isEmpty(page)) {
            sb.append('.').append(page);
        }
        return sb.append(params).toString();
    }
}
