/*
 * Binds one ShowMo film record to a list row: poster, a title with the search keyword highlighted
 * and a year appended, a cast subtitle, country, release date and a buy button. The item is its
 * own click listener for both the whole row and the buy button, and onClick tells them apart by
 * view id. A buy click opens CinemaMainActivity with the film id, and a row click opens
 * FilmDetailActivity with the whole ShowMo in a Bundle.
 */
package com.taobao.movie.android.app.cineaste.ui.RecyclerItem;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.cineaste.ui.activity.SearchFilmActivity;
import com.taobao.movie.android.app.cineaste.ui.util.CineasteUiUtil;
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.enums.SupportType;
import com.taobao.movie.appinfo.util.DateUtil;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.shawshank.time.ServerTime;

public class UpcomingFilmItem extends ComboItem<ShowMo> implements View.OnClickListener{

    /**
     * Search term passed to CineasteUiUtil.highlightText, so matches are marked inside the title
     * text.
     */
    private String keyword;

    public UpcomingFilmItem(ShowMo dataSource, String keyword) {
        super(dataSource);
        this.keyword = keyword;
    }

    /**
     * Runs on each bind. Every field sets its visibility in both branches, so the result never
     * depends on what the view showed before.
     */
    @Override
    protected void onBindView(ComboViewHolder viewHolder) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        viewHolder.itemView.setOnClickListener(this);

        SimpleDraweeView cover = (SimpleDraweeView) viewHolder.findViewById(R.id.film_poster);
        if (TextUtils.isEmpty(data.poster)) {
            cover.setImageURI("");//如果没图片就直接默认图
        } else {
            cover.setUrl(data.poster);
        }
        TextView filmName = (TextView) viewHolder.findViewById(R.id.film_title);
        // Despite its name, this holds the year formatted through R.string.year. It is
        // concatenated straight onto the name, and it stays empty when there is no open day,
        // leaving just the bare name.
        String openMonth;
        if(data.getOpenDay() == null) {
            openMonth = "";
        } else {
            openMonth = viewHolder.getContext().getString(R.string.year, DateUtil.formatYear(data.getOpenDay()));
        }
        // The local name is preferred and the English name is the fallback. With neither, the
        // title is only hidden; its old text is not cleared.
        if (TextUtils.isEmpty(data.showName)) {
            if(TextUtils.isEmpty(data.showNameEn)) {
                filmName.setVisibility(View.GONE);
            } else {
                filmName.setText(CineasteUiUtil.highlightText(data.showNameEn + openMonth, keyword));
                filmName.setVisibility(View.VISIBLE);
            }
        } else {
            filmName.setText(CineasteUiUtil.highlightText(data.showName + openMonth, keyword));
            filmName.setVisibility(View.VISIBLE);
        }

        TextView role = (TextView) viewHolder.findViewById(R.id.film_role);
        // Normalizing runs before getShowSubtitle, so the subtitle is built from the normalized
        // person names in data.
        OscarBizUtil.normalizeShowPersonNames(data);
        String personength = OscarBizUtil.getShowSubtitle(data);
        if (!TextUtils.isEmpty(personength)) {
            role.setText(personength);
            role.setVisibility(View.VISIBLE);
        } else {
            role.setVisibility(View.GONE);
        }
        TextView country = (TextView) viewHolder.findViewById(R.id.country);
        if (TextUtils.isEmpty(data.country)) {
            country.setVisibility(View.GONE);
        } else {
            country.setVisibility(View.VISIBLE);
            // Comma-separated countries are shown space-separated, e.g. "A,B" becomes "A B".
            country.setText(data.country.replace(",", " "));
        }
        TextView openday = (TextView) viewHolder.findViewById(R.id.openday);
        // The openTime text wins over a formatted getOpenDay. Either one gets the " 上映" suffix,
        // and with neither the line is hidden.
        if (!TextUtils.isEmpty(data.openTime)) {
            openday.setVisibility(View.VISIBLE);
            openday.setText(data.openTime + " 上映");
        } else {
            if (data.getOpenDay() != null) {
                openday.setVisibility(View.VISIBLE);
                openday.setText(DateUtil.formatDate(data.getOpenDay()) + " 上映");
            } else {
                openday.setVisibility(View.GONE);
            }
        }
        Button btnBuy = (Button) viewHolder.findViewById(R.id.btn_buy);
        // Only SEAT shows the button, and only that case attaches the listener. Any other type, or
        // a null type, hides it.
        if (data.supportType != null) {
            switch (data.supportType) {
                case SEAT:
                    btnBuy.setOnClickListener(this);
                    // The open day is compared with ServerTime rather than the device clock. A
                    // future open day gives the blue "预售" style, and a day now or past gives the
                    // red "购票" style.
                    if(DateUtil.isAfter(data.getOpenDay(),
                            ServerTime.getCurrentTime())) {
                        btnBuy.setBackgroundResource(R.drawable.common_bule_small_btn);
                        btnBuy.setText("预售");
                        btnBuy.setTextAppearance(btnBuy.getContext(), R.style.presale_button_style_small);
                    } else {
                        btnBuy.setBackgroundResource(R.drawable.common_red_small_btn);
                        btnBuy.setText("购票");
                        btnBuy.setTextAppearance(btnBuy.getContext(), R.style.buy_button_style_small);
                    }
                    btnBuy.setVisibility(View.VISIBLE);
                    break;
                default:
                    btnBuy.setVisibility(View.GONE);
                    break;
            }
        } else {
            btnBuy.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId(){
        return R.layout.upcoming_film_item;
    }

    @Override
    public void onClick(View view) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The buy button is matched by id; every other click, which is the row itself, falls
        // through to the detail branch.
        if(view.getId() == R.id.btn_buy) {
            Intent intent = new Intent(view.getContext(), CinemaMainActivity.class);
            intent.putExtra("KEY_MOVIE_ID", data.id);
            intent.putExtra("showname", data.showName);
            view.getContext().startActivity(intent);
        } else {
            // Search history is saved only when the row is hosted directly by SearchFilmActivity,
            // before navigating away.
            if(view.getContext() instanceof SearchFilmActivity) {
                ((SearchFilmActivity) view.getContext()).saveSearchHistory();
            }
            Intent intent = new Intent(view.getContext(), FilmDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_SHOW_MO", data);
            // KEY_FILM_LIST_TYPE is put only for SEAT films; for any other type the key is absent
            // from the bundle.
            if (data.supportType != null && data.supportType == SupportType.SEAT) {
                bundle.putInt("KEY_FILM_LIST_TYPE", 0);
            }
            intent.putExtras(bundle);
            view.getContext().startActivity(intent);
        }
    }
}
