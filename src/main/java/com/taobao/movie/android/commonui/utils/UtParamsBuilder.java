package com.taobao.movie.android.commonui.utils;

/**
 * The sqm builder under the name the feed pages use; see {@link SqmBuilder}.
 */
public class UtParamsBuilder extends SqmBuilder {

    protected UtParamsBuilder(String spm) {
        super(spm);
    }

    public static UtParamsBuilder create(String spm) {
        return new UtParamsBuilder(spm);
    }
}
