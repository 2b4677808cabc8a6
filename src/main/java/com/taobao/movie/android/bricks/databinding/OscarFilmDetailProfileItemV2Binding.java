/*
 * Gives typed access to a profile item layout whose root is a FrameLayout: an image, a main title,
 * a sub title and an icon-font view. bind finds five child IDs in order and throws on the first
 * one absent. It then casts the root and builds the instance through the private constructor. The
 * tvFilmProfileItem* fields are second names for mainTitle and subTitle. getRoot and bind first
 * offer the call to the patch hook in $surgeonFlag and use their own code when it declines.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.IconFontTextView;

public final class OscarFilmDetailProfileItemV2Binding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    public final MoImageView image;

    @NonNull
    public final TextView mainTitle;

    @NonNull
    public final IconFontTextView subIcon;

    @NonNull
    public final TextView subTitle;
    /**
     * Same view object as mainTitle, assigned from it in the constructor.
     */
    @NonNull
    public final TextView tvFilmProfileItemMainTitle;
    /**
     * Same view object as subTitle, assigned from it in the constructor.
     */
    @NonNull
    public final TextView tvFilmProfileItemSubTitle;

    @NonNull
    private final FrameLayout rootView;

    private OscarFilmDetailProfileItemV2Binding(@NonNull FrameLayout rootView,
                                                @NonNull LinearLayout profileItemLayout,
                                                @NonNull MoImageView image,
                                                @NonNull TextView mainTitle,
                                                @NonNull IconFontTextView subIcon,
                                                @NonNull TextView subTitle) {
        this.rootView = rootView;
        this.image = image;
        this.mainTitle = mainTitle;
        this.subIcon = subIcon;
        this.subTitle = subTitle;
        // The alias lines read fields assigned just above and must stay after those assignments.
        this.tvFilmProfileItemMainTitle = this.mainTitle;
        this.tvFilmProfileItemSubTitle = this.subTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // An installed hotfix patch may take over this method.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (FrameLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return rootView;
    }

    @NonNull
    public static OscarFilmDetailProfileItemV2Binding bind(@NonNull View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        // An installed hotfix patch may take over this method.
        if (InstrumentAPI.support(surgeon, "4")) {
            return (OscarFilmDetailProfileItemV2Binding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        // This LinearLayout lookup is checked first, so a layout that lacks it fails here even
        // when every other ID is present.
        LinearLayout profileItemLayout = ViewBindings.findChildViewById(rootView, R.id.ll_film_profile_item);
        if (profileItemLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.ll_film_profile_item)));
        }
        // findChildViewById's generic result is cast to the local's type at assignment. If this ID
        // belongs to a view that is not a MoImageView, the line throws ClassCastException instead
        // of the missing-view error.
        MoImageView image = ViewBindings.findChildViewById(rootView, R.id.tv_film_profile_item_image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.tv_film_profile_item_image)));
        }
        TextView mainTitle = ViewBindings.findChildViewById(rootView, R.id.tv_film_profile_item_main_title);
        if (mainTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.tv_film_profile_item_main_title)));
        }
        IconFontTextView subIcon = ViewBindings.findChildViewById(rootView, R.id.tv_film_profile_item_sub_icon);
        if (subIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.tv_film_profile_item_sub_icon)));
        }
        // The message names only the first absent ID. For example, if both sub icon and sub title
        // are missing, only the sub icon resource name is reported.
        TextView subTitle = ViewBindings.findChildViewById(rootView, R.id.tv_film_profile_item_sub_title);
        if (subTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.tv_film_profile_item_sub_title)));
        }

        // The root cast comes after every lookup, so a root that is not a FrameLayout fails with
        // ClassCastException only once all five IDs are found.
        return new OscarFilmDetailProfileItemV2Binding((FrameLayout) rootView, profileItemLayout, image, mainTitle,
                subIcon, subTitle);
    }
}
