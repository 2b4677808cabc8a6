/*
 * Captures a bitmap at construction. When run, it stores a color taken from that bitmap by
 * BackgroundManager into the enclosing fragment's mTitleBarBgColor field.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import android.graphics.Bitmap;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.utils.BackgroundManager;

public class FilmDetailBaseFragment$8$1 implements Runnable {
    private static transient IpChange $ipChange;
    final FilmDetailBaseFragment$8 outer;
    final Bitmap val$bitmap;

    FilmDetailBaseFragment$8$1(FilmDetailBaseFragment$8 outer, Bitmap bitmap) {
        this.outer = outer;
        this.val$bitmap = bitmap;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1207792077")) {
            ipChange.ipc$dispatch("-1207792077", new Object[]{this});
        } else {
            // Only assigns the field; nothing here redraws anything, so the color takes effect
            // wherever mTitleBarBgColor is read afterwards.
            this.outer.this$0.mTitleBarBgColor = BackgroundManager.getInstance().getColorFromBitmap(this.val$bitmap);
        }
    }
}
