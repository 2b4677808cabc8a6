/*
 * Pre-sale film row that adds an opening date and a want-to-see count to the shared row. bind runs
 * the base binding first. It then takes the date from openTime when that is a date string,
 * otherwise from getOpenDay, and hides the date when neither exists. The date and the count share
 * one divider, and the count step runs last, so its result decides whether the divider shows.
 */
package com.taobao.movie.android.app.ui.filmlist.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import unnamed.CinemaUtils;
import unnamed.DateUtils;
import unnamed.MovieSdk;

public class FilmPresaleItem extends FilmBaseItem<FilmPresaleItem.ViewHolder> {

    public FilmPresaleItem(ShowMo data, EventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_frag_list_nowplaying_presale_item;
    }

    @Override
    public void bind(ViewHolder holder) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        super.bind(holder);

        // openTime takes precedence over getOpenDay, and both are formatted relative to the
        // current time.
        if (!TextUtils.isEmpty(data.openTime) && DateUtils.isDateString(data.openTime)) {
            String dateStr = CinemaUtils.formatShowDate(System.currentTimeMillis(), data.openTime);
            holder.date.setText(dateStr);
            holder.date.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else if (data.getOpenDay() != null) {
            // The day object is first turned into a string, so it goes through the same formatter
            // as openTime.
            String dateStr = CinemaUtils.formatShowDate(System.currentTimeMillis(), DateUtils.formatDate(data.getOpenDay()));
            holder.date.setText(dateStr);
            holder.date.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.date.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }

        // A count of 1200 shows "1200人想看". Zero or a negative count hides the count.
        if (data.wantCount > 0) {
            holder.wantCount.setText(data.wantCount + "人想看");
            holder.wantCount.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden, so a reused row does not keep an old count.
            holder.wantCount.setText("");
            holder.wantCount.setVisibility(View.GONE);
            // This overrides the divider state set by the date step, so a film with a date but no
            // count ends with the divider hidden.
            holder.divider.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends FilmBaseItem.ViewHolder {
        public TextView date;
        public TextView wantCount;
        public View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.date);
            wantCount = (TextView) itemView.findViewById(R.id.wantcount);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
