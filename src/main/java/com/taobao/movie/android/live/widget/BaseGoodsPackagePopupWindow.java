/*
 * Adds one abstract step, showPackage, on top of BasePopupWindow; both constructors pass their
 * arguments straight through, so the parent sizes and places the window.
 */
package com.taobao.movie.android.live.widget;

import android.content.Context;

public abstract class BaseGoodsPackagePopupWindow extends BasePopupWindow {
    public BaseGoodsPackagePopupWindow(Context context) {
        super(context);
    }

    public BaseGoodsPackagePopupWindow(Context context, int theme, boolean popFromRight) {
        super(context, theme, popFromRight);
    }


    /**
     * 显示商品详情
     */
    public abstract void showPackage();

}
