/*
 * Fills one row of a film list from a ShowMo: poster, a title with the search keyword highlighted,
 * roles, countries, year, a score or want-count area and an action button. bindFilm reads
 * everything from the base item's data, cast to ShowMo, and rewrites the views on each bind
 * because rows are reused. Two separate DateUtils.isAfter checks of the open day against
 * TimeProvider.now() choose the score layout and, after soldType, the button label. The nested
 * ViewHolder looks up the views of the default_film_item layout once.
 */
package com.taobao.movie.android.app.oscar.ui.film.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.text.DecimalFormat;

import unnamed.BaseListItem;
import unnamed.TextHighlighter;
import unnamed.ShowRoleHelper;
import unnamed.CountFormatter;
import unnamed.DateUtils;
import unnamed.TimeProvider;

public class DefaultFilmViewHolder extends BaseListItem {
    /**
     * Passed to TextHighlighter together with the title, so the shown title marks this keyword.
     */
    public String keyword;
    /**
     * The same listener is put on the whole row and on the buy button, so it must tell them apart
     * by the view it receives.
     */
    View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder holderNew = (ViewHolder) holder;
        bindFilm(holderNew);
    }

    /**
     * Expects data to hold a ShowMo, because every field read below goes through that cast.
     */
    public void bindFilm(ViewHolder holder) {
        holder.itemView.setOnClickListener(clickListener);
        if (TextUtils.isEmpty(((ShowMo) data).poster)) {
            holder.draweeView.setImageURI("");
        } else {
            holder.draweeView.setUrl(((ShowMo) data).poster);
        }
        // showName wins and showNameEn is the fallback; the title is hidden only when both are
        // empty.
        if(TextUtils.isEmpty(((ShowMo) data).showName)){
            if(TextUtils.isEmpty(((ShowMo) data).showNameEn)){
                holder.filmTitle.setVisibility(View.GONE);
            }else{
                holder.filmTitle.setText(TextHighlighter.highlight(((ShowMo) data).showNameEn,keyword));
                holder.filmTitle.setVisibility(View.VISIBLE);
            }
        }else{
            holder.filmTitle.setText(TextHighlighter.highlight(((ShowMo) data).showName,keyword));
            holder.filmTitle.setVisibility(View.VISIBLE);
        }
        // parseRoles is called on the ShowMo before getRoleText reads it, and an empty role text
        // hides the role line.
        ShowRoleHelper.parseRoles((ShowMo) data);
        String role = ShowRoleHelper.getRoleText((ShowMo) data);
        if(!TextUtils.isEmpty(role)){
            holder.filmRole.setText(role);
            holder.filmRole.setVisibility(View.VISIBLE);
        }else{
            holder.filmRole.setVisibility(View.GONE);
        }


        if (TextUtils.isEmpty(((ShowMo) data).country)) {
            holder.filmCountry.setVisibility(View.GONE);
        } else {
            holder.filmCountry.setVisibility(View.VISIBLE);
            // A value such as "A,B" is shown as "A B".
            holder.filmCountry.setText(((ShowMo) data).country.replace(",", " "));
        }
        // A null open day gives an empty string, which hides the year view.
        String openDayStr = ((ShowMo) data).getOpenDay() == null? "": DateUtils.formatYear(((ShowMo) data).getOpenDay());
        if (TextUtils.isEmpty(openDayStr)) {
            holder.year.setVisibility(View.GONE);
        } else {
            holder.year.setVisibility(View.VISIBLE);
            holder.year.setText(openDayStr);
        }

        // Keeps one decimal place, so 7.56 shows as "7.6" and 8 as "8.0".
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        boolean isOpenDay = DateUtils.isAfter(((ShowMo) data).getOpenDay(), TimeProvider.now());
        if (isOpenDay) {
            holder.openDay.setVisibility(View.GONE);
            // In this branch a score wins over the want count. A non-null score shows the score
            // views and hides the want views even when the score is 0, and in that case the score
            // text is blank. The want count shows only when there is no score and favorCount is
            // above zero; otherwise all four views are hidden.
            if (((ShowMo) data).scoreAndFavor != null && ((ShowMo) data).scoreAndFavor.score != null && ((ShowMo) data).scoreAndFavor.score.score != null) {
                holder.showScoreTitle.setText(((ShowMo) data).scoreAndFavor.score.scoreName);
                if(((ShowMo) data).scoreAndFavor.score.score > 0){
                    holder.showScore.setText(decimalFormat.format(((ShowMo) data).scoreAndFavor.score.score));
                }else{
                    holder.showScore.setText("");
                }
                holder.showScoreTitle.setVisibility(View.VISIBLE);
                holder.showScore.setVisibility(View.VISIBLE);
                holder.wantcount.setVisibility(View.GONE);
                holder.tv_want_count_title.setVisibility(View.GONE);
            } else if (((ShowMo) data).scoreAndFavor != null && ((ShowMo) data).scoreAndFavor.favorCount != null && ((ShowMo) data).scoreAndFavor.favorCount > 0) {
                holder.wantcount.setVisibility(View.VISIBLE);
                holder.tv_want_count_title.setVisibility(View.VISIBLE);
                holder.wantcount.setText(CountFormatter.formatCount(((ShowMo) data).scoreAndFavor.favorCount));
                holder.showScore.setVisibility(View.GONE);
                holder.showScoreTitle.setVisibility(View.GONE);
            } else {
                holder.wantcount.setVisibility(View.GONE);
                holder.tv_want_count_title.setVisibility(View.GONE);
                holder.showScore.setVisibility(View.GONE);
                holder.showScoreTitle.setVisibility(View.GONE);
            }
        } else {
            // The openDay view is hidden here and in the other branch, so it is hidden on every
            // path through this method.
            holder.openDay.setVisibility(View.GONE);
            holder.wantcount.setVisibility(View.GONE);
            holder.tv_want_count_title.setVisibility(View.GONE);

            // In this branch both score views stay visible. Their text is set from
            // scoreAndFavor.score when it is non-null and cleared otherwise.
            holder.showScoreTitle.setVisibility(View.VISIBLE);
            holder.showScore.setVisibility(View.VISIBLE);

            // A missing score object blanks both texts, while a null or non-positive score value
            // blanks only the number and keeps scoreName.
            if (((ShowMo) data).scoreAndFavor != null && ((ShowMo) data).scoreAndFavor.score != null) {
                if(((ShowMo) data).scoreAndFavor.score.score != null && ((ShowMo) data).scoreAndFavor.score.score > 0){
                    holder.showScore.setText(decimalFormat.format(((ShowMo) data).scoreAndFavor.score.score));
                }else {
                    holder.showScore.setText("");
                }
                holder.showScoreTitle.setText(((ShowMo) data).scoreAndFavor.score.scoreName);
            } else {
                holder.showScore.setText("");
                holder.showScoreTitle.setText("");
            }
        }

        // The button is chosen in order: soldType PRE, then NORMAL, then the open-day check. A
        // film matching none of these has no button, and every visible button uses clickListener.
        if ("PRE".equals(((ShowMo) data).soldType)) {
            holder.buyBtn.setOnClickListener(clickListener);
            holder.buyBtn.setText("预售");
            ButtonStyleHelper.a(holder.buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE);
            holder.buyBtn.setVisibility(View.VISIBLE);
        } else if ("NORMAL".equals(((ShowMo) data).soldType)) {
            holder.buyBtn.setOnClickListener(clickListener);
            holder.buyBtn.setText("购票");
            ButtonStyleHelper.a(holder.buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_BUY);
            holder.buyBtn.setVisibility(View.VISIBLE);
        }else if (DateUtils.isAfter(((ShowMo) data).getOpenDay(), TimeProvider.now())) {
                holder.buyBtn.setOnClickListener(clickListener);
                // isWant picks between the done and not-yet labels and their styles.
                if (((ShowMo) data).isWant) {
                    holder.buyBtn.setText("已想看");
                    ButtonStyleHelper.a(holder.buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_WANT_DONE);

                } else {
                    holder.buyBtn.setText("想看");
                    ButtonStyleHelper.a(holder.buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_WANT);

                }
                holder.buyBtn.setVisibility(View.VISIBLE);

        }else{
            holder.buyBtn.setVisibility(View.GONE);
        }
    }
    /**
     * Holds the views of one row, looked up once by id so that binding does not search the layout
     * again.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        TextView wantcount;
        TextView tv_want_count_title;
        SimpleDraweeView draweeView;
        TextView filmTitle;
        TextView filmRole;
        TextView filmCountry;
        TextView year;
        TextView showScoreTitle;
        TextView showScore;
        Button buyBtn;
        TextView openDay;

        public ViewHolder(View itemView) {
            super(itemView);
            wantcount = (TextView) itemView.findViewById(R.id.wantcount);
            tv_want_count_title = (TextView) itemView.findViewById(R.id.tv_want_count_title);
            draweeView = (SimpleDraweeView) itemView.findViewById(R.id.film_poster);
            filmTitle = (TextView) itemView.findViewById(R.id.film_title);
            filmRole = (TextView) itemView.findViewById(R.id.film_role);
            filmCountry = (TextView) itemView.findViewById(R.id.country);
            year = (TextView) itemView.findViewById(R.id.film_year);
            showScoreTitle = (TextView) itemView.findViewById(R.id.remark_title);
            showScore = (TextView) itemView.findViewById(R.id.remark);
            buyBtn = (Button) itemView.findViewById(R.id.btn_buy);
            openDay = (TextView) itemView.findViewById(R.id.openday);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout whose ids the ViewHolder constructor looks up.
        return R.layout.default_film_item;
    }

    protected DefaultFilmViewHolder() {
        super(null);
    }
}
