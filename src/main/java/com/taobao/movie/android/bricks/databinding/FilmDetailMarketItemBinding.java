/*
 * Binds a LinearLayout-rooted market item by looking up six required children by id: an image,
 * title and subtitle text views, a subtitle icon, a FlexboxLayout and an action button. It exposes
 * the image, texts, FlexboxLayout and button as final fields. getRoot and bind each ask
 * InstrumentAPI.support with $surgeonFlag and their own string key. When support returns true they
 * forward to surgeon$dispatch and cast the result; otherwise they run the local lookup or return
 * the stored root.
 */
package com.taobao.movie.android.bricks.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.kit.ui.TMTextView;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.android.flexbox.FlexboxLayout;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.IconFontTextView;

public final class FilmDetailMarketItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MoImageView marketIcon;

    @NonNull
    public final TextView marketSubtitle;

    @NonNull
    public final TextView marketTitle;

    @NonNull
    public final FlexboxLayout layoutSubtitle;

    @NonNull
    public final TMTextView tvActionBtn;

    private FilmDetailMarketItemBinding(@NonNull LinearLayout rootView,
            @NonNull MoImageView marketIcon, @NonNull TextView marketSubtitle,
            @NonNull IconFontTextView marketSubtitleIcon, @NonNull TextView marketTitle,
            @NonNull FlexboxLayout layoutSubtitle, @NonNull TMTextView tvActionBtn) {
        this.rootView = rootView;
        this.marketIcon = marketIcon;
        this.marketSubtitle = marketSubtitle;
        this.marketTitle = marketTitle;
        this.layoutSubtitle = layoutSubtitle;
        this.tvActionBtn = tvActionBtn;
    }

    /**
     * Static and shared by all instances and by bind; each call passes it to support and uses it
     * as the dispatch target when support returns true.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public LinearLayout getRoot() {

        boolean runtimeCondition = InstrumentAPI.support($surgeonFlag, "1");


        if (!runtimeCondition) {

            return rootView;
        } else {

            // Passes this as the only argument and casts the result to LinearLayout, so any other
            // value throws ClassCastException.
            return (LinearLayout) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
    }

    @NonNull
    public static FilmDetailMarketItemBinding bind(@NonNull View rootView) {

        boolean runtimeCondition = InstrumentAPI.support($surgeonFlag, "4");


        if (!runtimeCondition) {
            // id film_detail_market_icon
            int id = R.id.film_detail_market_icon;
            // id always holds the id being searched, so a break reports the first missing child.
            // For example, if the icon, subtitle and subtitle icon are found but
            // film_detail_market_title is not, the message names that resource and layout_subtitle
            // and tv_action_btn are never searched.
            missingId:
            {
                // findChildViewById is generic, so a child with this id that is not a MoImageView
                // throws ClassCastException on this assignment instead of returning null.
                MoImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
                if (marketIcon == null) {
                    break missingId;
                }

                id = R.id.film_detail_market_subtitle;
                TextView marketSubtitle = ViewBindings.findChildViewById(rootView, id);
                if (marketSubtitle == null) {
                    break missingId;
                }

                id = R.id.film_detail_market_subtitle_icon;
                IconFontTextView marketSubtitleIcon = ViewBindings.findChildViewById(rootView, id);
                if (marketSubtitleIcon == null) {
                    break missingId;
                }

                id = R.id.film_detail_market_title;
                TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
                if (marketTitle == null) {
                    break missingId;
                }

                id = R.id.layout_subtitle;
                FlexboxLayout layoutSubtitle = ViewBindings.findChildViewById(rootView, id);
                if (layoutSubtitle == null) {
                    break missingId;
                }

                id = R.id.tv_action_btn;
                TMTextView tvActionBtn = ViewBindings.findChildViewById(rootView, id);
                if (tvActionBtn == null) {
                    break missingId;
                }

                // The cast needs the bound view itself to be a LinearLayout; otherwise it throws
                // ClassCastException even though every child was found.
                return new FilmDetailMarketItemBinding((LinearLayout) rootView, marketIcon,
                        marketSubtitle, marketSubtitleIcon, marketTitle, layoutSubtitle, tvActionBtn);
            }
            // The local String reuses the label's name, which Java allows because labels have
            // their own namespace; getResourceName turns the saved id into a readable name for the
            // NullPointerException message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {

            return (FilmDetailMarketItemBinding) $surgeonFlag.surgeon$dispatch("4", new Object[]{rootView});
        }
    }
}
