/*
 * Integer classify values for task queues, plus the ordered subset that run walks.
 */
package com.taobao.movie.android.overlay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface TaskClassify {

    int HOME_PAGE = 100;
    int APP_ALL = 200;
    int OVERLAY = 300;

    /**
     * OVERLAY is left out, so run and abortTaskClassify pass it over.
     */
    int[] types = {HOME_PAGE, APP_ALL};

    @Retention(value = RetentionPolicy.SOURCE)
    @interface Type {

    }
}
