/*
 * Declares one point callback that takes a PointParams, which pairs an argument array with an
 * extra string.
 */
package com.taobao.movie.android.arch;

import androidx.annotation.NonNull;

/**
 * 用户声明presenter可以上报的track
 */
public interface MvpPoint {
    void point(@NonNull PointParams pointParams);

    class PointParams{
        public Object[] params;
        public String extra;

        PointParams(Object[] params, String extra){
            this.params = params;
            this.extra = extra;
        }
    }
}
