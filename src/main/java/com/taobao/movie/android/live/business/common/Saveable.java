package com.taobao.movie.android.live.business.common;

import android.os.Parcelable;

/**
 * 用于存储相关信息，必须是parcelable
 *
 */
public interface Saveable extends Parcelable, Cloneable{

}
