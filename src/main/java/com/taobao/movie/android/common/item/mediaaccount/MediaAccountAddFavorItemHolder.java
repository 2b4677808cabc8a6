/*
 * Binds one media account row: avatar, name, description and a follow button whose icon, label,
 * background and text colors all switch on MediaMo.favorMedia. The constructor looks up the views,
 * and bindData must run after it. Each bindData call rebuilds both click listeners so they capture
 * the current account and listener. Button taps and row taps go back to the listener as two
 * separate event codes that carry the account.
 */
package com.taobao.movie.android.common.item.mediaaccount;

import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.friend.model.MediaMo;

public class MediaAccountAddFavorItemHolder extends CustomRecyclerViewHolder {
    private transient static ISurgeon $surgeonFlag;

    private SimpleDraweeView mHeader;
    private TextView mAccountName;
    private TextView mAccountDes;
    private View mAddFavorArea;
    private TextView mAddFavorIcon;
    private TextView mAddFavorIconDes;

    public MediaAccountAddFavorItemHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, itemView});
            return;
        }
        mHeader = itemView.findViewById(R.id.mediaaccount_item_header);
        mAccountName = itemView.findViewById(R.id.mediaaccount_item_accountname);
        mAccountDes = itemView.findViewById(R.id.mediaaccount_item_accountdes);

        mAddFavorArea = itemView.findViewById(R.id.mediaaccount_item_addfavor_area);
        mAddFavorIcon = itemView.findViewById(R.id.mediaaccount_item_addfavor_icon);
        mAddFavorIconDes = itemView.findViewById(R.id.mediaaccount_item_addfavor_des);
    }

    public void bindData(int style, final MediaMo mediaMo, final RecyclerExtDataItem.OnItemEventListener listener) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, style, mediaMo, listener});
            return;
        }
        // A null account returns before any view is touched, so a recycled holder keeps showing
        // the previous account's data.
        if (mediaMo == null) {
            return;
        }
        mHeader.setUrl(mediaMo.avatar);
        mAccountName.setText(mediaMo.author);
        mAccountDes.setText(mediaMo.desc);

        // A followed account gets the done icon, the "已关注" label, a gray gradient and muted text.
        // Any other account gets the add icon, the "关注" label, a red gradient and white text.
        String addFavorIconStr = itemView.getContext().getResources().getString(mediaMo.favorMedia ? R.string.iconf_have_done : R.string.iconf_add);
        String addFavorIconDesStr = mediaMo.favorMedia ? "已关注" : "关注";

        mAddFavorIconDes.setText(addFavorIconDesStr);
        mAddFavorIcon.setText(addFavorIconStr);

        mAddFavorArea.setBackground(itemView.getContext().getResources().getDrawable(mediaMo.favorMedia ? R.drawable.gradient_gray_small_l2r_btn : R.drawable.gradient_red_small_l2r_btn));
        mAddFavorIconDes.setTextColor(itemView.getContext().getResources().getColor(mediaMo.favorMedia ? R.color.common_text_color40 : R.color.white));
        mAddFavorIcon.setTextColor(itemView.getContext().getResources().getColor(mediaMo.favorMedia ? R.color.common_text_color40 : R.color.white));
        // Style 1 shows the icon with its label; any other value shows the icon alone.
        if (style == 1) {
            mAddFavorIcon.setVisibility(View.VISIBLE);
            mAddFavorIconDes.setVisibility(View.VISIBLE);
        } else {
            mAddFavorIcon.setVisibility(View.VISIBLE);
            mAddFavorIconDes.setVisibility(View.GONE);
        }
        mAddFavorArea.setOnClickListener(new View.OnClickListener() {
            private transient static ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                // The listener is captured from this bind and must be non-null by the time the
                // button is tapped. Event 155 carries the account and no extra.
                listener.onEvent(155, mediaMo, null);
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            private transient static ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                // Row taps send event 156 with the same account and no extra.
                listener.onEvent(156, mediaMo, null);
            }
        });
    }
}
