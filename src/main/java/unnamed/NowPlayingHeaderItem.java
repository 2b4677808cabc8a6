/*
 * Header row of the now-playing film detail page, bound from a ShowMo. Binding fills the name and
 * mark, English name, genre, country and duration, opening date, score stars and comment count,
 * hiding texts whose source fields are empty. A translucent background is derived from the poster
 * by URL at bind time through PosterLoadResetCallback, and from the decoded bitmap through
 * PosterLoadCallback when the poster reports a load. Tapping the poster opens PictureViewActivity
 * with a shared-element transition.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.common.activity.PictureViewActivity;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MarkLineView;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 正在上映头部详情
 */
public class NowPlayingHeaderItem extends BaseItem2<ShowMo> implements View.OnClickListener, MovieUrlImageViewFuture.LoadSuccessListener {

    /**
     * Host activity used to start the picture viewer with transition options and to log the poster
     * click.
     */
    private BaseActivity activity;

    public NowPlayingHeaderItem(BaseActivity activity, ShowMo data) {
        super(data);
        this.activity = activity;
    }

    /**
     * Does nothing when data is null; most blocks set visibility in both branches, so a reused
     * holder shows only this film's fields.
     */
    @Override protected void onItemBind(ViewHolder holder) {
        if (data != null) {
            // Starts the URL-based background fetch before the poster listener is set further
            // down; its callback, once the colour is ready, clears the poster's load listener.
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
            SimpleDraweeView poster = (SimpleDraweeView) holder.findView(R.id.film_detail_filmposter);
            poster.setLoadImageSize(R.style.FilmImageSize);
            poster.setUrl(data.poster);
            poster.setOnClickListener(this);
            poster.setLoadSuccessListener(this);

            TextView txtType = (TextView) holder.findView(R.id.film_detail_filmtype);
            if (TextUtils.isEmpty(data.type)) {
                txtType.setVisibility(View.GONE);
            } else {
                // Commas and slashes become spaces, e.g. "Drama,Romance/War" shows as "Drama
                // Romance War".
                txtType.setText(data.type.replace(",", " ").replace("/", " "));
                txtType.setVisibility(View.VISIBLE);
            }

            TextView txtTime = (TextView) holder.findView(R.id.film_detail_filmduration);
            if (TextUtils.isEmpty(data.country) && data.duration <= 0) {
                txtTime.setVisibility(View.GONE);
            } else {
                String location = TextUtils.isEmpty(data.country) ? "" : data.country.replace(",", " ");
                String duration = data.duration <= 0 ? "" : String.valueOf(data.duration) + holder.getContext().getString(R.string.film_duration_minute_postfix);

                // The separator appears only when both parts exist: "China,USA" with 120 gives
                // "China USA | 120" plus the minute suffix, while a country alone gives just
                // "China USA".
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
                // A non-empty openTime wins over the formatted getOpenDay(); a null openCountry
                // yields an empty second argument, otherwise "在" is prefixed to the country.
                if (!TextUtils.isEmpty(data.openTime)) {
                    txtOpenDay.setText(holder.getContext().getString(R.string.film_open_day_postfix, data.openTime, data.openCountry == null ? "" : "在" + data.openCountry));
                } else {
                    txtOpenDay.setText(holder.getContext().getResources().getString(R.string.film_open_day_postfix, DateUtils.formatDate(data.getOpenDay()), data.openCountry == null ? "" : "在" + data.openCountry));
                }
                txtOpenDay.setVisibility(View.VISIBLE);
            }

            // The score block only runs when the film has a name; otherwise these views keep
            // whatever they showed before.
            if (!TextUtils.isEmpty(data.showName)) {
                TextView mark = (TextView) holder.findView(R.id.film_detail_header_mark);
                RatingBar start = (RatingBar) holder.findView(R.id.film_detail_header_start);
                TextView comment_num = (TextView) holder.findView(R.id.film_detail_header_comment_num);
                // The sanitized score is written back into data.remark, so later reads of the
                // model see it too.
                data.remark = ShowUtils.sanitizeScore(data.remark);
                float stars = ShowUtils.scoreToStars(data.remark);
                if (stars == 0) {
                    start.setAlpha(0.6f);
                } else {
                    start.setAlpha(1f);
                }
                start.setRating(stars);
                // A remark of 0 shows the no_remark text; other values get one decimal, e.g. 9
                // becomes "9.0".
                if (data.remark == 0) {
                    mark.setText(R.string.no_remark);
                } else {
                    mark.setText(new DecimalFormat("0.0").format(data.remark));
                }
                start.setVisibility(View.VISIBLE);
                if (data.remarkCount > 0) {
                    comment_num.setText(holder.getContext().getString(R.string.film_comment_num, data.remarkCount));
                    comment_num.setVisibility(View.VISIBLE);
                } else {
                    comment_num.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view) {
        //处理状态栏高度，构造沉浸模式布局
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The status bar height is added both to the item's height and to right_area's top margin,
        // so the background runs under the status bar while content moves down by the same amount.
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

        // The poster view is the shared element under the name "image", and the viewer is started
        // from the stored activity.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                new Pair<View, String>(viewHolder.findView(R.id.film_detail_filmposter), "image"));
        ActivityCompat.startActivity(activity, intent, options.toBundle());
        // The click is logged only while the activity exists and is not finishing; the launch
        // above happens regardless.
        if (activity != null && !activity.isFinishing()) {
            //UT
            activity.onUTButtonClick("Poster_Click");
        }
    }


    @Override public int getLayoutId() {
        return R.layout.oscar_film_detail_nowplaying_headeritem;
    }

    /**
     * 图片加载完成回调
     */
    @Override
    public void onLoadSuccess(String uri, Bitmap bitmap) {
        // Only a decoded bitmap triggers the bitmap-based fetch; its callback just sets the item
        // background.
        if (bitmap != null) {
            PaletteColorCache.getInstance().fetchTranslucentBackground(uri, bitmap,new PosterLoadCallback(this));
        }
    }

    /**
     * 加载海报背景
     */
    private void loadPoster(final ShowMo data) {
        // No bitmap is passed, so the cache works from the poster URL alone; the reset callback
        // also detaches the poster's success listener.
        PaletteColorCache.getInstance().
                fetchTranslucentBackground(data.poster, null, new PosterLoadResetCallback(this));
    }


}
