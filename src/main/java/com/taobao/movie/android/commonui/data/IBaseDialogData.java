/*
 * Serializable dialog data that reports an integer type code, with one named code.
 */
package com.taobao.movie.android.commonui.data;

import java.io.Serializable;

public interface IBaseDialogData extends Serializable{
    int TYPE_ALPHA_VIDEO = 1;

    int getType();
}
