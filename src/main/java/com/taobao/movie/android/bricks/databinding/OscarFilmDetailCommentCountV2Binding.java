/*
 * Binds a comment-count row whose root is a LinearLayout, and exposes one text view under two
 * names. bind needs only the film_detail_comment_count child. If that child is absent, bind throws
 * a NullPointerException naming the id. Both bind and getRoot first defer to the ISurgeon hook
 * when InstrumentAPI supports their key, "4" or "1".
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public final class OscarFilmDetailCommentCountV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    public final TextView filmDetailCommentCount;
    @NonNull
    public final TextView count;

    /**
     * The third argument is not stored; bind passes the root for it. count is an alias of
     * filmDetailCommentCount.
     */
    private OscarFilmDetailCommentCountV2Binding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.filmDetailCommentCount = textView;
        this.count = this.filmDetailCommentCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (LinearLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.rootView;
    }

    @NonNull
    public static OscarFilmDetailCommentCountV2Binding bind(@NonNull View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (OscarFilmDetailCommentCountV2Binding) iSurgeon.surgeon$dispatch("4", new Object[]{view});
        }
        int id = R.id.film_detail_comment_count;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The root is cast to LinearLayout twice, once as the root and once as the unused
            // third argument. A root of another type throws ClassCastException.
            return new OscarFilmDetailCommentCountV2Binding((LinearLayout) view, textView, (LinearLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
