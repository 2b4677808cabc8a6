/*
 * Binds a banner layout with two images and two text lines to typed fields. bind checks five
 * descendant IDs in sequence and throws, naming the first ID that is not found. When all five are
 * found, it builds the binding with the given view cast to FrameLayout as root. getRoot then
 * returns that root unless the static IpChange hook handles the call first.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;

public final class OscarFilmDetailCommentBannerV2Binding implements ViewBinding {
    /**
     * This static hook is shared by every instance and by bind. Each method tests it with its own
     * string key.
     */
    private static transient IpChange $ipChange;
    @NonNull
    public final LinearLayout commentBannerLayout;
    @NonNull
    public final MoImageView rightImage;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Parameter order follows bind's lookup order. The second image goes to rightImage, and the
     * linearLayout parameter goes to commentBannerLayout.
     */
    private OscarFilmDetailCommentBannerV2Binding(@NonNull FrameLayout frameLayout, @NonNull MoImageView moImageView, @NonNull MoImageView moImageView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout) {
        this.rootView = frameLayout;
        this.rightImage = moImageView2;
        this.subtitle = textView;
        this.title = textView2;
        this.commentBannerLayout = linearLayout;
    }

    @NonNull
    public static OscarFilmDetailCommentBannerV2Binding bind(@NonNull View view) {
        Object[] objArr;
        IpChange ipChange = $ipChange;
        // A supported key returns the dispatched object directly, so none of the lookups below
        // run.
        if (AndroidInstantRuntime.support(ipChange, "-721626815")) {
            objArr = new Object[]{view};
            return (OscarFilmDetailCommentBannerV2Binding)ipChange.ipc$dispatch("-721626815", objArr);
        }
        // i always holds the ID being looked up at that moment, so when a lookup fails the message
        // names that exact ID. For example, if comment_banner_title is missing, the message names
        // comment_banner_title, not the earlier IDs.
        int i = R.id.comment_banner_left_img;
        MoImageView moImageView = (MoImageView)ViewBindings.findChildViewById(view, i);
        if (moImageView != null) {
            i = R.id.comment_banner_right_img;
            MoImageView moImageView2 = (MoImageView)ViewBindings.findChildViewById(view, i);
            if (moImageView2 != null) {
                i = R.id.comment_banner_subtitle;
                TextView textView = (TextView)ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.comment_banner_title;
                    TextView textView2 = (TextView)ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.ll_comment_banner;
                        LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            // The root is cast to FrameLayout unchecked. Passing a root of any
                            // other type raises ClassCastException rather than the
                            // NullPointerException below.
                            return new OscarFilmDetailCommentBannerV2Binding((FrameLayout)view, moImageView, moImageView2, textView, textView2, linearLayout);
                        }
                    }
                }
            }
        }
        // This runs only after one of the five lookups returns null, and it converts i to its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Without the hook, this returns the FrameLayout stored by the constructor.
        return AndroidInstantRuntime.support(ipChange, "18539157") ? (FrameLayout)ipChange.ipc$dispatch("18539157", new Object[]{this}) : this.rootView;
    }
}
