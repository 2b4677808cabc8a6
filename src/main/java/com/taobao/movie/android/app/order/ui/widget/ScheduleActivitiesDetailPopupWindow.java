/*
 * Shows the promotions a user can join in a popup list. createAdapter fills a StickyListAdapter
 * with a blank top spacer, a fixed header line, and then one ActivityItem per entry of
 * promotionMos, in list order. Each ActivityItem binds its banner data into a tag, a description
 * and a count text, and picks the tag view by whether the user has already joined. Clicks on any
 * row go to the OnItemEventListener given to the constructor, which all rows share through the
 * outer instance.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.common.constants.UIConstants;
import com.taobao.movie.android.commonui.recyclerview.OnItemEventListener;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.util.List;

import unnamed.BaseCouponItem;
import unnamed.CodeTextFormatter;
import unnamed.ItemViewHolder;

/**
 * 功能描述:活动列表的popup window弹窗，包含了可参与的优惠活动
 */
public class ScheduleActivitiesDetailPopupWindow extends OrderingBasePopupWindow {

    private Context context;
    private OnItemEventListener activityListener;
    /**
     * Public, and read by createAdapter each time it runs, so it must be set and non-null before
     * the adapter is built.
     */
    public List<SchedulePageNotifyBannerViewMo> promotionMos;

    public ScheduleActivitiesDetailPopupWindow(Activity context, List<SchedulePageNotifyBannerViewMo> promotionMos, PopupWindow.OnDismissListener dismissListener, OnItemEventListener activityListener) {
        super(context, dismissListener);
        this.needDivider = false;
        this.context = context;
        this.promotionMos = promotionMos;
        this.activityListener = activityListener;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // The order of adding sets the order on screen: the blank spacer first, then the header,
        // then the rows, each at view type 1 and unfocused.
        TopSpaceBlankItem fakeItem = new TopSpaceBlankItem("", 0, false);
        StickyListAdapter adapter = new StickyListAdapter(context);
        adapter.addItem(fakeItem);
        PromotionHeaderItem headerItem = new PromotionHeaderItem("可参加的特惠活动");
        adapter.addItem(headerItem);
        for (int i = 0; i < promotionMos.size(); i++) {
            ActivityItem item = new ActivityItem(promotionMos.get(i), 1, false);
            adapter.addItem(item);

        }
        return adapter;
    }

    //活动的item
    public class ActivityItem extends BaseCouponItem<SchedulePageNotifyBannerViewMo> implements View.OnClickListener {
        private View.OnClickListener clickListener;

        public ActivityItem(SchedulePageNotifyBannerViewMo data, int viewType, boolean focus) {
            super(data, viewType, focus);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_promotion_popupwindow_item;
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            // The item itself handles the click; it is assigned once and reused when the row is
            // bound again.
            if (this.clickListener == null) {
                this.clickListener = this;
            }
            holder.itemView.setOnClickListener(clickListener);
            TextView tv_tag = (TextView) holder.findViewById(R.id.activity_tag);
            TextView tv_tag_joined = (TextView) holder.findViewById(R.id.activity_tag_joined);
            TextView tv_activity_desc = (TextView) holder.findViewById(R.id.activity_des);
            TextView tv_activity_count = (TextView) holder.findViewById(R.id.activity_count);
            UIConstants.ScheduleActivityTagType currentTagType = UIConstants.ScheduleActivityTagType.getTagTypeByCode(data.type);
            // hasJoined is a boxed Boolean, so null is checked before comparing; null counts as
            // not joined and shows the coloured tag.
            if (data.hasJoined != null && data.hasJoined == true) {
                tv_tag.setVisibility(View.GONE);
                tv_tag_joined.setVisibility(View.VISIBLE);
            } else {
                tv_tag.setVisibility(View.VISIBLE);
                tv_tag_joined.setVisibility(View.GONE);
                tv_tag.setText(data.tag);
                // The tag background comes from the color_2 resource of the tag type that
                // data.type maps to.
                tv_tag.setBackgroundColor(context.getResources().getColor(currentTagType.color_2));
            }

            // Card, star and festival types join activityTag and title as "activityTag | title",
            // so tag "A" and title "B" give "A | B" through CodeTextFormatter. With only one of
            // them present, that one is shown; with neither, the text is left as it was.
            if (currentTagType.code == UIConstants.ScheduleActivityTagType.CARD.code || currentTagType.code == UIConstants.ScheduleActivityTagType.STAR.code
                    || currentTagType.code == UIConstants.ScheduleActivityTagType.FESTIVAL.code) {
                if (!TextUtils.isEmpty(data.activityTag) && !TextUtils.isEmpty(data.title)) {
                    StringBuilder coupleTag = new StringBuilder();
                    coupleTag.append(data.activityTag).append(" | ");
                    CodeTextFormatter.appendAndSetText(coupleTag, data.title, tv_activity_desc);
                } else if (!TextUtils.isEmpty(data.title)) {
                    //设置title
                    tv_activity_desc.setText(data.title);
                } else if(!TextUtils.isEmpty(data.activityTag)) {
                    tv_activity_desc.setText(data.activityTag);
                }
            } else {
                //设置title
                tv_activity_desc.setText(data.title);
            }
            //设置subTitle
            tv_activity_count.setText(data.subTitle);
        }

        @Override
        public void onClick(View v) {
            // Sends event type 0, target 0 and this row's banner data; with no listener the click
            // does nothing.
            if (activityListener != null && activityListener != null) {
                activityListener.onEvent(0, 0, data);
            }
        }


    }

    public class PromotionHeaderItem extends BaseCouponItem<String> {

        public PromotionHeaderItem(String data) {
            // Headers are built with view type 1 and focus true, unlike activity rows, which are
            // unfocused.
            super(data, 1, true);
        }

        @Override
        public int getLayoutId() {
            return R.layout.order_promotion_popupwindow_header_item;
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            // A null title leaves the header view unbound.
            if (data == null)
                return;
            TextView title = (TextView) holder.findViewById(R.id.ordering_item_header_title);
            title.setText(data);

        }
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected void setupView(View parent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration(Activity activity) {
        return null;
    }
}
