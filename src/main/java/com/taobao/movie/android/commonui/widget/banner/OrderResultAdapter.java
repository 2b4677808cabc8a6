/*
 * Builds banner item views from the banner_image layout, with 12 dp of horizontal padding, image
 * corners rounded to 10 dp and its own background on the advert tag. Binding is inherited from
 * SimpleAdapter. Because this class declares no constructor, it is created with SimpleAdapter's
 * zero radius, which the overridden createView does not read.
 */
package com.taobao.movie.android.commonui.widget.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.moimage.MoImageViewState;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.trade.R;

import unnamed.DensityUtil;
import unnamed.RoundingParams;

public class OrderResultAdapter extends SimpleAdapter {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (android.view.View) surgeon.surgeon$dispatch("1", new Object[]{this, inflater, parent});
        }

        View view = inflater.inflate(R.layout.banner_image, parent, false);
        view.setPadding(DensityUtil.dp2px(12f), 0, DensityUtil.dp2px(12f), 0);
        MoImageView item = (SimpleDraweeView) view.findViewById(R.id.image);
        // Rounding is applied only when the layout contains the image view.
        if (item != null) {
            MoImageViewState.RoundingParams round = item.getRoundingParams();
            // Existing rounding params are kept with only their radius changed; otherwise new
            // params with that radius are created.
            if (round != null) {
                round.setCornerRadius(DensityUtil.dp2px(10f));
            } else {
                round = MoImageViewState.RoundingParams.fromCornersRadius(DensityUtil.dp2px(10f));
            }
            item.setRoundingParams(round);
        }
        View advertFlagView = view.findViewById(R.id.advert_flag);
        // The tag background is set only when the layout has a tag view.
        if (advertFlagView != null) {
            advertFlagView.setBackgroundResource(R.drawable.order_result_banner_av_flag_bg);
        }
        return view;
    }
}
