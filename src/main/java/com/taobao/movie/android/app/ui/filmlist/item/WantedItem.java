/*
 * Binds one ShowMo film record into a list row: poster, name, an open-time or user-comment line, a
 * remark, a want count and a buy button. It then routes taps on the row to the item's event
 * handling. The list framework calls onBindViewHolder, which hands off to bindViews. bindViews
 * reads the inherited data field on every bind and sets visibility on both branches of each check,
 * so a recycled holder is fully overwritten. Taps give event code 1 for the buy button and 2 for
 * the row, and a long press dispatches code 3 with this item.
 */
package com.taobao.movie.android.app.ui.filmlist.item;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.oscar.ui.util.OscarUtil;
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.appinfo.util.DateUtil;
import com.taobao.movie.shawshank.time.ServerTime;

public class WantedItem extends RecyclerExtDataItem<CustomRecyclerViewHolder, ShowMo> implements View.OnClickListener, View.OnLongClickListener {

    @Override
    public void onBindViewHolder(CustomRecyclerViewHolder holder) {
        bindViews(holder);
    }

    public WantedItem(ShowMo data, OnItemEventListener eventListener) {
        super(data, eventListener);
        enabled = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wanted_list_item;
    }

    public void bindViews(CustomRecyclerViewHolder holder) {
        // Get all views
        View view = holder.itemView;
        Resources resources = view.getResources();

        SimpleDraweeView sdvMovieImage = (SimpleDraweeView) holder.findViewById(R.id.pic_poster);
        sdvMovieImage.setLoadImageSize(R.style.FilmImageSize);
        TextView nameText = (TextView) holder.findViewById(R.id.name);
        TextView wantText = (TextView) holder.findViewById(R.id.tv_want_count);
        TextView openTimeText = (TextView) holder.findViewById(R.id.play_date);
        TextView directorText = (TextView) holder.findViewById(R.id.director);
        TextView filmWantCommentText = (TextView) holder.findViewById(R.id.film_want_comment);
        TextView itemBuy = (TextView) holder.findViewById(R.id.buy_btn);
        View ratingContainer = holder.findViewById(R.id.rating_container);
        View wantContainer = holder.findViewById(R.id.want_container);
        TextView tvRemarkTitle = (TextView) holder.findViewById(R.id.tv_remark_title);
        TextView tvRemark = (TextView) holder.findViewById(R.id.tv_remark);

        String posterUrl = data.poster;
        // An empty URI clears the image so that a recycled holder does not keep the previous
        // film's poster.
        if (TextUtils.isEmpty(posterUrl)) {
            sdvMovieImage.setImageURI("");
        } else {
            sdvMovieImage.setUrl(posterUrl);
        }

        String title = data.showName;
        nameText.setText(title);

        // Open Time
        String openTimeStr = ShowMo.getSimpleOpenTimeStr(data);
        if (!TextUtils.isEmpty(openTimeStr)) {
            openTimeText.setVisibility(View.VISIBLE);
            String openTime;
            // With a country the text is the open-time string, two spaces, then the country
            // wrapped in the fixed words. Without a country, a single space and the suffix follow
            // the string.
            if(!TextUtils.isEmpty(data.openCountry)){
                openTime = openTimeStr + "  在"+data.openCountry+"上映";
            }else{
                openTime = openTimeStr + " 上映";
            }
            openTimeText.setText(openTime);
        } else {
            openTimeText.setVisibility(View.GONE);
        }


        // A non-empty user comment takes the place of both the director line and the open-time
        // line, which overrides the visibility set just above. All whitespace is removed, so "a
        // b\nc" becomes "abc".
        if(data.userComment!=null && !TextUtils.isEmpty(data.userComment.content)){
            filmWantCommentText.setVisibility(View.VISIBLE);
            directorText.setVisibility(View.GONE);
            openTimeText.setVisibility(View.GONE);

            filmWantCommentText.setText(data.userComment.content.replaceAll("\\s+",""));
        }else{

            // This branch shows the open time line only when there is an open time string.
            filmWantCommentText.setVisibility(View.GONE);
            directorText.setVisibility(View.VISIBLE);
            // The visibility is computed again because a holder that earlier showed a comment row
            // would still have this line hidden.
            openTimeText.setVisibility(TextUtils.isEmpty(openTimeStr) ? View.GONE : View.VISIBLE);
            String director = OscarBizUtil.getDirectorText(data);
            directorText.setText(director);
        }
        holder.itemView.setOnClickListener(this);
        holder.itemView.setOnLongClickListener(this);

        // The raw remark string is parsed first, and the helper fills the title and body views
        // from the parsed result.
        OscarUtil.showRemark(tvRemarkTitle,
                tvRemark, OscarBizUtil.parseRemark(data.remark));


        //draw want
        if (data.wantCount > 0) {
            // Text is written only for positive counts. For zero or less the old text stays, but
            // the want container is hidden further down in that case.
            wantText.setText(String.valueOf(data.wantCount));
        }

        // draw buy
        if ("PRE".equals(data.soldType)) {
            // The constant is compared first, so a null soldType falls through to the last branch
            // and the button is hidden.
            itemBuy.setVisibility(View.VISIBLE);
            itemBuy.setText("预售");
            ButtonStyleHelper.applyStyle(itemBuy, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE);
            ratingContainer.setVisibility(View.GONE);
        } else if ("NORMAL".equals(data.soldType)) {
            itemBuy.setVisibility(View.VISIBLE);
            itemBuy.setText("购票");
            ButtonStyleHelper.applyStyle(itemBuy, ButtonStyleHelper.ButtonStyleType.TYPE_BUY);
        } else {
            if (DateUtil.matchesDay(data.getOpenDay(), ServerTime.getCurrentTime())) {
                itemBuy.setVisibility(View.GONE);
            } else {
                itemBuy.setVisibility(View.GONE);
            }
        }

        // This block runs after the sold-type block, so the rating visibility it sets is the final
        // one. If the open day matches the current server day, a positive want count is shown and
        // rating is hidden. Otherwise rating is shown and want is hidden.
        if (DateUtil.matchesDay(data.getOpenDay(), ServerTime.getCurrentTime())) {
            if (data.wantCount > 0) {
                wantContainer.setVisibility(View.VISIBLE);
            } else {
                wantContainer.setVisibility(View.GONE);
            }
            ratingContainer.setVisibility(View.GONE);
        } else {
            wantContainer.setVisibility(View.GONE);
            ratingContainer.setVisibility(View.VISIBLE);
        }

        itemBuy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The row and the buy button share this listener, so any view id other than buy_btn is
        // treated as a row tap.
        if (v.getId() == R.id.buy_btn) {
            onEvent(1);
        } else {
            onEvent(2);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        dispatchEvent(3, this);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }


}
