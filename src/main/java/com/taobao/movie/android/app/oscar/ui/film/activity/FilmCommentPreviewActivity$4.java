/*
 * Callback that runs once the share view has loaded its background: it puts that drawable behind
 * the content view, then finishes a pending share if one was flagged.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.pnf.dex2jar0;
import com.taobao.movie.android.app.oscar.ui.film.widget.CommonShareView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.WidgetUtil;

class FilmCommentPreviewActivity$4 implements CommonShareView.OnLoadSuccessListener {
    final FilmCommentPreviewActivity activity;

    FilmCommentPreviewActivity$4(FilmCommentPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadSuccess(Drawable background) {
        dex2jar0.setFlag(dex2jar0.isEnabled() ? 1 : 0);
        View parent = this.activity.findViewById(R.id.content);
        // If either the drawable or the content view is null, the current background stays as it
        // is.
        if(background != null && parent != null) {
            WidgetUtil.setBackground(parent, background);
        }

        // Sharing opens only when type is 1 and startWeixinShare is set. Clearing the flag
        // afterwards keeps a later load from opening the share screen a second time.
        if(this.activity.type == 1 && this.activity.startWeixinShare) {
            this.activity.gotoShareActivity(true);
            this.activity.startWeixinShare = false;
        }

    }
}
