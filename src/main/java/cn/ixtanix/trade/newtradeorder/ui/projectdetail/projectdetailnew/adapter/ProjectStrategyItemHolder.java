/*
 * Shows one strategy or comment card for an InFieldCommentsBean: the constructor inflates the
 * layout and looks up its views once, and handlerView fills them for each bean. Group entries show
 * a fixed description and hide the author row and video icon; strategy entries, or ones that can
 * be shown as strategy, load the author avatar and nickname and show the video icon when
 * showVideoIcon is "true". The bean is stored as the view tag, so the click listener passed in can
 * read it back from the clicked view.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.InFieldCommentsBean;

import com.alibaba.pictures.tradecore.R;

import unnamed.DensityUtils;
import unnamed.ImageLoader2;

/**
 * 演出攻略Item视图
 * cls_name 攻略Item
 * description 攻略Item
 */
public class ProjectStrategyItemHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private ImageView mPicImageView;
    private ImageView mVideoImageView;
    private ImageView mHeadImageView;
    private TextView mTitleTv;
    private TextView mDescTv;
    private View mMarginLeft;
    private View mHeadLayout;

    private static final int TYPE_TIYU = 3;
    private static final int TYPE_RANKING = 4;

    public ProjectStrategyItemHolder(LayoutInflater inflater) {
        // Inflated without a parent, so layout attributes on the XML root are not applied here.
        super(inflater.inflate(R.layout.project_item_strategy_item_layout, null));
        this.mContext = inflater.getContext();
        mPicImageView = itemView.findViewById(R.id.image_pic);
        mVideoImageView = itemView.findViewById(R.id.image_video);
        mTitleTv = itemView.findViewById(R.id.tv_coupon_title);
        mHeadImageView = itemView.findViewById(R.id.image_head);
        mDescTv = itemView.findViewById(R.id.tv_desc);
        mHeadLayout = itemView.findViewById(R.id.image_head_layout);
        mMarginLeft = itemView.findViewById(R.id.margin_left);
    }

    public void handlerView(InFieldCommentsBean stra, int position, final int index, View.OnClickListener onClickListener) {
        // The picture is requested at 130dp square, converted to pixels for the current screen
        // density.
        int picSize = DensityUtils.dpToPx(itemView.getContext(), 130.0f);
        // The spacer view is shown only for position 0; every other position hides it, so a
        // recycled card does not keep it.
        if (position == 0) {
            mMarginLeft.setVisibility(View.VISIBLE);
        } else {
            mMarginLeft.setVisibility(View.GONE);
        }
        ImageLoader2.builder().load(stra.picUrl, picSize, picSize)
                .build()
                .placeholder(R.drawable.uikit_default_image_bg_grey)
                .error(R.drawable.uikit_default_image_bg_grey)
                .into(mPicImageView);
        if (stra.isTypeGROUP()) {
            mHeadLayout.setVisibility(View.GONE);
            mDescTv.setText("攻略中提到了本演出");
            mVideoImageView.setVisibility(View.GONE);
        } else if (stra.isTypeStrategy() || stra.isCanDowngradeToStrategy()) {
            mHeadLayout.setVisibility(View.VISIBLE);
            int headSize = DensityUtils.dpToPx(itemView.getContext(), 16.0f);
            // The avatar is loaded at 16dp square and falls back to the default user icon on load
            // failure.
            ImageLoader2.builder().load(stra.userPic, headSize, headSize)
                    .build()
                    .placeholder(R.drawable.uikit_user_default_icon_trans_white)
                    .error(R.drawable.uikit_user_default_icon_trans_white)
                    .into(mHeadImageView);
            mDescTv.setText(stra.nickName);
            // TextUtils.isEmpty also covers null, so equals never runs on a null field; only the
            // exact lowercase string "true" shows the icon.
            if (!TextUtils.isEmpty(stra.showVideoIcon) && stra.showVideoIcon.equals("true")) {
                mVideoImageView.setVisibility(View.VISIBLE);
            } else {
                mVideoImageView.setVisibility(View.GONE);
            }
        }
        // Hidden first and shown again only for a non-empty comment, so a recycled card does not
        // keep a previous title.
        mTitleTv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(stra.comment)) {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(stra.comment);
        }

        // Stores the bean on the card, so a listener reading the clicked view's tag gets this
        // entry.
        itemView.setTag(stra);
        itemView.setOnClickListener(onClickListener);
    }

}
