/*
 * Binds a footer whose LinearLayout root holds a TextView and a ProgressBar found by id. bind
 * looks up both children under the given view, throws NullPointerException naming the first id it
 * cannot find, and otherwise builds the binding; getRoot then hands back the stored root. Both
 * public methods first read the static $surgeonFlag hook and, when it supports their key, return
 * whatever its dispatch yields instead.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public final class VideoCerticalRefreshFooterBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    public final TextView noMoreText;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so every instance comes from bind after both child lookups succeeded.
     */
    private VideoCerticalRefreshFooterBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ProgressBar progressBar) {
        this.rootView = linearLayout;
        this.noMoreText = textView;
        this.progressView = progressBar;
    }

    @NonNull
    public static VideoCerticalRefreshFooterBinding bind(@NonNull View view) {
        ISurgeon surgeon = $surgeonFlag;
        // Key "4" takes over bind entirely; the lookups below run only when the hook is absent or
        // does not support it.
        if (InstrumentAPI.support(surgeon, "4")) {
            return (VideoCerticalRefreshFooterBinding) surgeon.surgeon$dispatch("4", new Object[]{view});
        }
        // id holds the view that was looked up last, so the error names the missing one
        int id = R.id.no_more_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The ProgressBar is searched only once the TextView was found, so at most one id is
            // missing when the throw is reached.
            id = R.id.progress_view;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                // The cast requires the passed view itself to be the LinearLayout root; any other
                // type throws ClassCastException.
                return new VideoCerticalRefreshFooterBinding((LinearLayout) view, textView, progressBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : this.rootView;
    }
}
