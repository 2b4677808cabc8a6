/*
 * Serializable performance category with its own ID and name, a parent link and a sort key.
 */
package com.taobao.movie.android.integration.performance.model;

import java.io.Serializable;

public class PerformCategoryMo implements Serializable {

    /**
     * Starts at -1, so an unset category ID stays distinguishable from 0.
     */
    public long categoryId = -1;
    public String categoryName;
    public long parentCategoryId;
    public String parentCategoryName;
    public long sortId;
}
