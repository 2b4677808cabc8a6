/*
 * List item for an upcoming film in the search results: binding fills the poster, highlighted
 * title with year, cast, country, release date and a buy or presale button from the ShowMo. The
 * item is the click listener for both the whole row and the button; onClick tells them apart by
 * view id, opening cinema selection for the button and the film detail page for the row.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.cineaste.ui.activity.SearchFilmActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmDetailActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.enums.SupportType;

/**
 * 影片搜索即将上映电影item
 */
public class UpcomingFilmItem extends BaseItem2<ShowMo> implements View.OnClickListener {

    /**
     * Search text passed to KeywordHighlighter to mark the match in the title.
     */
    private String keyword;

    public UpcomingFilmItem(ShowMo data, String keyword) {
        super(data);
        this.keyword = keyword;
    }

    @Override
    public int getLayoutId() {
        return R.layout.upcoming_film_item;
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        // The row and, for SEAT films, the button share this listener; onClick splits them by id.
        holder.itemView.setOnClickListener(this);
        SimpleDraweeView imageView = (SimpleDraweeView) holder.findView(R.id.film_poster);
        // An empty poster sets the image to null, so the view shows no image rather than any
        // previous one.
        if (TextUtils.isEmpty(data.poster)) {
            imageView.setImageURI((String) null);
        } else {
            imageView.setUrl(data.poster);
        }
        TextView textView = (TextView) holder.findView(R.id.film_title);
        // The year suffix stays empty when there is no open day, so the title is just the name.
        String openDay = "";
        if (data.getOpenDay() != null) {
            openDay = holder.getContext().getString(R.string.year, DateUtils.getYear(data.getOpenDay()));
        }
        // The name falls back to showNameEn; with both empty the title view is hidden.
        if (TextUtils.isEmpty(data.showName)) {
            if(TextUtils.isEmpty(data.showNameEn)){
                textView.setVisibility(View.GONE);
            }else{
                textView.setText(KeywordHighlighter.highlight(data.showNameEn + openDay, keyword));
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            textView.setText(KeywordHighlighter.highlight(data.showName + openDay, keyword));
            textView.setVisibility(View.VISIBLE);
        }

        textView = (TextView) holder.findView(R.id.film_role);
        ShowUtils.normalizeNames(data);
        String role = ShowUtils.getCastSummary(data);
        // Hidden when no cast summary is produced.
        if (!TextUtils.isEmpty(role)) {
            textView.setText(role);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        textView = (TextView) holder.findView(R.id.country);
        if (TextUtils.isEmpty(data.country)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // Commas in the country list become spaces, e.g. "China,USA" shows as "China USA".
            textView.setText(data.country.replace(",", " "));
        }

        textView = (TextView) holder.findView(R.id.openday);
        // openTime text wins over the formatted open day; with neither, the release line is
        // hidden.
        if (!TextUtils.isEmpty(data.openTime)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(data.openTime + " 上映");
        } else {
            if (data.getOpenDay() != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(DateUtils.formatDate(data.getOpenDay()) + " 上映");
            } else {
                textView.setVisibility(View.GONE);
            }
        }

        Button button = (Button) holder.findView(R.id.btn_buy);
        // Only SEAT films get a visible button; any other or null supportType hides it.
        if(data.supportType != null){
            switch(data.supportType) {
                case SEAT:
                    button.setOnClickListener(this);
                    // An open day after server time shows the blue presale style, otherwise the
                    // red buy style.
                    if(DateUtils.isAfter(data.getOpenDay(), TimeSync.getServerTime())) {
                        button.setBackgroundResource(R.drawable.bg_blue_sub_btn_5_1);
                        button.setText("预售");
                        button.setTextAppearance(button.getContext(), R.style.presale_button_style_small);
                    }else{
                        button.setBackgroundResource(R.drawable.bg_red_sub_btn_5_1);
                        button.setText("购票");
                        button.setTextAppearance(button.getContext(), R.style.buy_button_style_small);
                    }
                    button.setVisibility(View.VISIBLE);
                    break;
                default:
                    button.setVisibility(View.GONE);
                    break;
            }
        }else{
            button.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // A button click starts CinemaMainActivity with the film's id, name, poster and duration.
        if (v.getId() == R.id.btn_buy) {
            Intent intent = new Intent(v.getContext(), CinemaMainActivity.class);
            intent.putExtra("KEY_MOVIE_ID", data.id);
            intent.putExtra("KEY_MOVIE_NAME", data.showName);
            intent.putExtra("KEY_MOVIE_POSTER", data.poster);
            intent.putExtra("KEY_MOVIE_DURATION", data.duration);
            v.getContext().startActivity(intent);
        } else {
            // Search history is saved only when the item sits in SearchFilmActivity.
            if (v.getContext() instanceof SearchFilmActivity) {
                ((SearchFilmActivity) v.getContext()).saveSearchHistory();
            }
            Intent intent = new Intent(v.getContext(), FilmDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_SHOW_MO", data);
            // List type is 0 for SEAT films, 1 for films not yet open and 3 otherwise; e.g. a
            // non-SEAT film opening after server time gets 1.
            if (data.supportType != null && data.supportType == SupportType.SEAT) {
                bundle.putInt("KEY_FILM_LIST_TYPE", 0);
            } else if (DateUtils.isAfter(data.getOpenDay(), TimeSync.getServerTime())) {
                bundle.putInt("KEY_FILM_LIST_TYPE", 1);
            } else {
                bundle.putInt("KEY_FILM_LIST_TYPE", 3);
            }
            intent.putExtras(bundle);
            v.getContext().startActivity(intent);
        }
    }

}
