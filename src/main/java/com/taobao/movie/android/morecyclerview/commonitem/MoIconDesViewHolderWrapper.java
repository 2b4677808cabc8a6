/*
 * Renders a MoIconDesItemData as a description TextView plus an icon MoImageView, with the same
 * flow as MoDesImgViewHolderWrapper: initView finds the two views, then bindData hides or fills
 * each one from the item. It differs in the default text size and in styling tags through
 * TagTextHelper with the item's tag color, typeface and underline flag. It also never installs a
 * load listener, so the icon keeps its existing layout params unless both image dimensions are
 * given.
 */
package com.taobao.movie.android.morecyclerview.commonitem;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.moimage.MoImageViewState;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.morecyclerview.base.MoBaseViewHolderWrapper;

import unnamed.ResourceUtils;
import unnamed.RoundingParams;
import unnamed.TagTextHelper;

public class MoIconDesViewHolderWrapper extends MoBaseViewHolderWrapper<MoIconDesItemData> {
    private static transient ISurgeon $surgeonFlag;

    private TextView mDes;
    private MoImageView mIcon;

    public MoIconDesViewHolderWrapper(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutResId() {
        // Surgeon keys are "3" here, "1" for initView and "2" for bindData; a supported key sends
        // the call to surgeon$dispatch and skips the body.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.mo_itemview_icon_des_layout;
    }

    @Override
    protected void initView(View itemView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, itemView});
            return;
        }
        mDes = itemView.findViewById(R.id.mo_itemview_icondes_layout_des);
        mIcon = itemView.findViewById(R.id.mo_itemview_icondes_layout_icon);
    }

    @Override
    protected void bindData(MoIconDesItemData data, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, data, position});
            return;
        }
        if (!TextUtils.isEmpty(data.des)) {
            mDes.setVisibility(View.VISIBLE);
            // A non-positive desSize falls back to 12dp, one less than the 13dp default in
            // MoDesImgViewHolderWrapper.
            if (data.desSize > 0) {
                mDes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.desSize);
            } else {
                mDes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }
            mDes.setGravity(data.desTVGravity);
            if (data.desColor != 0) {
                mDes.setTextColor(data.desColor);
            }
            if (data.bold) {
                mDes.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                mDes.setTypeface(Typeface.DEFAULT);
            }

            // A tagTextColor of 0 counts as unset and selects tpp_primary_red. For example, an
            // item with only des filled gets that red, a null tagTypeface and no underline.
            TagTextHelper.setTagText(mDes, data.des, 0.0F, data.tagTextColor == 0 ? ResourceUtils.getColor(R.color.tpp_primary_red) : data.tagTextColor,
                    data.tagTypeface, data.tagNeedUnderline);
        } else {
            mDes.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.imgUrl)) {
            mIcon.setVisibility(View.VISIBLE);
            RoundingParams.RoundingParamsBuilder params = null;
            // A non-positive imgRaidus gives radius 0, so the icon is not rounded.
            if (data.imgRaidus > 0) {
                params = RoundingParams.RoundingParamsBuilder.ofRadius(data.imgRaidus);
            } else {
                params = RoundingParams.RoundingParamsBuilder.ofRadius(0.0F);
            }
            mIcon.setRoundingParams(MoImageViewState.RoundingParams.fromCornersRadius(params.getCornersRadius()));
            // LayoutParams are replaced only when both sizes are nonzero. Otherwise the icon keeps
            // the params it already has, from the layout or from an earlier bind.
            if (data.imgHeight != 0 && data.imgWidth != 0) {
                ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(data.imgWidth, data.imgHeight);
                mIcon.setLayoutParams(params2);
            }
            mIcon.setUrl(data.imgUrl);
        } else {
            mIcon.setVisibility(View.GONE);
        }
    }
}
