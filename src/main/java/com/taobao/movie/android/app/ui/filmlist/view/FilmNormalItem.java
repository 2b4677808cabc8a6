/*
 * Now-playing film row that adds a star rating and a numeric score to the shared row. It has its
 * own layout and a holder with two extra views, and it fills them after the base bind.
 */
package com.taobao.movie.android.app.ui.filmlist.view;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.pnf.dex2jar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.text.DecimalFormat;

import unnamed.ShowUtils;

public class FilmNormalItem extends FilmBaseItem<FilmNormalItem.ViewHolder> {
    public FilmNormalItem(ShowMo data, EventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_frag_list_nowplaying_item;
    }

    @Override
    public void bind(ViewHolder holder) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        super.bind(holder);
        // This normalizes the value that super.bind has already normalized and stored, then
        // converts it to stars.
        data.remark = ShowUtils.normalizeRating(data.remark);
        holder.ratingBar.setRating(ShowUtils.ratingToStars(data.remark));
        holder.ratingBar.setVisibility(View.VISIBLE);

        // 评分
        if (data.remark == 0) {
            holder.remark.setText(R.string.no_remark);
        } else {
            DecimalFormat df = new DecimalFormat("0.0");
            holder.remark.setText(df.format(data.remark));
        }
        holder.remark.setVisibility(View.VISIBLE);
    }

    public static class ViewHolder extends FilmBaseItem.ViewHolder {
        public TextView remark;
        public RatingBar ratingBar;

        public ViewHolder(View itemView) {
            super(itemView);
            remark = (TextView) itemView.findViewById(R.id.remark);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rating_bar);
        }
    }
}
