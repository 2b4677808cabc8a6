/*
 * Builds a row of promotion tiles from a list of banner items. setSchedulePromotion clears the
 * view, then chooses a layout: up to three items share the width, and more than three go into a
 * horizontally scrolling strip. For each item it asks a SchedulePromotionItemAdapter for a tile
 * based on the item's type, and each tile passes its item's url and type to the caller's click
 * listener. The tile and url of a type -3 item are kept so that clearRedPoint and getCardUrl can
 * use them after the row is built. init runs from every constructor and prepares the reusable
 * scroller before any list is set.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.ui.cinema.listener.OnItemClickedListener;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageMemberCardMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DisplayUtil;

import java.util.List;

public class SchedulePromotionView extends LinearLayout {
    /**
     * When the runtime reports support for a method's key, the call is handed to this dispatcher
     * and the method body is skipped; the same pattern opens each method here.
     */
    private static transient IpChange $ipChange;

    /**
     * Callback interface for reporting item show UT.
     */
    public interface OnItemShowUTCallBack {
        void onItemShow(int type);
    }

    OnItemShowUTCallBack callBack;

    /**
     * Tile built for the last type -3 item in the most recent list, or null when that list had
     * none; clearRedPoint acts only on it.
     */
    private SchedulePromotionInterface cardItem;

    /**
     * Url of that same type -3 item, returned by getCardUrl; it is null until a list containing a
     * type -3 item is set.
     */
    private String cardUrl;

    /**
     * Inflated once in init without being attached; setSchedulePromotion adds it as the only child
     * when a list has more than three items.
     */
    private HorizontalScrollView horizontalScrollView;

    /**
     * Inner container of the scroller that holds tiles and spacers in scrolling mode.
     */
    private LinearLayout linearLayout;

    public String getCardUrl() {
        IpChange ipChange = $ipChange;
        return (AndroidInstantRuntime.support(ipChange, "1927121732")) ? (String) ipChange.ipc$dispatch("1927121732", new Object[]{this}) : cardUrl;
    }

    public SchedulePromotionView(Context context) {
        this(context, null);
    }

    public SchedulePromotionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SchedulePromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "725656307")) {
            ipChange.ipc$dispatch("725656307", new Object[]{this, context});
            return;
        }
        // This base layout is removed by the first removeAllViews call in setSchedulePromotion.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_schedule_promotion, this, true);
        // attachToRoot is false so the scroller can be added later, and it is kept across calls so
        // it is reused rather than inflated again.
        horizontalScrollView = (HorizontalScrollView) LayoutInflater.from(getContext()).inflate(R.layout.widget_schedule_promotion_horiz, this, false);
        linearLayout = horizontalScrollView.findViewById(R.id.horiz_list_container);
        setOrientation(HORIZONTAL);
    }

    /**
     * Does nothing until a list containing a type -3 item has been set.
     */
    public void clearRedPoint() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "798396153")) {
            ipChange.ipc$dispatch("798396153", new Object[]{this});
            return;
        }
        if (cardItem != null) {
            cardItem.clearExpirePoint();
        }
    }

    public void setSchedulePromotion(String cinemaId, final List<SchedulePageNotifyBannerViewMo> dataList, SchedulePageMemberCardMo memberCard, final OnItemClickedListener listener, OnItemShowUTCallBack callBack) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-511594833")) {
            ipChange.ipc$dispatch("-511594833", new Object[]{this, cinemaId, dataList, memberCard, listener, callBack});
            return;
        }
        // Removes the previous tiles and the scroller, so each call rebuilds the row. cardItem and
        // cardUrl are reset here and stay null if no -3 item arrives.
        this.removeAllViews();
        cardItem = null;
        cardUrl = null;
        // Three items still share the width, while four switch to the scroller; an empty list adds
        // no tiles and only sets the padding.
        boolean isFlex = dataList.size() > 3;
        LinearLayout.LayoutParams layoutParams;
        if (isFlex) {
            this.addView(horizontalScrollView);
            // The reused container still holds the previous call's tiles and spacers, so it is
            // emptied before refilling.
            linearLayout.removeAllViews();
            // The right padding is left out here because the 15dp spacer added after the loop
            // supplies the end gap inside the scroller.
            this.setPadding(DisplayUtil.dpToPxInt(15.0F), 0, 0, 0);
        } else {
            this.setPadding(DisplayUtil.dpToPxInt(15.0F), 0, DisplayUtil.dpToPxInt(15.0F), 0);
        }
        // The flag is true for two or fewer items; its effect on the tiles is decided inside the
        // adapter.
        SchedulePromotionItemAdapter mPromotionItemAdapter = new SchedulePromotionItemAdapter(getContext(), dataList.size() <= 2);
        for (final SchedulePageNotifyBannerViewMo item : dataList) {
            SchedulePromotionInterface itemInterFace;
            // Each listed type maps to a fixed style number for the adapter, and any other type
            // falls through to style 2.
            if (item.type == -3) {
                itemInterFace = mPromotionItemAdapter.createPromotionItem(getContext(),
                    0, item.tag, item.title, memberCard != null ? memberCard.showPromptType : "", item.activityTag);
                cardItem = itemInterFace;
                cardUrl = item.url;
            } else if (item.type == -2) {
                itemInterFace = mPromotionItemAdapter.createPromotionItem(getContext(),
                    1, item.tag, item.title, "", "");
            } else if (item.type == -5) {
                itemInterFace = mPromotionItemAdapter.createPromotionItem(getContext(),
                    3, item.tag, item.title, "", item.activityTag);
            } else if (item.type == -8) {
                itemInterFace = mPromotionItemAdapter.createPromotionItem(getContext(),
                    4, item.tag, item.title, "", "");
                // 上报 UT
                RegionExtServiceImpl regionApi = new RegionExtServiceImpl();
                UTFacade.setSpm(itemInterFace.getItemView(), "BogoBannerExpose.1");
                // The type -8 tile is tagged with the user's city code and the cinema id when it
                // is created.
                UTFacade.trackExposureLegacy(itemInterFace.getItemView(), "cityCode",
                    regionApi.getUserRegion().cityCode, "cinemaId", cinemaId);
            } else {
                itemInterFace = mPromotionItemAdapter.createPromotionItem(getContext(),
                    2, item.tag, item.title, "", item.activityTag);
            }
            itemInterFace.getItemView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "660618499")) {
                        ipChange.ipc$dispatch("660618499", new Object[]{this, v});
                        return;
                    }
                    if (listener != null) {
                        // item is captured separately in each iteration, so each tile reports its
                        // own url and type.
                        listener.onItemClick(v, item.url, item.type);
                    }
                }
            });
            if (callBack != null) {
                // This runs once per item as it is added, not when the tile becomes visible on
                // screen.
                callBack.onItemShow(item.type);
            }
            if (isFlex) {
                // 横向滚动
                layoutParams = new LinearLayout.LayoutParams((int) DisplayUtil.dpToPxFloat(104.0F), (int) DisplayUtil.dpToPxFloat(45.0F));
                // A 6dp spacer goes before every tile except the first; for four items the order
                // is tile, spacer, tile, spacer, tile, spacer, tile.
                if (linearLayout.getChildCount() > 0) {
                    View view = new View(getContext());
                    view.setBackgroundResource(R.drawable.schedule_item_flex_divider);
                    linearLayout.addView(view, new LayoutParams((int) DisplayUtil.dpToPxFloat(6.0F), (int) DisplayUtil.dpToPxFloat(10.0F)));
                }
                linearLayout.addView(itemInterFace.getItemView(), layoutParams);
            } else {
                // 定宽
                layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) DisplayUtil.dpToPxFloat(45.0F));
                layoutParams.weight = 1;
                // The child count is zero only before the first tile, because removeAllViews ran
                // at the start, so spacers appear only between tiles.
                if (this.getChildCount() > 0) {
                    View view = new View(getContext());
                    view.setBackgroundResource(R.drawable.schedule_item_flex_divider);
                    this.addView(view, new LayoutParams((int) DisplayUtil.dpToPxFloat(7.0F), (int) DisplayUtil.dpToPxFloat(10.0F)));
                }
                this.addView(itemInterFace.getItemView(), layoutParams);
            }
        }
        // This trailing 15dp spacer matches the 15dp left padding, so the strip has the same
        // margin at both ends when scrolled to its end.
        if (isFlex) {
            View view = new View(getContext());
            view.setBackgroundResource(R.drawable.schedule_item_flex_divider);
            linearLayout.addView(view, new LayoutParams((int) DisplayUtil.dpToPxFloat(15.0F), (int) DisplayUtil.dpToPxFloat(10.0F)));
        }
    }
}
