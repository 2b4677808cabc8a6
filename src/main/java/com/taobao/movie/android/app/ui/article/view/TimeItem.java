/*
 * List row for a date that shows the day of the month and a Chinese month name followed by 月; both
 * text views are hidden when hideDate is true.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.TextViewHelper;

public class TimeItem extends RecyclerDataItem {

    /**
     * Indexed by the month number minus one, so month 03 maps to index 2.
     */
    public static final String[] MONTH_NAMES = new String[]{"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
    boolean hideDate = true;

    public TimeItem(Date data, boolean hideDate) {
        super(data);
        this.hideDate = hideDate;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_time_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.date.setVisibility(hideDate ? View.GONE : View.VISIBLE);
        viewHolder.dateMonth.setVisibility(hideDate ? View.GONE : View.VISIBLE);
        // Both text views are filled even when hidden, so the texts are correct if the same holder
        // is bound later with hideDate false.
        Date date = (Date) getData();
        SimpleDateFormat sdf = DateUtils.getSimpleDateFormat("dd");
        viewHolder.date.setText(sdf.format(date));
        SimpleDateFormat mSdf = DateUtils.getSimpleDateFormat("MM");
        String month = mSdf.format(date);
        // If the parse or the array lookup throws, month keeps its two-digit form, e.g. 03, and 月
        // is still appended.
        try {
            month = MONTH_NAMES[Integer.parseInt(month) - 1];
        } catch (Exception e) {

        }
        TextViewHelper.setTextConcat(month,"月",viewHolder.dateMonth);
    }

    /**
     * onBindViewHolder casts its holder to this type, so rows of this layout must be created with
     * this holder; the two text views are looked up once here.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public TextView date;
        public TextView dateMonth;

        public ViewHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.date);
            dateMonth = itemView.findViewById(R.id.date_month);
        }
    }
}
