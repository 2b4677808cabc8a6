/*
 * Shows one film from a search result in a list row and routes its taps. onItemBind fills poster,
 * title with the search keyword highlighted, cast, country, rating and a buy button from the
 * ShowMo. The row and, for SEAT films, the buy button share onClick, which opens the cinema list
 * for buying or the film detail page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.cineaste.ui.activity.SearchFilmActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmDetailActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.enums.SupportType;

import java.text.DecimalFormat;

import pnf.this_.object.does.not.Exist;

public class FilmItem extends BaseItem2<ShowMo> implements View.OnClickListener {

    /**
     * Search text handed to KeywordHighlighter so matching parts of the title are marked.
     */
    private String keyword;
    public FilmItem(ShowMo data, String keyword) {
        super(data);
        this.keyword = keyword;
    }

    @Override
    protected void onItemBind(ItemViewHolder holder) {
        /****绑定事件*****/
        holder.itemView.setOnClickListener(this);
        SimpleDraweeView filmPoster = (SimpleDraweeView) holder.findView(R.id.film_poster);
        // An empty poster clears the image instead of leaving whatever the view showed before.
        if (TextUtils.isEmpty(data.poster)) {
            filmPoster.setImageURI((String) null);
        } else {
            filmPoster.setUrl(data.poster);
        }
        TextView filmName = (TextView) holder.findView(R.id.film_title);

        // The year suffix is added only when an open day exists; the title falls back from
        // showName to showNameEn, and the view is hidden when both are empty.
        String year = "";
        if(data.getOpenDay() != null)
            year = holder.getContext().getString(R.string.year, DateUtils.getYear(data.getOpenDay()));
        if (TextUtils.isEmpty(data.showName)) {
            if (TextUtils.isEmpty(data.showNameEn)) {
                filmName.setVisibility(View.GONE);
            } else {
                filmName.setText(KeywordHighlighter.highlight(data.showNameEn + year, keyword));
                filmName.setVisibility(View.VISIBLE);
            }
        } else {
            filmName.setText(KeywordHighlighter.highlight(data.showName + year, keyword));
            filmName.setVisibility(View.VISIBLE);
        }


        TextView filmPerformance = (TextView) holder
                .findView(R.id.film_role);
        /****绑定内容*****/
        ShowUtils.normalizeNames(data);
        // normalizeNames runs on data before the cast summary is built from it; a blank summary
        // hides the cast line.
        String castDesc = ShowUtils.getCastSummary(data);
        if (!TextUtils.isEmpty(castDesc)) {
            filmPerformance.setText(castDesc);
            filmPerformance.setVisibility(View.VISIBLE);
        }else{
            filmPerformance.setVisibility(View.GONE);
        }


        TextView country = (TextView) holder.findView(R.id.country);
        if (TextUtils.isEmpty(data.country)) {
            country.setVisibility(View.GONE);
        } else {
            country.setVisibility(View.VISIBLE);
            // Commas become spaces, e.g. "China,USA" is shown as "China USA".
            country.setText(data.country.replace(",", " "));
        }

        RatingBar ratingBar = (RatingBar) holder.findView(R.id.rating_bar);
        TextView remark = (TextView) holder.findView(R.id.remark);
        // A score giving zero stars dims the bar to 60% opacity; a remark of exactly 0 shows the
        // no-rating text, otherwise one decimal, e.g. 7 shows "7.0".
        float count = ShowUtils.scoreToStars(data.remark);
        if (count == 0) {
            ratingBar.setAlpha(0.6F);
        } else {
            ratingBar.setAlpha(1.0F);
        }
        ratingBar.setRating(count);
        if (data.remark == 0) {
            remark.setText(R.string.no_remark);
        } else {
            remark.setText(new DecimalFormat("0.0").format(data.remark));
        }

        Button buyBtn = (Button) holder.findView(R.id.btn_buy);
        // Only SEAT films get a visible, clickable buy button; a null or any other support type
        // hides it. The label is presale when the open day is after server time, otherwise buy.
        if (data.supportType != null) {
            switch (data.supportType) {
                case SEAT:
                    buyBtn.setOnClickListener(this);
                    if (DateUtils.isAfter(data.getOpenDay(), TimeSync.getServerTime())) {
                        buyBtn.setBackgroundResource(R.drawable.bg_blue_sub_btn_5_1);
                        buyBtn.setText("预售");
                        buyBtn.setTextAppearance(buyBtn.getContext(), R.style.presale_button_style_small);
                    } else {
                        buyBtn.setBackgroundResource(R.drawable.bg_red_sub_btn_5_1);
                        buyBtn.setText("购票");
                        buyBtn.setTextAppearance(buyBtn.getContext(), R.style.buy_button_style_small);
                    }
                    buyBtn.setVisibility(View.VISIBLE);
                    break;
                default:
                    buyBtn.setVisibility(View.GONE);
                    break;
            }
        } else {
            buyBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        Exist.b(Exist.a() ? 1 : 0);
        return R.layout.default_film_item;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        final Context ctx = v.getContext();
        // The buy button is told apart from the row by view id; every other click comes from the
        // row itself.
        if (v.getId() == R.id.btn_buy) {
            Intent cinemaIntent = new Intent(ctx, CinemaMainActivity.class);
            cinemaIntent.putExtra("KEY_MOVIE_ID", data.id);
            cinemaIntent.putExtra("KEY_MOVIE_NAME", data.showName);
            cinemaIntent.putExtra("KEY_MOVIE_POSTER", data.poster);
            cinemaIntent.putExtra("KEY_MOVIE_DURATION", data.duration);
            ctx.startActivity(cinemaIntent);
        } else {
            Context context = v.getContext();
            // Inside the search screen the current keyword is saved before leaving it.
            if(context instanceof SearchFilmActivity) {
                ((SearchFilmActivity) context).saveKeyword();
            }
            Intent i = new Intent(context, FilmDetailActivity.class);
            Bundle bundle = new Bundle();
            // The whole ShowMo travels to the detail page as a Serializable.
            bundle.putSerializable("KEY_SHOW_MO", data);

            // list type: 0 showing, 1 upcoming, 3 offline
            if (data.supportType != null && data.supportType == SupportType.SEAT) {
                // SEAT is checked before the date, so a bookable film counts as showing even when
                // its open day is still ahead.
                bundle.putInt("KEY_FILM_LIST_TYPE", 0);
            } else if(DateUtils.isAfter(data.getOpenDay(), TimeSync.getServerTime())){
                bundle.putInt("KEY_FILM_LIST_TYPE", 1);

            } else {
                bundle.putInt("KEY_FILM_LIST_TYPE", 3);
            }
            i.putExtras(bundle);
            context.startActivity(i);
        }
    }
}
