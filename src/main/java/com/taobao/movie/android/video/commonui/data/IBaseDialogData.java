/*
 * Serializable dialog data tagged with an int type; the constants are the three known type values.
 */
package com.taobao.movie.android.video.commonui.data;

import java.io.Serializable;

public interface IBaseDialogData extends Serializable {
    public static final int TYPE_DEFINITION_LIST = 2;
    public static final int TYPE_DEVIDE_LIST = 1;
    public static final int TYPE_KUMIAO = 3;

    int getType();

}
