/*
 * Lets search components ask whether to show AI, switch the shown UI by type and read the current
 * page index.
 */
package com.alibaba.pictures.bricks.search.v2.listener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ISearchUIController {

    boolean needShowAi();

    @UiInt
    void showUi(int type);

    int getCurrentPageIndex();

    @Retention(RetentionPolicy.SOURCE)
    public @interface UiInt {}

}
