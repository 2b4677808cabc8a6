/*
 * A callback that pushes a new favor state, true or false, to an implementer.
 */
package com.taobao.movie.android.integration.oscar.model;

public interface IFavorMediaStatus {
    void updateFavorMediaStatus(boolean favorStatus);
}
