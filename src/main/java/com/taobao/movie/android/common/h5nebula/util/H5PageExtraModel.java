/*
 * Holds one page model together with the list it sits in and that list's string key from the page
 * map.
 */
package com.taobao.movie.android.common.h5nebula.util;

import java.util.List;

public class H5PageExtraModel {
    public String contextKey;
    public List<H5PageModel> models;
    public H5PageModel model;

    public H5PageExtraModel(String context, List<H5PageModel> models, H5PageModel model) {
        this.contextKey = context;
        this.models = models;
        this.model = model;
    }
}
