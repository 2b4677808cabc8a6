/*
 * Binds a ConstraintLayout-rooted view that holds film name text views and a tips RelativeLayout,
 * looking up each required child by resource id in bind and keeping them in final fields. Both
 * getRoot and bind first call InstrumentAPI.support with $surgeonFlag and a string key. When that
 * returns true, the call goes to $surgeonFlag.surgeon$dispatch and its result is cast; otherwise
 * the local code runs. The constructor is private, so bind is the only shown way to get an
 * instance.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public final class FilmDetailFilmNameTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView filmNameEnTxt;

    @NonNull
    public final TextView filmNameTxt;

    @NonNull
    public final RelativeLayout rlTips;

    private FilmDetailFilmNameTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView filmNameEnTxt, @NonNull TextView filmNameTxt,
            @NonNull ImageView imgRefundNotice, @NonNull RelativeLayout rlTips) {
        this.rootView = rootView;
        this.filmNameEnTxt = filmNameEnTxt;
        this.filmNameTxt = filmNameTxt;
        this.rlTips = rlTips;
    }

    /**
     * Static, so it is shared by every instance and by the static bind; it is passed to support on
     * each call, and it receives the forwarded call when support returns true.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public View getRoot() {

        boolean runtimeCondition = InstrumentAPI.support($surgeonFlag, "1");


        if (!runtimeCondition) {

            return rootView;
        } else {

            // The forwarded result is cast to ConstraintLayout, so any other type throws
            // ClassCastException here.
            return (ConstraintLayout) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
    }

    @NonNull
    public static FilmDetailFilmNameTipsBinding bind(@NonNull View rootView) {

        boolean runtimeCondition = InstrumentAPI.support($surgeonFlag, "4");


        if (!runtimeCondition) {
            // id film_name_en_txt
            int id = R.id.film_name_en_txt;
            // Each lookup stores its id before searching, so a break leaves id naming the first
            // missing child. For example, if film_name_en_txt is found but film_name_txt is not,
            // the message names film_name_txt and the last two ids are never searched.
            missingId:
            {
                TextView filmNameEnTxt = ViewBindings.findChildViewById(rootView, id);
                if (filmNameEnTxt == null) {
                    break missingId;
                }

                id = R.id.film_name_txt;
                TextView filmNameTxt = ViewBindings.findChildViewById(rootView, id);
                if (filmNameTxt == null) {
                    break missingId;
                }

                id = R.id.img_refund_notice;
                // img_refund_notice is checked like the others, so a layout without it fails bind.
                ImageView imgRefundNotice = ViewBindings.findChildViewById(rootView, id);
                if (imgRefundNotice == null) {
                    break missingId;
                }

                id = R.id.rl_tips;
                RelativeLayout rlTips = ViewBindings.findChildViewById(rootView, id);
                if (rlTips == null) {
                    break missingId;
                }

                // Runs only after all four children are found; the cast then throws
                // ClassCastException if the bound view is not itself a ConstraintLayout.
                return new FilmDetailFilmNameTipsBinding((ConstraintLayout) rootView, filmNameEnTxt,
                        filmNameTxt, imgRefundNotice, rlTips);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {

            return (FilmDetailFilmNameTipsBinding) $surgeonFlag.surgeon$dispatch("4", new Object[]{rootView});
        }
    }
}
