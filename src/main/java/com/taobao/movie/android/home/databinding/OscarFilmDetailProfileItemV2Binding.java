/*
 * Binds a profile item layout whose root is a FrameLayout. The static bind locates five required
 * children by resource ID and throws if any is absent; otherwise it builds an immutable holder
 * whose public fields give direct access to the image, both titles and the icon. getRoot returns
 * the stored root. Both methods first check the shared static $ipChange, and when
 * AndroidInstantRuntime.support accepts their key they return the ipc$dispatch result instead of
 * running their own body.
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
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;

public final class OscarFilmDetailProfileItemV2Binding implements ViewBinding {
    private static transient IpChange $ipChange;

    @NonNull
    public final MoImageView image;

    @NonNull
    public final TextView mainTitle;

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final IconFontTextView subIcon;

    @NonNull
    public final TextView subTitle;

    /**
     * The constructor is private, so instances come only from bind, after every lookup has
     * returned non-null. The LinearLayout argument is checked by bind but is not kept in any
     * field.
     */
    private OscarFilmDetailProfileItemV2Binding(@NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull MoImageView moImageView, @NonNull TextView textView, @NonNull IconFontTextView iconFontTextView, @NonNull TextView textView2) {
        this.root = frameLayout;
        this.image = moImageView;
        this.mainTitle = textView;
        this.subIcon = iconFontTextView;
        this.subTitle = textView2;
    }

    @NonNull
    public static OscarFilmDetailProfileItemV2Binding bind(@NonNull View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1842050909")) {
            return (OscarFilmDetailProfileItemV2Binding) ipChange.ipc$dispatch("-1842050909", new Object[]{view});
        }
        // i names the view reported if binding fails. It starts as the first lookup's ID, and each
        // else branch below overwrites it with the ID whose lookup returned null; for example, a
        // missing main title leaves i = R.id.tv_film_profile_item_main_title.
        int i = R.id.ll_film_profile_item;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            MoImageView moImageView = (MoImageView) ViewBindings.findChildViewById(view, R.id.tv_film_profile_item_image);
            if (moImageView != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_film_profile_item_main_title);
                if (textView != null) {
                    IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(view, R.id.tv_film_profile_item_sub_icon);
                    if (iconFontTextView != null) {
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_film_profile_item_sub_title);
                        if (textView2 != null) {
                            // The root is cast to FrameLayout, so a root of any other type fails
                            // here with ClassCastException.
                            return new OscarFilmDetailProfileItemV2Binding((FrameLayout) view, linearLayout, moImageView, textView, iconFontTextView, textView2);
                        }
                        i = R.id.tv_film_profile_item_sub_title;
                    } else {
                        i = R.id.tv_film_profile_item_sub_icon;
                    }
                } else {
                    i = R.id.tv_film_profile_item_main_title;
                }
            } else {
                i = R.id.tv_film_profile_item_image;
            }
        }
        // getResourceName turns the integer ID into its resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1407668604") ? (FrameLayout) ipChange.ipc$dispatch("-1407668604", new Object[]{this}) : this.root;
    }
}
