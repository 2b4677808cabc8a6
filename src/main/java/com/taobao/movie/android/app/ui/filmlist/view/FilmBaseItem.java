/*
 * Binds one ShowMo film record into a reusable list row and sends taps to the event listener as
 * numbered events. The generic ViewHolder looks up each child view once, and bind then fills those
 * views from data every time the row is bound. Subclasses call super.bind first and then fill
 * their own extra views. bind also writes a normalized rating back into data.remark, so binding
 * changes the record as well as the views.
 */
package com.taobao.movie.android.app.ui.filmlist.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar;
import com.taobao.movie.android.app.oscar.ui.film.widget.DerivationContainer;
import com.taobao.movie.android.commonui.widget.FilmImagePlay;
import com.taobao.movie.android.commonui.widget.TitleMarkView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import unnamed.EventItem;
import unnamed.ItemViewHolder;
import unnamed.ShowUtils;

public class FilmBaseItem<T extends FilmBaseItem.ViewHolder> extends EventItem<T, ShowMo> implements View.OnClickListener {

    public FilmBaseItem(ShowMo data, EventListener listener) {
        super(data, listener);
    }

    @Override
    public void bind(ViewHolder holder) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (TextUtils.isEmpty(data.poster)) {
            // Clearing with a null URI stops a reused row from keeping the previous film's poster
            // when this film has none.
            holder.poster.filmImage.setImageURI((String) null);
        } else {
            holder.poster.filmImage.setUrl(data.poster);
        }
        // 影片名称 + 水印
        holder.name.setTitleAndMark(data.showName, data.showMark);

        // Stores the normalized rating on the shared data object, so anything that reads remark
        // afterwards, including subclass bind methods, sees the normalized value.
        data.remark = ShowUtils.normalizeRating(data.remark);

        // 名言
        if (!TextUtils.isEmpty(data.highlight)) {
            holder.highlight.setVisibility(View.VISIBLE);
            holder.highlight.setText(data.highlight);
        } else {
            // INVISIBLE rather than GONE keeps the quote line's space in the layout whether or not
            // the film has a quote.
            holder.highlight.setVisibility(View.INVISIBLE);
        }

        // 导演主演
        String directorInfo = ShowUtils.getDirectorAndActors(data);
        if (TextUtils.isEmpty(directorInfo)) {
            holder.director.setVisibility(View.INVISIBLE);
        } else {
            holder.director.setVisibility(View.VISIBLE);
            holder.director.setText(directorInfo);
        }

        // 衍生品列表
        holder.container.setDerivationInfo(
                ShowUtils.getFirstValidPromotion(data), // 优惠
                ShowUtils.getFirstSpecialSchedule(data), // 特殊行程
                ShowUtils.filterDerivationsByType(data.derivationList, CommonConstants.AdvertiseType.SHOW_INFO.code | CommonConstants.AdvertiseType.SHOW_DERIVED.code) // 派生品
        );

        // 预告片
        if (data.preview != null && data.preview.size() > 0 && !TextUtils.isEmpty(data.preview.get(0).getVideoUrl())) {
            holder.poster.setIconVisible(true);
            holder.poster.setTag(data.id);
            holder.poster.setOnClickListener(this);
        } else {
            holder.poster.setIconVisible(false);
            // setOnClickListener marks a view clickable even when given null, so clickable is
            // switched off afterwards; swapping these two calls would leave the poster clickable.
            holder.poster.setOnClickListener(null);
            holder.poster.setClickable(false);
        }

        // The badge strip shows when at least one of the four flags is set, and each badge below
        // is then toggled by its own flag.
        if (data.isWeeklyHottest() || data.isTodayBoxOffice() || data.isHighestRemark() || data.isSpecialRemind()) {
            holder.viewContainer.setVisibility(View.VISIBLE);
        } else {
            holder.viewContainer.setVisibility(View.GONE);
        }
        holder.imageView1.setVisibility(data.isTodayBoxOffice() ? View.VISIBLE : View.GONE);
        holder.imageView2.setVisibility(data.isWeeklyHottest() ? View.VISIBLE : View.GONE);
        holder.imageView3.setVisibility(data.isHighestRemark() ? View.VISIBLE : View.GONE);
        // When box office, weekly hottest and highest remark are all set, the special-remind badge
        // stays hidden even if its flag is true; with all four flags true, only view1 to view3
        // show.
        if (data.isTodayBoxOffice() && data.isWeeklyHottest() && data.isHighestRemark()) {
            holder.imageView4.setVisibility(View.GONE);
        } else {
            holder.imageView4.setVisibility(data.isSpecialRemind() ? View.VISIBLE : View.GONE);
        }

        // Both listeners point at this item, so taps on a reused holder go to whichever item bound
        // it last.
        holder.buyBtn.setOnClickListener(this);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // Buy button gives event 2, poster gives event 1, and any other view, such as the whole
        // row, gives event 3.
        if (view.getId() == R.id.btn_buy) {
            onEvent(2);
        } else if (view.getId() == R.id.pic_poster) {
            onEvent(1);
        } else {
            onEvent(3);
        }
    }

    public static class ViewHolder extends ItemViewHolder {
        public FilmImagePlay poster;
        public TitleMarkView name;
        public TextView highlight;
        public TextView director;
        public DerivationContainer container;
        public Button buyBtn;
        public View viewContainer;
        public ImageView imageView1;
        public ImageView imageView2;
        public ImageView imageView3;
        public ImageView imageView4;

        public ViewHolder(View itemView) {
            super(itemView);
            poster = (FilmImagePlay) itemView.findViewById(R.id.pic_poster);
            // The load size is set once per holder, so it applies to every poster that this holder
            // later shows.
            poster.filmImage.setLoadImageSize(R.style.FilmImageSize);
            name = (TitleMarkView) itemView.findViewById(R.id.name);
            name.setType(1);
            highlight = (TextView) itemView.findViewById(R.id.highlight);
            director = (TextView) itemView.findViewById(R.id.director);
            container = (DerivationContainer) itemView.findViewById(R.id.derivation);
            buyBtn = (Button) itemView.findViewById(R.id.btn_buy);
            viewContainer = itemView.findViewById(R.id.view_container);
            imageView1 = (ImageView) itemView.findViewById(R.id.view1);
            imageView2 = (ImageView) itemView.findViewById(R.id.view2);
            imageView3 = (ImageView) itemView.findViewById(R.id.view3);
            imageView4 = (ImageView) itemView.findViewById(R.id.view4);
        }
    }
}
