/*
 * Default banner adapter. Each item is the banner_image layout; its image shows the info URL, and
 * its advert tag is shown, placed and styled from the same info. createView rounds the image and
 * the tag only when a positive corner radius was given. onBind runs the superclass binding, then
 * bindView for the image, then the tag settings, so a subclass can override bindView to change
 * only how the image is bound.
 */
package com.taobao.movie.android.commonui.widget.banner;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.trade.R;

import unnamed.RoundingParams;
import unnamed.ShapeBuilder;

public class SimpleAdapter extends BannerAdapter {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Radius used in createView; zero or less leaves both the image and the tag unrounded.
     */
    private final float cornerRadius;

    public SimpleAdapter() {
        this(0);
    }

    public SimpleAdapter(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * Sets the image URL and leaves the view untouched when info is null. The item must contain
     * R.id.image.
     */
    protected void bindView(View itemView, int position, int itemCount, BannerView.BannerInfo info) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, itemView, new Integer(position), new Integer(itemCount), info});
            return;
        }

        if (info == null) {
            return;
        }

        SimpleDraweeView menuImg = itemView.findViewById(R.id.image);
        menuImg.setUrl(info.url);

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (android.view.View) surgeon.surgeon$dispatch("1", new Object[]{this, inflater, parent});
        }

        View view = inflater.inflate(R.layout.banner_image, parent, false);
        if (cornerRadius > 0) {
            SimpleDraweeView item = view.findViewById(R.id.image);
            RoundingParams.RoundingParamsBuilder builder = new RoundingParams.RoundingParamsBuilder();
            builder.setCornerRadius(cornerRadius);
            // The image is clipped to the rounded corners as well as given rounding params.
            item.setRoundingParams(builder);
            item.setRadiusClipModel(Boolean.TRUE);

            View advertFlagView = view.findViewById(R.id.advert_flag);
            // The tag gets rounded corners only in the first and last of the four radius slots,
            // plus a solid fill.
            ShapeBuilder.create()
                    .setCornerRadii(cornerRadius, 0, 0, cornerRadius)
                    .setSolidColor(0x59000000)
                    .applyTo(advertFlagView);

        }

        return view;
    }

    @Override
    protected void onBind(View itemView, int position, int itemCount, BannerView.BannerInfo info) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, itemView, new Integer(position), new Integer(itemCount), info});
            return;
        }
        // The superclass binding runs first, even when info is null.
        super.onBind(itemView, position, itemCount, info);

        if (info == null) {
            return;
        }

        bindView(itemView, position, itemCount, info);

        View advertFlagView = itemView.findViewById(R.id.advert_flag);
        // Visibility is set on every bind, either shown or hidden, from hasBannerTag.
        advertFlagView.setVisibility(info.hasBannerTag ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams advertFlagLayoutParams = advertFlagView.getLayoutParams();
        // Margins from bannerTagMargin are applied only when the layout params support margins and
        // a margin is given; only its bottom and right values are read.
        if (advertFlagLayoutParams instanceof ViewGroup.MarginLayoutParams && info.bannerTagMargin != null) {
            ((ViewGroup.MarginLayoutParams) advertFlagLayoutParams).bottomMargin = info.bannerTagMargin.bottom;
            ((ViewGroup.MarginLayoutParams) advertFlagLayoutParams).rightMargin = info.bannerTagMargin.right;
            advertFlagView.setLayoutParams(advertFlagLayoutParams);
        }

        // Bread items replace those margins with fixed right and bottom dimensions and change the
        // background and text color. This branch needs the tag's params to be FrameLayout params
        // and the tag to be a TextView, or the casts throw.
        if (info.isBread) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) advertFlagView.getLayoutParams();
            lp.setMargins(0, 0, itemView.getResources().getDimensionPixelOffset(R.dimen.margin_8), itemView.getResources().getDimensionPixelOffset(R.dimen.margin_15));
            itemView.findViewById(R.id.advert_flag).setBackgroundResource(R.drawable.bread_banner_advtag_bg);
            TextView textView = itemView.findViewById(R.id.advert_flag);
            textView.setTextColor(itemView.getResources().getColor(R.color.common_text_color12));
        }
    }
}
