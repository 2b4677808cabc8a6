/*
 * Fills the box office block of the film detail list. bindData casts the bound object to
 * FilmDetailBoxOfficeMo and writes today's ranking, the first-week figure and the total figure
 * into three text views. A missing figure gets placeholder text and a muted color. Any tap on the
 * block is reported as event 16385 through onEvent.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.FilmDetailBoxOfficeMo;

import java.text.DecimalFormat;

public class FilmBoxOfficeRankingBlock extends TbmovieBaseBlock implements View.OnClickListener{


    @Override
    protected void bindData(Object data) {
        bindBoxOffice((FilmDetailBoxOfficeMo)data);
    }

    @Override
    protected void bindViews(View view) {
        view.setOnClickListener(this);
    }

    /**
     * A null model returns early and leaves the views showing whatever they held before.
     */
    protected void bindBoxOffice(FilmDetailBoxOfficeMo boxOfficeMo){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (boxOfficeMo == null){
            return;
        } else {
            rootView.setOnClickListener(this);
            TextView todayBoxOffice = (TextView) findViewById2(R.id.today_boxoffice_ranking);
            // A sort of 0 shows the placeholder in the muted color. A positive sort shows the rank
            // number. A negative sort hides the ranking row's whole parent group.
            if (boxOfficeMo.sort == 0){//表示未进入榜单
                todayBoxOffice.setText("暂无");
                todayBoxOffice.setTextColor(rootView.getResources().getColor(R.color.common_text_color13));
                ((ViewGroup)todayBoxOffice.getParent()).setVisibility(View.VISIBLE);
            } else if (boxOfficeMo.sort > 0){
                todayBoxOffice.setText(""+boxOfficeMo.sort);
                todayBoxOffice.setTextColor(rootView.getResources().getColor(R.color.common_text_color10));
                ((ViewGroup)todayBoxOffice.getParent()).setVisibility(View.VISIBLE);
            } else if (boxOfficeMo.sort < 0){//进入未排序
                ((ViewGroup)todayBoxOffice.getParent()).setVisibility(View.GONE);
            }

            // One formatter is reused for both amounts, so each branch sets its own pattern before
            // formatting.
            DecimalFormat format = new DecimalFormat(",###");
            TextView firstWeekBoxOffice = (TextView) findViewById2(R.id.first_weekend_boxoffice);
            // Values under 100 divide to zero and show the placeholder. From 10000 up, the value
            // is integer-divided by 10000 and grouped, so 123456789 gives "12,345". Between 100
            // and 9999 it is shown as a two-decimal fraction of 10000, so 5000 gives "0.50".
            if(boxOfficeMo.weeklyBoxOffice / 100L <= 0L){
                firstWeekBoxOffice.setText("暂无");
                firstWeekBoxOffice.setTextColor(rootView.getResources().getColor(R.color.common_text_color13));
            } else {
                if (boxOfficeMo.weeklyBoxOffice >= 10000){
                    format.applyPattern(",###");
                    firstWeekBoxOffice.setText(format.format(boxOfficeMo.weeklyBoxOffice / 10000));
                } else {
                    format.applyPattern("0.00");
                    firstWeekBoxOffice.setText(format.format(1.0f * boxOfficeMo.weeklyBoxOffice / 10000));
                }
                firstWeekBoxOffice.setTextColor(rootView.getResources().getColor(R.color.common_text_color10));
            }


            TextView totalBoxOffice = (TextView) findViewById2(R.id.total_boxoffice);
            // Same thresholds as the first-week figure: 250000 shows "25" and 800 shows "0.08".
            if(boxOfficeMo.totalBoxOffice / 100L <= 0L){
                totalBoxOffice.setText("暂无");
                totalBoxOffice.setTextColor(rootView.getResources().getColor(R.color.common_text_color13));
            } else {
                if (boxOfficeMo.totalBoxOffice >= 10000){
                    format.applyPattern(",###");
                    totalBoxOffice.setText(format.format(boxOfficeMo.totalBoxOffice / 10000));
                } else {
                    format.applyPattern("0.00");
                    totalBoxOffice.setText(format.format(1.0f * boxOfficeMo.totalBoxOffice / 10000));
                }
                totalBoxOffice.setTextColor(rootView.getResources().getColor(R.color.common_text_color10));
            }

        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_boxoffice_block;
    }

    @Override
    public int getViewType() {
        return 9;
    }

    @Override
    public void onClick(View v) {
        // Only the event id is sent; the clicked view and the bound data are not passed.
        onEvent(16385);
    }
}
