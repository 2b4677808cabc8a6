/*
 * Header row of the upcoming film detail page, bound from a ShowMo. Binding fills the name and
 * mark, English name, genre, country and duration and opening date, sets up the poster, and
 * finally shows the want count in the score slot through bindData. The background is derived from
 * the poster by URL at bind time and again from the decoded bitmap via UpcomingPosterLoadCallback.
 * Tapping the poster opens PictureViewActivity with a shared-element transition; onViewCreated
 * extends the layout under the status bar.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.common.activity.PictureViewActivity;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MarkLineView;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.ArrayList;

/**
 * 即将上映头部详情
 */
public class UpcomingHeaderItem extends BaseItem2<ShowMo> implements View.OnClickListener, MovieUrlImageViewFuture.LoadSuccessListener {

    /**
     * Activity used as the transition source and for click logging.
     */
    private BaseActivity activity;

    public UpcomingHeaderItem(BaseActivity activity, ShowMo data) {
        super(data);
        this.activity = activity;
    }

    @Override public void onItemBind(ViewHolder holder) {
        if (data != null) {
            // The URL-based background fetch starts before any view is filled.
            loadPoster(data);
            MarkLineView markLineView = (MarkLineView) holder.findView(R.id.film_detail_filmname);
            if (TextUtils.isEmpty(data.showMark)) {
                markLineView.setText(data.showName);
            } else {
                markLineView.setText(data.showName);
                markLineView.setMark(data.showMark);
            }
            TextView txtShowEN = (TextView) holder.findView(R.id.film_detail_englishname);
            if (TextUtils.isEmpty(data.showNameEn)) {
                txtShowEN.setVisibility(View.GONE);
            } else {
                txtShowEN.setText(data.showNameEn);
                txtShowEN.setVisibility(View.VISIBLE);
            }
            TextView type = (TextView) holder.findView(R.id.film_detail_filmtype);
            if (TextUtils.isEmpty(data.type)) {
                type.setVisibility(View.GONE);
            } else {
                // Genre separators become spaces: "Drama,Romance/War" shows as "Drama Romance
                // War".
                type.setText(data.type.replace(",", " ").replace("/", " "));
                type.setVisibility(View.VISIBLE);
            }

            TextView txtTime = (TextView) holder.findView(R.id.film_detail_filmduration);
            // Hidden only with no country and no positive duration; otherwise " | " joins both
            // parts, e.g. "China,USA" and 95 give "China USA | 95" plus the minute suffix.
            if (TextUtils.isEmpty(data.country) && data.duration <= 0) {
                txtTime.setVisibility(View.GONE);
            } else {
                String location = TextUtils.isEmpty(data.country) ? "" : data.country.replace(",", " ");
                String duration = data.duration <= 0 ? "" : String.valueOf(data.duration) + holder.getContext().getString(R.string.film_duration_minute_postfix);
                if (!TextUtils.isEmpty(location) && !TextUtils.isEmpty(duration)) {
                    txtTime.setText(location + " | " + duration);
                } else {
                    txtTime.setText(location + duration);
                }
                txtTime.setVisibility(View.VISIBLE);
            }

            TextView txtOpenDay = (TextView) holder.findView(R.id.film_detail_film_openday);
            if (data.getOpenDay() == null && TextUtils.isEmpty(data.openTime)) {
                txtOpenDay.setVisibility(View.GONE);
            } else {
                // openTime text is preferred over the formatted getOpenDay(); openCountry adds a
                // "在" prefix when set and nothing when null.
                if (!TextUtils.isEmpty(data.openTime)) {
                    txtOpenDay.setText(holder.getContext().getResources().getString(R.string.film_open_day_postfix, data.openTime, data.openCountry == null ? "" : "在" + data.openCountry));
                } else {
                    txtOpenDay.setText(holder.getContext().getResources().getString(R.string.film_open_day_postfix, DateUtils.formatDate(data.getOpenDay()), data.openCountry == null ? "" : "在" + data.openCountry));
                }
                txtOpenDay.setVisibility(View.VISIBLE);
            }

            SimpleDraweeView poster = (SimpleDraweeView) holder.findView(R.id.film_detail_filmposter);
            poster.setLoadImageSize(R.style.FilmImageSize);
            poster.setUrl(data.poster);
            // Registering as load-success listener makes onLoadSuccess recolour the background
            // from the decoded poster bitmap.
            poster.setLoadSuccessListener(this);
            poster.setOnClickListener(this);
            // bindData reads the item's viewHolder field, not the holder parameter, to show the
            // want count.
            bindData(data);
        }
    }

    @Override
    public void onViewCreated(View view) {
        //处理状态栏高度，构造沉浸模式布局
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The status bar height lengthens the item and pushes right_area down by the same amount,
        // keeping the background under the status bar; right_area must use MarginLayoutParams.
        int tintTop = StatusBarTint.getStatusBarHeight();
        params.height += tintTop;
        view.setLayoutParams(params);

        View right_area = view.findViewById(R.id.right_area);
        ViewGroup.MarginLayoutParams rlp = (ViewGroup.MarginLayoutParams)right_area.getLayoutParams();
        rlp.topMargin += tintTop;
        right_area.setLayoutParams(rlp);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), PictureViewActivity.class);
        ArrayList<String> imgurls = new ArrayList<String>(1);
        imgurls.add(data.poster);
        intent.putExtra("imgUrls", imgurls);
        intent.putExtra("notitle", true);

        // Passes the poster view as shared element "image" and a one-element URL list with notitle
        // set to the viewer.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                new Pair<View, String>(viewHolder.findView(R.id.film_detail_filmposter), "image"));
            ActivityCompat.startActivity(activity, intent, options.toBundle());
            // Logging is skipped for a missing or finishing activity, but the viewer has already
            // been started.
            if (activity != null && !activity.isFinishing()) {
                //UT
                activity.onUTButtonClick("Poster_Click");
            }

    }

    /**
     * Replaces the item's data and, when a holder is bound, shows the want count in the
     * film_detail_header_mark slot; with no holder only the data changes, and the count appears at
     * the next bind.
     */
    public void bindData(ShowMo data) {
        this.data = data;
        if (viewHolder != null) {
            TextView txtLikeNum = (TextView) viewHolder.findView(R.id.film_detail_header_mark);
            txtLikeNum.setVisibility(View.VISIBLE);
            txtLikeNum.setText(viewHolder.getContext().getString(R.string.like_it_num, data.wantCount));
        }
    }


    @Override public int getLayoutId() {
        return R.layout.oscar_film_detail_upcoming_headeritem;
    }

    /**
     * 图片加载完成回调
     */
    @Override
    public void onLoadSuccess(String uri, Bitmap bitmap) {
        // A null bitmap is ignored; otherwise the callback only sets the item background, leaving
        // the poster listener in place.
        if (bitmap != null) {
            PaletteColorCache.getInstance().fetchTranslucentBackground(uri, bitmap,new UpcomingPosterLoadCallback(this));
        }
    }

    /**
     * 加载海报背景
     */
    private void loadPoster(final ShowMo data) {
        PaletteColorCache.getInstance().
                fetchTranslucentBackground(data.poster, null, new PosterLoadCallback2(this));
    }
}
