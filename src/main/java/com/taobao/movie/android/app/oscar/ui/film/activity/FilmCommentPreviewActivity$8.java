/*
 * Background loader callback for the preview screen. A loaded drawable is set behind the content
 * view, and a failure falls back to a fixed solid color.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.pnf.dex2jar0;
import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.WidgetUtil;

class FilmCommentPreviewActivity$8 implements BackgroundManager.CallBack {
    final FilmCommentPreviewActivity activity;

    FilmCommentPreviewActivity$8(FilmCommentPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        dex2jar0.setFlag(dex2jar0.isEnabled() ? 1 : 0);
        View parent = this.activity.findViewById(R.id.content);
        // A null result or a missing content view leaves the current background in place.
        if(result != null && parent != null) {
            WidgetUtil.setBackground(parent, (Drawable)result);
        }

    }

    @Override
    public void onError() {
        dex2jar0.setFlag(dex2jar0.isEnabled() ? 1 : 0);
        View parent = this.activity.findViewById(R.id.content);
        // ColorDrawable reads this constant as a packed ARGB int, so the fallback color is fixed
        // in code rather than loaded.
        WidgetUtil.setBackground(parent, new ColorDrawable(-13158592));
    }
}
