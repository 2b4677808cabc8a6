/*
 * Binds a comment header layout that has a rating bar, a user icon and an edit entry to typed
 * fields. bind looks up seven descendant IDs in order and casts the given view to LinearLayout
 * partway through the chain. It throws with the resource name of the first ID it cannot find. The
 * root is stored twice, as rootView and as headBlockLayout. getRoot returns the root unless the
 * static IpChange hook answers first.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.common.widget.InterceptLinearLayout;
import com.taobao.movie.android.app.oscar.ui.widget.MovieRatingBar;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;

public final class OscarFilmDetailCommentHeadBlockV2Binding implements ViewBinding {
    /**
     * This static hook is shared by all instances and by bind. AndroidInstantRuntime.support
     * checks it with each method's own key.
     */
    private static transient IpChange $ipChange;
    @NonNull
    public final IconFontTextView editCommentArrow;
    @NonNull
    public final InterceptLinearLayout editCommentLayout;
    /**
     * bind passes the root LinearLayout for this parameter as well, so headBlockLayout and getRoot
     * refer to the same view.
     */
    @NonNull
    public final LinearLayout headBlockLayout;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final IconFontTextView notice;
    @NonNull
    public final MovieRatingBar ratingBar;
    @NonNull
    public final TextView rightText;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MoImageView userIcon;

    /**
     * Parameter order matches bind's lookup order, with the root inserted after the two text
     * views. Each argument maps to one field.
     */
    private OscarFilmDetailCommentHeadBlockV2Binding(@NonNull LinearLayout linearLayout, @NonNull IconFontTextView iconFontTextView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout2, @NonNull IconFontTextView iconFontTextView2, @NonNull InterceptLinearLayout interceptLinearLayout, @NonNull MovieRatingBar movieRatingBar, @NonNull MoImageView moImageView) {
        this.rootView = linearLayout;
        this.editCommentArrow = iconFontTextView;
        this.leftText = textView;
        this.rightText = textView2;
        this.headBlockLayout = linearLayout2;
        this.notice = iconFontTextView2;
        this.editCommentLayout = interceptLinearLayout;
        this.ratingBar = movieRatingBar;
        this.userIcon = moImageView;
    }

    @NonNull
    public static OscarFilmDetailCommentHeadBlockV2Binding bind(@NonNull View view) {
        Object[] objArr;
        IpChange ipChange = $ipChange;
        // When the hook supports this key, the dispatched result is returned and no lookups
        // happen.
        if (AndroidInstantRuntime.support(ipChange, "1459258667")) {
            objArr = new Object[]{view};
            return (OscarFilmDetailCommentHeadBlockV2Binding)ipChange.ipc$dispatch("1459258667", objArr);
        }
        // i is updated before every lookup, so the exception always names the ID that failed. For
        // example, if rating_bar is missing, edit_comment_arrow through ll_edit_comment succeed,
        // and the message names rating_bar.
        int i = R.id.edit_comment_arrow;
        IconFontTextView iconFontTextView = (IconFontTextView)ViewBindings.findChildViewById(view, i);
        if (iconFontTextView != null) {
            i = R.id.film_detail_block_left_text;
            TextView textView = (TextView)ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.film_detail_block_right_text;
                TextView textView2 = (TextView)ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // The cast runs only after the first three lookups succeed. A root that is not
                    // a LinearLayout therefore fails with ClassCastException before if_notice is
                    // looked up.
                    LinearLayout linearLayout = (LinearLayout)view;
                    i = R.id.if_notice;
                    IconFontTextView iconFontTextView2 = (IconFontTextView)ViewBindings.findChildViewById(view, i);
                    if (iconFontTextView2 != null) {
                        i = R.id.ll_edit_comment;
                        InterceptLinearLayout interceptLinearLayout = (InterceptLinearLayout)ViewBindings.findChildViewById(view, i);
                        if (interceptLinearLayout != null) {
                            i = R.id.rating_bar;
                            MovieRatingBar movieRatingBar = (MovieRatingBar)ViewBindings.findChildViewById(view, i);
                            if (movieRatingBar != null) {
                                i = R.id.user_icon;
                                MoImageView moImageView = (MoImageView)ViewBindings.findChildViewById(view, i);
                                if (moImageView != null) {
                                    // linearLayout is passed twice on purpose, once as the root
                                    // and once as headBlockLayout.
                                    return new OscarFilmDetailCommentHeadBlockV2Binding(linearLayout, iconFontTextView, textView, textView2, linearLayout, iconFontTextView2, interceptLinearLayout, movieRatingBar, moImageView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the seven lookups returns null. The missing ID is
        // reported by resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public View getRoot() {
        IpChange ipChange = $ipChange;
        // Without the hook, this returns the stored root, which is the same LinearLayout as
        // headBlockLayout.
        return AndroidInstantRuntime.support(ipChange, "-1297992372") ? (LinearLayout)ipChange.ipc$dispatch("-1297992372", new Object[]{this}) : this.rootView;
    }
}
