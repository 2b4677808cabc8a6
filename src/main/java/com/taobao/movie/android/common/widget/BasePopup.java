package com.taobao.movie.android.common.widget;

import android.content.Context;

/**
 * The pop-up base (BaseVideoListPresenter) under the name that some pop-ups extend.
 */
public class BasePopup extends BaseVideoListPresenter {

    public BasePopup(Context context) {
        super(context);
    }
}
