/*
 * List item for a schedule with no data: it shows the description string given as data and an
 * optional switch button. The constructor stores whether the button shows and its click listener.
 * On bind the item shows or hides the button and the two spacers to match, and uses the same
 * subtitle color in both cases.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.trade.R;

import unnamed.ResourceUtils;

public class FilmScheduleEmptyDataItem extends RecyclerExtDataItem implements ScheduleItemConstants {

    View.OnClickListener switchClickListener;
    boolean showSwitchButton;

    /**
     * desc becomes the item's data and is later cast to CharSequence for the description text.
     */
    public FilmScheduleEmptyDataItem(String desc, boolean showSwitchButton, View.OnClickListener switchClickListener) {
        super(desc, null);
        this.showSwitchButton = showSwitchButton;
        this.switchClickListener = switchClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_cinema_frag_schedule_error_page;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.descText.setText((CharSequence) data);
        viewHolder.switchBtn.setVisibility(showSwitchButton ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden; a null listener only clears any
        // earlier one.
        viewHolder.switchBtn.setOnClickListener(switchClickListener);
        // When the button shows, both spacers are hidden so the text and button sit closer.
        // Without the button, the spacers pad the text above and below.
        if (showSwitchButton) {
            viewHolder.descText.setTextColor(ResourceUtils.getColor(com.taobao.movie.android.trade.R.color.color_tpp_primary_subtitle));
            viewHolder.topSpace.setVisibility(View.GONE);
            viewHolder.bottomSpace.setVisibility(View.GONE);
        } else {
            viewHolder.descText.setTextColor(ResourceUtils.getColor(com.taobao.movie.android.trade.R.color.color_tpp_primary_subtitle));
            viewHolder.topSpace.setVisibility(View.VISIBLE);
            viewHolder.bottomSpace.setVisibility(View.VISIBLE);
        }
    }

    /**
     * emptyRootLayout is looked up but not read in onBindViewHolder; the public fields let other
     * code reach these views directly.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView descText;
        public Button switchBtn;
        public LinearLayout emptyRootLayout;
        public Space topSpace;
        public Space bottomSpace;

        public ViewHolder(View v) {
            super(v);
            descText = v.findViewById(R.id.schedule_err_desc);
            switchBtn = v.findViewById(R.id.switch_next_day);
            emptyRootLayout = v.findViewById(R.id.ll_empty_root);
            topSpace = v.findViewById(R.id.top_space);
            bottomSpace = v.findViewById(R.id.bottom_space);
        }
    }
}
