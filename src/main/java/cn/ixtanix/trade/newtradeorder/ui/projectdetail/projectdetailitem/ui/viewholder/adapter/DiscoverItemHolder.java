/*
 * Binds one comment or guide entry into a horizontal list card with a cover image, an optional
 * author avatar and name, an optional video badge and a comment text. The constructor looks up all
 * child views once. handlerView then fills them for the given bean, position and list size. It
 * also sets the shared click listener on the whole card, with the bean as the card's tag. Which
 * author and badge views show depends on the bean's type checks.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.InFieldCommentsBean;

import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.DensityUtils;
import unnamed.ImageLoader2;

public class DiscoverItemHolder extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private final static int TYPE_TIYU = 3;
    private final static int TYPE_RANKING = 4;
    private Context mContext;
    private View mLeftView;
    private View mRightView;
    private ImageView mPicImageView;
    private ImageView mVideoImageView;
    private TextView mTitleTv;
    private ImageView mHeadImageView;
    private TextView mDescTv;
    private View mHeadLayout;

    public DiscoverItemHolder(LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.project_item_discover_item_layout, null));
        mContext = layoutInflater.getContext();
        mLeftView = itemView.findViewById(R.id.left_view);
        mRightView = itemView.findViewById(R.id.right_view);
        mPicImageView = itemView.findViewById(R.id.image_pic);
        mVideoImageView = itemView.findViewById(R.id.image_video);
        mTitleTv = itemView.findViewById(R.id.tv_coupon_title);
        mHeadImageView = itemView.findViewById(R.id.image_head);
        mDescTv = itemView.findViewById(R.id.tv_desc);
        mHeadLayout = itemView.findViewById(R.id.image_head_layout);
    }

    /**
     * position and size only drive the edge spacers. The bean must be non-null, which the adapter
     * checks before calling.
     */
    public void handlerView(InFieldCommentsBean bean, int position, int size, View.OnClickListener click) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bean, position, size, click});
            return;
        }
        // The two checks are independent, so with size 1 the only card shows both spacers.
        if (position == 0) {
            mLeftView.setVisibility(View.VISIBLE);
        } else {
            mLeftView.setVisibility(View.GONE);
        }
        if (position == size - 1) {
            mRightView.setVisibility(View.VISIBLE);
        } else {
            mRightView.setVisibility(View.GONE);
        }

        // The cover is requested as a 152dp square, with the grey placeholder used while loading
        // and on error.
        int dp115 = DensityUtils.dpToPx(itemView.getContext(), 152.0F);
        ImageLoader2.create().load(bean.picUrl, dp115, dp115)
                .build()
                .placeholder(R.drawable.uikit_default_image_bg_grey)
                .error(R.drawable.uikit_default_image_bg_grey)
                .into(mPicImageView);

        // Group entries show fixed text instead of an author, and never show a video badge.
        if (bean.isTypeGROUP()) {
            //如果是group类型的，不展示头像
            mHeadLayout.setVisibility(View.GONE);
            mDescTv.setText("攻略中提到了本演出");
            mVideoImageView.setVisibility(View.GONE);
        } else if (bean.isTypeStrategy() || bean.isCanDowngradeToStrategy()) {
            //后端返回图文类型就当成图文展示
            mHeadLayout.setVisibility(View.VISIBLE);
            // The avatar is loaded as a 20dp square, shown beside the author's nickname.
            int headSize = DensityUtils.dpToPx(itemView.getContext(), 20.0F);
            ImageLoader2.create().load(bean.userPic, headSize, headSize)
                    .build()
                    .placeholder(R.drawable.uikit_user_default_icon_trans_white)
                    .error(R.drawable.uikit_user_default_icon_trans_white)
                    .into(mHeadImageView);
            mDescTv.setText(bean.nickName);

            // The badge shows only when showVideoIcon is exactly the string "true"; any other
            // value, an empty string or null hides it.
            if (!TextUtils.isEmpty(bean.showVideoIcon) && bean.showVideoIcon.equals("true")) {
                mVideoImageView.setVisibility(View.VISIBLE);
            } else {
                mVideoImageView.setVisibility(View.GONE);
            }

        }

        // A bean that is neither group nor strategy type leaves the head, description and badge
        // views as the previous bind set them. The title, by contrast, is hidden first and shown
        // only for a non-empty comment, so a reused card never keeps an old comment.
        mTitleTv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.comment)) {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(bean.comment);
        }
        // The tag lets the one listener shared by all cards tell which bean was tapped.
        itemView.setTag(bean);

        itemView.setOnClickListener(click);
    }
}
