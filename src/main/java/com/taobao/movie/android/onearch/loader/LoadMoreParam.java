/*
 * Serializable holder for the three string parameters of a load-more request: target layer id,
 * section id and extra arguments. All fields are public.
 */
package com.taobao.movie.android.onearch.loader;

import java.io.Serializable;

public class LoadMoreParam implements Serializable {
    public String targetLayerId;//更多目标模块id
    public String targetSectionId;//Section id
    public String targetArgs;//更多目标模块其余参数

    /**
     * Leaves every field null until the caller assigns it.
     */
    public LoadMoreParam() {
    }

    public LoadMoreParam(String targetLayerId, String targetSectionId, String targetArgs) {
        this.targetLayerId = targetLayerId;
        this.targetSectionId = targetSectionId;
        this.targetArgs = targetArgs;
    }
}
