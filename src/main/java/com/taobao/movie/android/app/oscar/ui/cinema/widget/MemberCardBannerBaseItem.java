/*
 * A member card promotion banner for a cinema, hidden until setMemberCardInfo decides to show it.
 * It stays hidden for a null cinema, an empty banner list, type 1, or a banner already closed
 * according to CacheStore. Otherwise it picks the last type-2 banner, fires the show tracking
 * hook, and fills the description and price label. Subclasses supply the two tracking hooks.
 * Clicks on the banner and on the close button go to listener objects built around this item.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.MemberCardBannerMo;

import java.text.DecimalFormat;

import unnamed.MemberCardBannerClickListener;
import unnamed.MemberCardBannerCloseClickListener;
import com.taobao.movie.android.utils.DataUtil;
import unnamed.CacheStore;

/**
 *
 * 影票会员营销木件基类
 *
 */
public abstract class MemberCardBannerBaseItem extends RelativeLayout {

    private TextView descView, actionView;
    String utPageName;
    public MemberCardBannerMo memberCardMo;
    /**
     * Set only when the early checks pass, so a call that hides the banner early leaves the
     * previous listener in place.
     */
    public CardActionListener cardListener;

    public MemberCardBannerBaseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.oscar_member_card_info_item, this);
        actionView = (TextView) view.findViewById(R.id.schedule_member_card_action);
        descView = view.findViewById(R.id.schedule_member_card_desc);
        TextView mClose = view.findViewById(R.id.close);
        // bannerListener and closeListener are field initializers, which Java runs before this
        // constructor body, so both are already non-null here.
        view.setOnClickListener(bannerListener);
        mClose.setOnClickListener(closeListener);
        setVisibility(View.GONE);
    }

    public void setMemberCardInfo(int type, CinemaMo cinemaMo, CardActionListener listener, String utName) {
        utPageName = utName;
        if (cinemaMo == null || DataUtil.isListEmpty(cinemaMo.mcardNotfiyBannerList) || type ==1 ||
                hasClosed(cinemaMo)) {
            setVisibility(View.GONE);
            return;
        }
        // The fields are reassigned before the tracking call below, because subclasses read
        // memberCardMo when the show hook runs.
        cardListener = listener;
        // The last type 2 banner wins. If none matches, memberCardMo is null.
        memberCardMo = null;
        for (MemberCardBannerMo mo : cinemaMo.mcardNotfiyBannerList) {
            if (mo.type == 2) {
                memberCardMo = mo;
            }
        }
        DecimalFormat df = new DecimalFormat("0.##");

        if (memberCardMo != null) {
            onUTMemCardShow("");
            setVisibility(View.VISIBLE);
            // The description prefers the first card activity's title when it is non-empty, and
            // otherwise falls back to the banner's desc.
            if (!DataUtil.isListEmpty(cinemaMo.cardActivities) && !TextUtils.isEmpty(cinemaMo.cardActivities.get(0).activityTitle)) {
                descView.setText(cinemaMo.cardActivities.get(0).activityTitle);
            } else {
                descView.setText(memberCardMo.desc);
            }
            String priceDesc = "开通";
            // Prices are divided by 100 and shown with up to two decimals. With no activity and a
            // price of 2990, the label is "29.9元"; a price of 0 keeps "开通". An activity with
            // promotionPrice 1500 gives "特惠15元", and a negative promotionPrice gives "免费开通".
            if (DataUtil.isListEmpty(cinemaMo.cardActivities) || cinemaMo.cardActivities.get(0) == null) {
                if (memberCardMo.price > 0) {
                    priceDesc = df.format(memberCardMo.price / 100.0f) + "元";
                }
            } else if (cinemaMo.cardActivities.get(0).promotionPrice >= 0) {
                priceDesc = "特惠" + df.format(cinemaMo.cardActivities.get(0).promotionPrice / 100.0f) + "元";
            } else {
                priceDesc = "免费开通";
            }
            actionView.setText(priceDesc);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Only the first type-2 banner is checked. Its mcardDetailUrl hash, as a string, is the
     * CacheStore key, and the stored flag defaults to false.
     */
    public boolean hasClosed(CinemaMo cinemaMo) {
        if (!DataUtil.isListEmpty(cinemaMo.mcardNotfiyBannerList)) {
            for (MemberCardBannerMo mo : cinemaMo.mcardNotfiyBannerList) {
                if (mo.type == 2) {
                    String tag = mo.mcardDetailUrl.hashCode() + "";
                    return CacheStore.getInstance().getBoolean(tag, false);
                }
            }

        }
        return false;

    }

    /**
     * Both listeners are created once per item and hold a reference to it.
     */
    View.OnClickListener bannerListener = new MemberCardBannerClickListener(this);

    View.OnClickListener closeListener = new MemberCardBannerCloseClickListener(this);


    public interface CardActionListener {
        public void onCardAction(String msg);
    }

    protected abstract void onUTMemCardShow(String msg);

    public abstract void onUTBannerClick();

}
