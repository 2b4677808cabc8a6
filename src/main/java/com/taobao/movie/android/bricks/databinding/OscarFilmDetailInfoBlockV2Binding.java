/*
 * Gives typed access to the views of an inflated intro block whose root is a LinearLayout: a
 * title, an expandable text, two icon-font texts, two FrameLayouts and an easter-egg image. bind
 * looks up eight child IDs in a fixed order and throws on the first one that is absent. It then
 * casts the root and passes the views to the private constructor. getRoot and bind each hand the
 * call to the patch hook in $surgeonFlag when that hook reports support for their key. The two
 * filmDetail* fields refer to the same views as introEggContent and introWatchingTip.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.ExpandableTextView2V2;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.IconFontTextView;

public final class OscarFilmDetailInfoBlockV2Binding implements ViewBinding {
    /**
     * Static, so it is shared by every instance and by the static bind method; a single hook set
     * here applies to both methods. Being transient keeps it out of Java serialization.
     */
    private static transient ISurgeon $surgeonFlag;

    @NonNull
    public final ExpandableTextView2V2 introContent;

    @NonNull
    public final IconFontTextView introEggContent;

    @NonNull
    public final TextView introTitle;

    @NonNull
    public final IconFontTextView introWatchingTip;

    @NonNull
    public final FrameLayout introEggLayout;

    @NonNull
    public final FrameLayout watchingTipLayout;

    @NonNull
    public final ImageView easterEggImage;
    /**
     * Alias of introEggContent, so both names reach one view object.
     */
    @NonNull
    public final IconFontTextView filmDetailIntroEggContent;
    /**
     * Alias of introWatchingTip, so both names reach one view object.
     */
    @NonNull
    public final IconFontTextView filmDetailIntroWatchingTip;

    @NonNull
    private final LinearLayout rootView;

    /**
     * The alias assignments read fields set just above, and the compiler requires them to stay
     * after those assignments.
     */
    private OscarFilmDetailInfoBlockV2Binding(@NonNull LinearLayout rootView,
                                              @NonNull ExpandableTextView2V2 introContent,
                                              @NonNull IconFontTextView introEggContent,
                                              @NonNull TextView introTitle,
                                              @NonNull IconFontTextView introWatchingTip,
                                              @NonNull FrameLayout introEggLayout,
                                              @NonNull FrameLayout watchingTipLayout,
                                              @NonNull ImageView easterEggImage,
                                              @NonNull ImageView watchingTipImage) {
        this.rootView = rootView;
        this.introContent = introContent;
        this.introEggContent = introEggContent;
        this.introTitle = introTitle;
        this.introWatchingTip = introWatchingTip;
        this.introEggLayout = introEggLayout;
        this.watchingTipLayout = watchingTipLayout;
        this.easterEggImage = easterEggImage;
        this.filmDetailIntroEggContent = this.introEggContent;
        this.filmDetailIntroWatchingTip = this.introWatchingTip;
    }

    @NonNull
    @Override
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // An installed hotfix patch may take over this method.
        if (InstrumentAPI.support(surgeon, "1")) {
            // The hook's result is cast to LinearLayout, so a hook returning any other type throws
            // ClassCastException here.
            return (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return rootView;
    }

    @NonNull
    public static OscarFilmDetailInfoBlockV2Binding bind(@NonNull View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        // An installed hotfix patch may take over this method.
        if (InstrumentAPI.support(surgeon, "4")) {
            return (OscarFilmDetailInfoBlockV2Binding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        // Lookups run in this order and the first absent ID throws, so later IDs are never
        // checked. For example, with the intro content present but the egg content absent, the
        // message ends with the egg content's resource name in package:id/name form.
        ExpandableTextView2V2 introContent = ViewBindings.findChildViewById(rootView, R.id.film_detail_intro_content);
        if (introContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.film_detail_intro_content)));
        }
        IconFontTextView introEggContent = ViewBindings.findChildViewById(rootView, R.id.film_detail_intro_egg_content);
        if (introEggContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.film_detail_intro_egg_content)));
        }
        TextView introTitle = ViewBindings.findChildViewById(rootView, R.id.film_detail_intro_title);
        if (introTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.film_detail_intro_title)));
        }
        IconFontTextView introWatchingTip = ViewBindings.findChildViewById(rootView, R.id.film_detail_intro_watching_tip);
        if (introWatchingTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.film_detail_intro_watching_tip)));
        }
        FrameLayout introEggLayout = ViewBindings.findChildViewById(rootView, R.id.fl_film_detail_intro_egg);
        if (introEggLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.fl_film_detail_intro_egg)));
        }
        FrameLayout watchingTipLayout = ViewBindings.findChildViewById(rootView, R.id.fl_film_detail_intro_watching_tip);
        if (watchingTipLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.fl_film_detail_intro_watching_tip)));
        }
        ImageView easterEggImage = ViewBindings.findChildViewById(rootView, R.id.iv_easter_egg);
        if (easterEggImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.iv_easter_egg)));
        }
        ImageView watchingTipImage = ViewBindings.findChildViewById(rootView, R.id.iv_watching_tip);
        if (watchingTipImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.iv_watching_tip)));
        }

        // The root cast comes after all eight lookups, so a missing child is reported before a
        // root that is not a LinearLayout would fail with ClassCastException.
        return new OscarFilmDetailInfoBlockV2Binding((LinearLayout) rootView, introContent, introEggContent,
                introTitle, introWatchingTip, introEggLayout, watchingTipLayout, easterEggImage, watchingTipImage);
    }
}
