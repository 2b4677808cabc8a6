/*
 * Date header for an upcoming-film list, showing the week text and month text that OscarBizUtil
 * derives from the ShowMo. onBindView writes both texts and caches them as a label, so getLabel
 * returns null until the first bind and the most recently bound value after that.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.widget.TextView;

import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

public class UpcomingStickItem extends ComboItem<ShowMo> {

    private String label;

    public UpcomingStickItem(ShowMo showMo, boolean isSticky) {
        super(showMo);


    }



    @Override
    protected void onBindView(ComboViewHolder viewHolder) {
        TextView tvWeek = (TextView) viewHolder.findViewById(R.id.tv_upcoming_sticky_item_week);
        String week= OscarBizUtil.getWeekText(data);
        tvWeek.setText(week);

        TextView tvMonth = (TextView) viewHolder.findViewById(R.id.tv_upcoming_sticky_item_month);
        String month= OscarBizUtil.getMonthText(data);
        tvMonth.setText(month);

        // The month comes first, joined to the week by one space.
        label=month+" "+week;
    }

    public String getLabel(){
        return label;
    }
    @Override
    public int getLayoutId() {
        return R.layout.film_upcoming_sticky_item;
    }
}
