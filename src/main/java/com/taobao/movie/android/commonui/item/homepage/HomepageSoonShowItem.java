/*
 * Binds one upcoming-show card of a homepage list from a ShowMo: poster, name, corner marks, a
 * formatted opening date, and one bottom label chosen from a special title, a score or a
 * want-to-see count. bindView decides which label applies and hands off to showScore,
 * showWantCount or showSpecialTitle. Those three fetch the holder again through getViewHolder and
 * set the visibility of every bottom view themselves. formatOpenTime turns the show's date string
 * into compact Chinese text. Exposure and click tracking both use the item's index among items of
 * its type, and a tap is forwarded as event 134.
 */
package com.taobao.movie.android.commonui.item.homepage;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.BaseListItem;
import unnamed.ClickListener;
import unnamed.CommonUtil;
import unnamed.DateUtil;
import unnamed.ScoreUtil;
import unnamed.TimeUtils;
import unnamed.TrackUtil;

public class HomepageSoonShowItem extends BaseListItem<ShowMo> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindView((ViewHolder) holder);
    }

    public HomepageSoonShowItem(ShowMo data, ItemEventListener itemEventListener) {
        super(data, itemEventListener);
    }

    /**
     * Every view's visibility is set on each bind, in both branches, because RecyclerView reuses
     * holders and a view hidden for one show would otherwise stay hidden for the next.
     */
    public void bindView(ViewHolder holder ) {
        holder.showPoster.setUrl(data.poster);
        if (TextUtils.isEmpty(data.showMark)) {
            holder.showMark.setVisibility(View.GONE);
        } else {
            holder.showMark.setVisibility(View.VISIBLE);
            holder.showMark.setText(data.showMark);
        }
        // The pre-schedule mark and the IFun mark never show together: the mark shows when
        // preScheduleDates has entries, and the IFun mark needs hasIFun with no pre-schedule
        // dates.
        holder.showPreScheduleMark.setVisibility(CommonUtil.isEmpty(data.preScheduleDates) ? View.GONE : View.VISIBLE);
        holder.showIfun.setVisibility(data.hasIFun && CommonUtil.isEmpty(data.preScheduleDates) ? View.VISIBLE : View.GONE);
        holder.showName.setText(data.showName);
        // A special title wins only when the show is flagged for special reminding and the title
        // text is non-empty; otherwise the choice depends on whether the open day is still after
        // the current time.
        if (data.isSpecialRemind() && !TextUtils.isEmpty(data.specialTitle)) {
            showSpecialTitle(data.specialTitle);
        } else if (DateUtil.isAfter(data.getOpenDay(), TimeUtils.getCurrentTime())) {
            // 未上映：优先显示评分，其次显示想看人数
            if (data.scoreAndFavor != null && data.scoreAndFavor.score != null &&
                    data.scoreAndFavor.score.score != null && data.scoreAndFavor.score.score > 0) {
                this.showScore(data.scoreAndFavor.score.score, data.scoreAndFavor.score.scoreName);
            } else if (data.scoreAndFavor != null && data.scoreAndFavor.favorCount != null && data.scoreAndFavor.favorCount
                    > 0) {
                this.showWantCount(data.scoreAndFavor.favorCount);
            } else {
                // With neither a positive score nor a positive favor count, showWantCount(0) hides
                // the whole bottom strip.
                this.showWantCount(0);
            }
        } else {
            // 非预售显示评分
            if (data.scoreAndFavor != null && data.scoreAndFavor.score != null) {
                if (data.scoreAndFavor.score.score != null && data.scoreAndFavor.score.score > 0) {
                    this.showScore(data.scoreAndFavor.score.score, data.scoreAndFavor.score.scoreName);
                } else {
                    // A released show with a score object but no positive score still shows its
                    // score name; passing 0.0 makes showScore hide the number.
                    this.showScore(0.0, data.scoreAndFavor.score.scoreName);
                }
            } else {
                // Without any score object the bottom strip is hidden through showWantCount(0),
                // and any favor count is ignored for a released show.
                this.showWantCount(0);
            }
        }

        holder.showOpenTime.setText(formatOpenTime(data));

        // The exposure key is 'soonshow.' plus the type index, e.g. 'soonshow.2' when
        // getIndexOfType returns 2.
        TrackUtil.trackExposure(holder.itemView,"soonshow." + getIndexOfType());
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View view) {
                // Click tracking passes alternating key/value strings: the show id and the same
                // type index used for exposure.
                TrackUtil.trackClick("SoonShowClick", new String[]{"showId", data.id, "index", "" + getIndexOfType()});
                onEvent(134);
            }
        });
    }

    /**
     * Prefers openTime and falls back to openDay when openTime is empty. A full date gives
     * '[yy年]<month>月<day>日', a month-only value gives '[yy年]<month>月待定', and anything else gives
     * an empty string; null is returned when the split yields too few parts.
     */
    public String formatOpenTime(ShowMo showMo){
        String openTime;
        if (!TextUtils.isEmpty(showMo.openTime)){
            openTime = showMo.openTime;
        } else {
            openTime = showMo.openDay;
        }
        StringBuilder timeBuilder = new StringBuilder();
        // A full date must pass DateUtil.isDateFormat and have at least 10 characters before it is
        // split on '-'.
        if (DateUtil.isDateFormat(openTime) && (openTime).length() >= 10) {
            String[]timeArray = (openTime).split("-");
            if (timeArray.length < 3) {
                return null;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(TimeUtils.getCurrentTime()));
            int year = calendar.get(Calendar.YEAR);
            // The year is shown only when it differs from the current year, compared as text.
            // substring(2, 4) keeps the third and fourth characters, so a four-digit year
            // collapses to its last two digits.
            if (!TextUtils.equals(timeArray[0], year + "")) {
                timeBuilder.append(timeArray[0].substring(2, 4)).append("年");
            }
            timeBuilder.append(showMo.getNoZeroPrefix(timeArray[1])).append("月");
            // A day part longer than two characters carries a time, as in 'dd HH:mm', so only the
            // text before the first space is kept.
            if (timeArray[2].length() > 2) {
                timeBuilder.append(showMo.getNoZeroPrefix(timeArray[2].split(" ")[0]));
            } else {
                timeBuilder.append(showMo.getNoZeroPrefix(timeArray[2]));
            }
            timeBuilder.append("日");
        } else if (DateUtil.isMonthFormat(openTime)){
            // Month-only values shorter than 7 characters, which is the length of 'yyyy-MM', yield
            // an empty string before any splitting.
            if ((openTime).length() < 7) {
                return "";
            }

            String[]timeArray = (openTime).split("-");
            if (timeArray.length < 2) {
                return null;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(TimeUtils.getCurrentTime()));
            int year = calendar.get(Calendar.YEAR);
            if (!TextUtils.equals(timeArray[0], year + "")) {
                timeBuilder.append(timeArray[0].substring(2, 4)).append("年");
            }
            // The day is unknown here, so the month is followed by '待定' and the method returns at
            // once.
            timeBuilder.append(showMo.getNoZeroPrefix(timeArray[1])).append("月").append("待定");
            return timeBuilder.toString();
        }else{
            return "";
        }
        return timeBuilder.toString();
    }



    /**
     * 评分，不大于0时只显示评分名
     * @param score
     * @param scoreName
     */
    public void showScore(double score,String scoreName){
        // Uses the holder from getViewHolder rather than a parameter; with no holder the call does
        // nothing.
        ViewHolder holder = (ViewHolder) getViewHolder();
        if (null == holder){
            return;
        }
        // Both branches hide the want-count text and show the bottom background and the remark
        // container; only the visibility of the number differs.
        if (score > 0){
            holder.showWantCount.setVisibility(View.GONE);
            holder.bottomBg.setVisibility(View.VISIBLE);
            holder.remarkContainer.setVisibility(View.VISIBLE);
            holder.showRemarkOnesPlace.setVisibility(View.VISIBLE);
            holder.showRemarkTitle.setVisibility(View.VISIBLE);
            // The score goes through ScoreUtil.roundScore and is then printed with exactly one
            // decimal, so a rounded score of 8 appears as '8.0'.
            holder.showRemarkOnesPlace.setText(new DecimalFormat("0.0").format(ScoreUtil.roundScore(score)));
            holder.showRemarkTitle.setText(scoreName);
        } else {
            holder.showWantCount.setVisibility(View.GONE);
            holder.bottomBg.setVisibility(View.VISIBLE);
            holder.remarkContainer.setVisibility(View.VISIBLE);
            holder.showRemarkOnesPlace.setVisibility(View.GONE);
            holder.showRemarkTitle.setVisibility(View.VISIBLE);
            // The number is also cleared so a recycled view carries no old score.
            holder.showRemarkOnesPlace.setText("");
            holder.showRemarkTitle.setText(scoreName);
        }
    }

    /**
     * 想看人数， 0不显示
     * @param wantCount
     */
    public void showWantCount(int wantCount){
        ViewHolder holder =(ViewHolder) getViewHolder();
        if (null == holder){
            return;
        }
        // Score views are hidden first, so whichever branch follows, only the want count can
        // occupy the bottom strip.
        holder.remarkContainer.setVisibility(View.GONE);
        holder.showRemarkOnesPlace.setVisibility(View.GONE);
        holder.showRemarkTitle.setVisibility(View.GONE);
        if (wantCount > 0){
            holder.bottomBg.setVisibility(View.VISIBLE);
            holder.showWantCount.setVisibility(View.VISIBLE);
            // The text is the count formatted by CommonUtil.formatCount, a space, then the
            // localized want_title string.
            holder.showWantCount.setText(CommonUtil.formatCount((wantCount)) + " " + holder.itemView.getResources().getString(R.string.want_title));
        } else {
            holder.showWantCount.setVisibility(View.GONE);
            // A zero or negative count hides the bottom background too, leaving the card without a
            // bottom strip.
            holder.bottomBg.setVisibility(View.GONE);
        }
    }

    public void showSpecialTitle(String specialTitle){
        ViewHolder holder =(ViewHolder) getViewHolder();
        if (null == holder){
            return;
        }

        // The special title reuses the want-count TextView, so the score views are hidden exactly
        // as in showWantCount.
        holder.remarkContainer.setVisibility(View.GONE);
        holder.showRemarkOnesPlace.setVisibility(View.GONE);
        holder.showRemarkTitle.setVisibility(View.GONE);

        holder.bottomBg.setVisibility(View.VISIBLE);
        holder.showWantCount.setVisibility(View.VISIBLE);
        holder.showWantCount.setText(specialTitle);
    }


    @Override
    public int getLayoutId() {
        // This is the layout resource for the item; it must contain every id that ViewHolder looks
        // up.
        return R.layout.oscar_homepage_soon_show_item;
    }


    /**
     * Looks up every child view once in the constructor, so binding only has to set data.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public SimpleDraweeView showPoster;
        public TextView showMark;
        public TextView showPreScheduleMark;
        public TextView showName;
        public TextView showOpenTime;
        public TextView showIfun;
        public TextView showWantCount;
        public View bottomBg;
        public View remarkContainer;
        public TextView showRemarkOnesPlace;
        public TextView showRemarkTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            showPoster = (SimpleDraweeView) itemView.findViewById(R.id.sv_homepage_show_image);
            showMark = (TextView) itemView.findViewById(R.id.tv_homepage_show_mark);
            showPreScheduleMark = (TextView) itemView.findViewById(R.id.tv_homepage_show_preschedule_mark);
            remarkContainer = itemView.findViewById(R.id.tv_homepage_show_remark_container);
            bottomBg = itemView.findViewById(R.id.tv_homepage_show_bottom_bg);
            showRemarkOnesPlace = (TextView) itemView.findViewById(R.id.tv_homepage_show_remark_ones_place);
            showRemarkTitle = (TextView) itemView.findViewById(R.id.tv_homepage_show_remark_title);
            showWantCount = (TextView) itemView.findViewById(R.id.tv_homepage_show_want_count);
            showName = (TextView) itemView.findViewById(R.id.tv_homepage_show_name);
            showOpenTime = (TextView) itemView.findViewById(R.id.tv_homepage_show_open_time);
            showIfun = (TextView) itemView.findViewById(R.id.tv_homepage_show_ifun);
        }
    }
}
