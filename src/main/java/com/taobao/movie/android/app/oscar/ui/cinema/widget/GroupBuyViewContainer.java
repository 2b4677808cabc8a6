/*
 * Lists a cinema's group-buy offers as fixed-height rows in a vertical container, hiding itself
 * when there are none. setGroupBuyItems rebuilds all rows at once through an inner BaseAdapter
 * used only as a row factory, not attached to any list view. Each row shows a sale tag and the
 * price followed by the title; a click on the row or the tag logs the click with the cinema id and
 * item id, then opens the item's H5 URL.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.schedule.model.GroupBuyItemMo;
import com.taobao.movie.android.utils.WidgetUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil4;
import unnamed.ScoreUtil;
import unnamed.TrackLogger;

public class GroupBuyViewContainer extends LinearLayout {

    private LinearLayout groupBuyViewContainer;
    /**
     * Replaced on every setGroupBuyItems call; getView reads the cinemaId stored beside it when a
     * row is clicked.
     */
    private GroupBugItemAdapter groupBuyAdapter;
    private String cinemaId;
    private Context context;

    public GroupBuyViewContainer(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.schedule_group_buy_view_container, this);
        groupBuyViewContainer = findViewById(R.id.schedule_group_buy_container);
    }

    public GroupBuyViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.schedule_group_buy_view_container, this);
        groupBuyViewContainer = findViewById(R.id.schedule_group_buy_container);
    }

    /**
     * Logs the click before navigating, using the cinemaId from the most recent setGroupBuyItems
     * call.
     */
    public void gotoGroupBuyH5Page(GroupBuyItemMo item) {
        TrackLogger.trackGroupbuyClick(cinemaId, item.auctionId);
        MovieNavigator.handleUrlWithFlag(context, item.h5Url, false);
    }

    /**
     * A null or empty list hides the container without removing rows added by an earlier call.
     */
    public void setGroupBuyItems(String cinemaId, List<GroupBuyItemMo> list) {
        groupBuyAdapter = new GroupBugItemAdapter(list);
        this.cinemaId = cinemaId;
        if (list != null && list.size() >= 1) {
            setVisibility(View.VISIBLE);
            // Clears the rows of an earlier call, so repeated calls replace the offers instead of
            // appending them.
            groupBuyViewContainer.removeAllViews();
            for (int i = 0; i < groupBuyAdapter.getCount(); i++) {
                // getView is passed a null convertView, so each row is inflated fresh and given a
                // fixed height of 71dp.
                groupBuyViewContainer.addView(groupBuyAdapter.getView(i, null, null), new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, (int) DensityUtil4.dip2px(71)));
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Holds the offer list handed in by setGroupBuyItems and turns each offer into a bound row
     * view.
     */
    public class GroupBugItemAdapter extends BaseAdapter {
        private List<GroupBuyItemMo> groupItems = new ArrayList<GroupBuyItemMo>();

        public GroupBugItemAdapter(List<GroupBuyItemMo> groupItems) {
            this.groupItems = groupItems;
        }

        @Override
        public int getCount() {
            return groupItems.size();
        }

        @Override
        public GroupBuyItemMo getItem(int position) {
            return groupItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a row only when none is passed in; an existing view is rebound with this
            // position's data.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.schedule_group_buy_item, null);
            }

            TextView groupBuySaleTag = convertView.findViewById(R.id.group_buy_sale_tag);
            final GroupBuyItemMo item = getItem(position);

            StringBuffer stringBuffer = new StringBuffer();
            // Row text is the price cast to int and passed through ScoreUtil.formatRatio, then
            // three spaces, then the title.
            stringBuffer.append(ScoreUtil.formatRatio((int) item.price)).append("   " + item.title);

            TextView groupBuyTag = convertView.findViewById(R.id.group_buy_title);
            groupBuyTag.setText(stringBuffer.toString());
            groupBuySaleTag.setText("团购");

            WidgetHelper.setTextViewBackgroundAndTextColor(groupBuySaleTag, WidgetHelper.COLLOR_GROUP_BUY_BTN);
            // The last row gets a different selector background than the rows above it.
            if (position == groupItems.size() - 1) {
                WidgetUtil.setBackgroundOnMainThread(convertView, getResources().getDrawable(R.drawable.list_selector));
            } else {
                WidgetUtil.setBackgroundOnMainThread(convertView,
                        getResources().getDrawable(R.drawable.list_selector_white_bg));
            }

            // The tag and the whole row open the same page, so the tag stays clickable even if it
            // consumes its own touch.
            groupBuySaleTag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoGroupBuyH5Page(item);
                }
            });

            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    gotoGroupBuyH5Page(item);
                }
            });

            return convertView;
        }

    }
}
