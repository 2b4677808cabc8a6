/*
 * Binds one media account row: avatar, name, description and a follow button whose text, icon,
 * background and colors reflect MediaMo.favorMedia. The style argument decides whether the button
 * shows its text label next to the icon. Taps are not handled here but forwarded to the list's
 * ItemEventListener: event 155 for the follow area and 156 for the rest of the row, both carrying
 * the MediaMo.
 */
package com.taobao.movie.android.commonui.item.mediaaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.friend.model.MediaMo;

import unnamed.BaseListItem;

public class MediaAccountAddFavorItemHolder extends CustomRecyclerViewHolder {

    private SimpleDraweeView mHeader;

    private TextView mAccountName;

    private TextView mAccountDes;

    private RelativeLayout mAddFavorArea;

    private TextView mAddFavorIcon;

    private TextView mAddFavorIconDes;

    private ImageView mLoadingIcon;

    private View mDivider;

    public MediaAccountAddFavorItemHolder(View itemView) {
        super(itemView);

        initView(itemView);
    }

    /**
     * Caches the child views once so bindData only has to update them.
     */
    private void initView(View itemView) {

        mHeader = itemView.findViewById(R.id.mediaaccount_item_header);

        mAccountName = itemView.findViewById(R.id.mediaaccount_item_accountname);
        mAccountDes = itemView.findViewById(R.id.mediaaccount_item_accountdes);
        mAddFavorArea = itemView.findViewById(R.id.mediaaccount_item_addfavor_area);
        mAddFavorIcon = itemView.findViewById(R.id.mediaaccount_item_addfavor_icon);
        mAddFavorIconDes = itemView.findViewById(R.id.mediaaccount_item_addfavor_des);
        mLoadingIcon = itemView.findViewById(R.id.mediaaccount_item_loading_icon);
        mDivider = itemView.findViewById(R.id.mediaaccount_item_divider);
    }

    /**
     * A null mediaMo leaves every view and listener as the previous bind set them.
     */
    public void bindData(int style, final MediaMo mediaMo, final BaseListItem.ItemEventListener listener) {
        if (mediaMo != null) {
            mHeader.setUrl(mediaMo.avatar);
            mAccountName.setText(mediaMo.author);
            mAccountDes.setText(mediaMo.desc);

            // favorMedia drives several settings together: the icon glyph, the label '已关注' or
            // '关注', a gray or red gradient background, and muted or white text on both the label
            // and the icon.
            final String iconText = itemView.getContext().getResources().getString(mediaMo.favorMedia ? R.string.iconf_have_done : R.string.iconf_add);

            mAddFavorIconDes.setText(mediaMo.favorMedia ? "已关注" : "关注");

            mAddFavorIcon.setText(iconText);
            mAddFavorArea.setBackground(itemView.getContext().getResources().getDrawable(mediaMo.favorMedia ? R.drawable.gradient_gray_small_l2r_btn : R.drawable.gradient_red_small_l2r_btn));

            mAddFavorIconDes.setTextColor(itemView.getContext().getResources().getColor(mediaMo.favorMedia ? R.color.common_text_color40 : R.color.white));
            mAddFavorIcon.setTextColor(itemView.getContext().getResources().getColor(mediaMo.favorMedia ? R.color.common_text_color40 : R.color.white));

            // 样式1同时显示图标和文字，其他只显示图标
            if (style == 1) {
                mAddFavorIcon.setVisibility(View.VISIBLE);
                mAddFavorIconDes.setVisibility(View.VISIBLE);
            } else {
                mAddFavorIcon.setVisibility(View.VISIBLE);
                mAddFavorIconDes.setVisibility(View.GONE);
            }

            // The follow area has its own listener, so taps on it are consumed there and fire 155
            // instead of the row's 156.
            mAddFavorArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The third onEvent argument is null, so the receiver gets only the account.
                    listener.onEvent(155, mediaMo, null);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onEvent(156, mediaMo, null);
                }
            });
        }
    }

}
