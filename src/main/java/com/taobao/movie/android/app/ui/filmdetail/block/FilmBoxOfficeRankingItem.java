/*
 * Renders a film's box-office block from data.boxOfficeData: today's ranking, the weekly box
 * office and the total box office. onBindViewHolder picks each figure's text and size from its
 * value. A click anywhere on the block sends one fixed event code through onEvent.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.text.DecimalFormat;

import unnamed.BaseScoreItem;

public class FilmBoxOfficeRankingItem extends BaseScoreItem<ShowMo,FilmBoxOfficeRankingItem.ViewHolder> implements View.OnClickListener {


    public FilmBoxOfficeRankingItem(ShowMo showMo) {
        super(showMo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_boxoffice_block;
    }

    @Override
    public int getBlockType() {
        return 22;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        // Binding is skipped entirely when data or boxOfficeData is missing or the data is
        // invalid.
        if(data==null||data.boxOfficeData==null||!isValid(data)) return;
        super.onBindViewHolder(viewHolder);
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.todayBoxOffice.getPaint().setFakeBoldText(true);
        // A sort of 0 shows the placeholder at 20dp, and a positive sort shows the rank at 25dp (3
        // gives "3"). A negative sort hides both the rank and its caption.
        if (data.boxOfficeData.sort == 0) {
            viewHolder.todayBoxOffice.setText("暂无");
            viewHolder.todayBoxOffice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            viewHolder.todayBoxOffice.setVisibility(View.VISIBLE);
            viewHolder.todayBoxOfficeMsg.setVisibility(View.VISIBLE);
        } else if (data.boxOfficeData.sort > 0) {
            viewHolder.todayBoxOffice.setText(data.boxOfficeData.sort + "");
            viewHolder.todayBoxOffice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
            viewHolder.todayBoxOffice.setVisibility(View.VISIBLE);
            viewHolder.todayBoxOfficeMsg.setVisibility(View.VISIBLE);
        } else if (data.boxOfficeData.sort < 0) {
            viewHolder.todayBoxOffice.setVisibility(View.GONE);
            viewHolder.todayBoxOfficeMsg.setVisibility(View.GONE);
        }

        // One formatter serves both amounts; applyPattern runs before each format because an
        // earlier branch may have left the "0.00" pattern in place.
        DecimalFormat df = new DecimalFormat(",###");
        // Zero or negative amounts show the placeholder at 20dp instead of a number.
        viewHolder.firstWeekend.getPaint().setFakeBoldText(true);
        //CHECKSTYLE:OFF
        if (data.boxOfficeData.weeklyBoxOffice / 100 <= 0) {
            viewHolder.firstWeekend.setText("暂无");
            viewHolder.firstWeekend.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        } else {
            // Amounts are shown divided by 10000: 25000 goes through ",###" and shows "2", while
            // 5000 goes through "0.00" and shows "0.50".
            if (data.boxOfficeData.weeklyBoxOffice >= 10000) {
                df.applyPattern(",###");
                viewHolder.firstWeekend.setText(df.format(data.boxOfficeData.weeklyBoxOffice / 10000));
            } else {
                df.applyPattern("0.00");
                viewHolder.firstWeekend.setText(df.format((float) data.boxOfficeData.weeklyBoxOffice * 1f / 10000f));
            }
            viewHolder.firstWeekend.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
        }
        viewHolder.totalBoxOffice.getPaint().setFakeBoldText(true);
        // The total uses the same placeholder rule, thresholds and formatting as the weekly
        // figure.
        if(data.boxOfficeData.totalBoxOffice/100 <=0){
            viewHolder.totalBoxOffice.setText("暂无");
            viewHolder.totalBoxOffice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        }else {
            if(data.boxOfficeData.totalBoxOffice>=10000){
                df.applyPattern(",###");
                viewHolder.totalBoxOffice.setText(df.format(data.boxOfficeData.totalBoxOffice/10000));
            }else {
                df.applyPattern("0.00");
                viewHolder.totalBoxOffice.setText(df.format((float)data.boxOfficeData.totalBoxOffice*1f/10000f));
            }
            viewHolder.totalBoxOffice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
        }
        //CHECKSTYLE:ON
    }

    @Override
    public void onClick(View v) {
        // The item view is the only view given this listener, so every click sends the same code.
        onEvent(16385);
    }

   /**
    * Holds the title and the four figure views found in the item layout.
    */
   public static class ViewHolder extends CustomRecyclerViewHolder {

        TextView title;
        TextView todayBoxOffice;
        TextView firstWeekend;
        TextView totalBoxOffice;
        TextView todayBoxOfficeMsg;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.film_detail_block_title);
            todayBoxOffice = (TextView) itemView.findViewById(R.id.today_boxoffice_ranking);
            firstWeekend = (TextView) itemView.findViewById(R.id.first_weekend_boxoffice);
            totalBoxOffice = (TextView) findViewById(R.id.total_boxoffice);
            todayBoxOfficeMsg = (TextView) findViewById(R.id.tv_today_box_office);
        }
    }
}
