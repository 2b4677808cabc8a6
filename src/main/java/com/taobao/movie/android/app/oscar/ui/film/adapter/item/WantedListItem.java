/*
 * Binds one show record to a list card in a sticky recycler list, and sends taps either to the
 * film detail screen or to a cinema list. The constructor stores the activity as the context.
 * renderContent uses that context for resources, strings and navigation, and openFilmDetail uses
 * it for click tracking. renderContent looks up and sets every view again on each call. Which rows
 * are visible depends on the bound data, and mainly on whether the opening day falls after the
 * current server time.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.enums.SupportType;
import com.taobao.movie.appinfo.util.DateUtil;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;
import com.taobao.movie.shawshank.time.ServerTime;

import java.text.DecimalFormat;

public class WantedListItem extends StickyItem<ShowMo> {

    /**
     * Set from the activity passed to the constructor, and read by both the render code and the
     * click handlers.
     */
    Context context;

    public WantedListItem(ShowMo data, int position, boolean sticky, @NonNull BaseActivity activity) {
        super(data, position, sticky);
        context = activity;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.wanted_list_item;
    }

    /**
     * Puts the whole ShowMo into the bundle as a serializable extra under "KEY_SHOW_MO" and starts
     * the detail activity from the clicked view's context. It then logs a button-click event, but
     * only while the stored context is a BaseActivity, as the constructor's argument is.
     */
    protected void openFilmDetail(View view, ShowMo data) {
        Intent intent = new Intent(view.getContext(),
                FilmDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SHOW_MO", data);
        intent.putExtras(bundle);
        view.getContext().startActivity(intent);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).onUTButtonClick("Want_Watch_Item");
        }
    }

    @Override
    protected void renderContent(ComboViewHolder holder) {
        ViewGroup rootView = (ViewGroup) holder.findViewById(R.id.wanted_list_root);
        SimpleDraweeView filmImage = (SimpleDraweeView) holder.findViewById(R.id.pic_poster);
        filmImage.setLoadImageSize(R.style.FilmImageSize);
        TextView name = (TextView) holder.findViewById(R.id.name);
        TextView wantCountText = (TextView) holder.findViewById(R.id.want_count);
        TextView date = (TextView) holder.findViewById(R.id.play_date);
        TextView price = (TextView) holder.findViewById(R.id.director);
        TextView userComment = (TextView) holder.findViewById(R.id.film_want_comment);
        TextView buyOperation = (TextView) holder.findViewById(R.id.buy_btn);
        View ratingContainer = holder.findViewById(R.id.rating_container);
        RatingBar ratingBar = (RatingBar) holder.findViewById(R.id.rating_bar);
        TextView remark = (TextView) holder.findViewById(R.id.remark);
        // An empty poster sets an empty URI instead of loading a URL, so the image view is cleared
        // rather than left untouched.
        if (TextUtils.isEmpty(data.poster)) {
            filmImage.setImageURI("");
        } else {
            filmImage.setUrl(data.poster);
        }
        name.setText(data.showName);
        // Prefers the ready-made openTime string and otherwise formats the open day. A non-empty
        // country is added after two spaces, so "D" with country "X" becomes "D  在X", and "上映" is
        // appended when the text is shown.
        String playTime;
        if(!TextUtils.isEmpty(data.openTime)){
            playTime = data.openTime;
        }else{
            playTime=OscarBizUtil.formatDate(data.getOpenDay());
        }
        if(!TextUtils.isEmpty(data.openCountry)){
            playTime=playTime+"  "+"在"+data.openCountry;
        }
        if(!TextUtils.isEmpty(playTime)){
            date.setVisibility(View.VISIBLE);
            date.setText(playTime+"上映");
        }else{
            date.setVisibility(View.GONE);
        }
        // A non-empty user comment takes the place of both the price and the date rows, and all
        // whitespace is removed from it. Without a comment, the price is shown and the date
        // follows the same rule as above.
        if (data.userComment != null && !TextUtils.isEmpty(data.userComment.content)) {
            userComment.setVisibility(View.VISIBLE);
            price.setVisibility(View.GONE);
            date.setVisibility(View.GONE);
            userComment.setText(data.userComment.content.replaceAll("\\s+", ""));
        } else {
            userComment.setVisibility(View.GONE);
            price.setVisibility(View.VISIBLE);
            date.setVisibility(TextUtils.isEmpty(playTime) ? View.GONE : View.VISIBLE);
            price.setText(OscarBizUtil.formatTradePrice(data));
        }
        // click listeners
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilmDetail(v, data);
            }
        });

        // A positive normalized score shows stars, the normal bar drawable and one decimal place,
        // so 7.96 is shown as "8.0". A score of zero or below shows the grey bar and the no-remark
        // string.
        double rate = OscarBizUtil.normalizeScore(data.remark);
        if (rate > 0) {
            ratingBar.setRating(OscarBizUtil.ratingToStars(rate));
            Drawable progressDrawable = context.getResources().getDrawable(R.drawable.common_score_ratinbar);
            ratingBar.setProgressDrawable(WidgetHelper.getProgressBarDrawable(progressDrawable, false));
            remark.setText(new DecimalFormat("0.0").format(rate));
        } else {
            Drawable gray = context.getResources().getDrawable(R.drawable.common_score_ratinbar_grey);
            ratingBar.setProgressDrawable(WidgetHelper.getProgressBarDrawable(gray, false));
            remark.setText(context.getString(R.string.no_remark));
        }
        // The text is set only when the count is positive; at zero the view keeps its old text,
        // but both branches below hide it in that case.
        if(data.wantCount > 0){
            wantCountText.setText(data.wantCount + "人想看");
        }
        // For an upcoming show, seat-supporting entries get a "预售" button and the rating is
        // hidden. For a released show, they get a "购票" button with a different text color, and the
        // want count is hidden. In both cases, shows that do not support seats hide the button.
        if (DateUtil.isAfterDay(data.getOpenDay(), ServerTime.getCurrentTime())) {
            if(data.supportType != null && data.supportType == SupportType.SEAT){
                buyOperation.setVisibility(View.VISIBLE);
                buyOperation.setText("预售");
                WidgetHelper.setTextViewBackgroundAndTextColor(buyOperation, context.getResources().getColor(R.color.common_text_color2), false);
            }else{
                buyOperation.setVisibility(View.GONE);
            }
            ratingContainer.setVisibility(View.GONE);
            if(data.wantCount > 0){
                wantCountText.setVisibility(View.VISIBLE);
            }else{
                wantCountText.setVisibility(View.GONE);
            }
        } else {
            if(data.supportType != null && data.supportType == SupportType.SEAT){
                buyOperation.setVisibility(View.VISIBLE);
                buyOperation.setText("购票");
                WidgetHelper.setTextViewBackgroundAndTextColor(buyOperation, context.getResources().getColor(R.color.common_text_color1), false);
            }else{
                buyOperation.setVisibility(View.GONE);
            }
            wantCountText.setVisibility(View.GONE);
            ratingContainer.setVisibility(View.VISIBLE);
        }
        // Opens the "cinemalist" route with the movie id and show name. The listener is attached
        // even when the button is hidden.
        buyOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_MOVIE_ID", data.id);
                bundle.putString("showname", data.showName);
                MovieNavigator.gotoActionNoFlags(context, "cinemalist", bundle);
            }
        });
    }
}
