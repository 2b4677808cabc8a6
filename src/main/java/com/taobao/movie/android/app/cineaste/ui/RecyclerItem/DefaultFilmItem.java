/*
 * Renders one film search result row from a ShowMo. It fills the poster, a title with the search
 * keyword highlighted, a subtitle, the country, a star rating with its score and an optional buy
 * button. The item is the click listener for both the whole row and the buy button, and onClick
 * tells them apart by view id. A buy tap opens the cinema list for the film. A row tap saves
 * search history when the host is SearchFilmActivity, then opens film detail with the ShowMo
 * serialized into the bundle.
 */
package com.taobao.movie.android.app.cineaste.ui.RecyclerItem;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.cineaste.ui.activity.SearchFilmActivity;
import com.taobao.movie.android.app.cineaste.ui.util.CineasteUiUtil;
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.enums.SupportType;
import com.taobao.movie.appinfo.util.DateUtil;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.shawshank.time.ServerTime;

import java.text.DecimalFormat;

public class DefaultFilmItem extends ComboItem<ShowMo> implements View.OnClickListener {
  /**
   * Search text passed to highlightText when the title is built, so each row highlights the query
   * it was created for.
   */
  private String keyword;

  public DefaultFilmItem(ShowMo mo, String keyword) {
    super(mo);
    this.keyword = keyword;
  }

  @Override protected void onBindView(ComboViewHolder holder) {
    dex2jar2.update(dex2jar2.isEnabled() ? 1 : 0);
    holder.itemView.setOnClickListener(this);
    SimpleDraweeView posterDraweeView =
        (SimpleDraweeView) holder.findViewById(R.id.film_poster);

    // An empty poster clears the image with an empty URI, so a reused holder does not keep the
    // previous row's poster.
    if (TextUtils.isEmpty(data.poster)) {
      posterDraweeView.setImageURI("");
    } else {
      posterDraweeView.setUrl(data.poster);
    }

    TextView filmTitle = (TextView) holder.findViewById(R.id.film_title);
    // The year suffix is added only when an open day exists; otherwise it is empty and the title
    // is just the name.
    String showyear =
        data.getOpenDay() == null ? "" : holder.getContext().getString(R.string.year,
            DateUtil.formatYear(data.getOpenDay()));
    // showName is preferred and showNameEn is used only when showName is empty; the title is
    // hidden when both are empty. Visibility is set in every branch because holders are reused.
    if (TextUtils.isEmpty(data.showName)) {
      if (TextUtils.isEmpty(data.showNameEn)) {
        filmTitle.setVisibility(View.GONE);
      } else {
        filmTitle.setText(
            CineasteUiUtil.highlightText(data.showNameEn + showyear, keyword));
        filmTitle.setVisibility(View.VISIBLE);
      }
    } else {
      filmTitle.setText(
          CineasteUiUtil.highlightText(data.showName + showyear, keyword));
      filmTitle.setVisibility(View.VISIBLE);
    }

    TextView role = (TextView) holder.findViewById(R.id.film_role);
    // Normalization runs before getShowSubtitle, so the subtitle reads the person names after
    // normalization.
    OscarBizUtil.normalizeShowPersonNames(data);
    String roleName = OscarBizUtil.getShowSubtitle(data);
    if (!TextUtils.isEmpty(roleName)) {
      role.setText(roleName);
      role.setVisibility(View.VISIBLE);
    } else {
      role.setVisibility(View.GONE);
    }

    TextView country = (TextView) holder.findViewById(R.id.country);

    if (TextUtils.isEmpty(data.country)) {
      country.setVisibility(View.GONE);
    } else {
      country.setVisibility(View.VISIBLE);
      // Commas become spaces, so "A,B" shows as "A B".
      country.setText(data.country.replace(",", " "));
    }

    RatingBar filmRating = (RatingBar) holder.findViewById(R.id.rating_bar);
    TextView remark = (TextView) holder.findViewById(R.id.remark);
    // A remark of exactly 0 counts as unrated: it shows the no_remark text and the grey bar
    // drawable instead of "0.0".
    filmRating.setRating(OscarBizUtil.scoreToStarRating(data.remark));
    if (data.remark == 0) {
      remark.setText(R.string.no_remark);
      filmRating.setProgressDrawable(WidgetHelper.getProgressBarDrawable(holder.getContext()
          .getResources()
          .getDrawable(R.drawable.common_score_ratinbar_grey), false));
    } else {
      // One decimal place is always shown, so 8 shows as "8.0" and 8.46 as "8.5".
      remark.setText(new DecimalFormat("0.0").format(data.remark));
      filmRating.setProgressDrawable(
          WidgetHelper.getProgressBarDrawable(holder.getContext().getResources().getDrawable(
              R.drawable.common_score_ratinbar), false));
    }

    Button buyBtn = (Button) holder.findViewById(R.id.btn_buy);
    // Only SEAT shows the button and attaches its listener; any other support type, or null, hides
    // it.
    if (data.supportType != null) {
      switch (data.supportType) {
        case SEAT:
          buyBtn.setOnClickListener(this);
          // An open day later than server time gets the blue presale style; otherwise the red buy
          // style is used.
          if (DateUtil.isAfter(data.getOpenDay(), ServerTime.now())) {
            buyBtn.setBackgroundResource(R.drawable.common_bule_small_btn);
            buyBtn.setText("预售");
            buyBtn.setTextAppearance(buyBtn.getContext(),
                R.style.presale_button_style_small);
          } else {
            buyBtn.setBackgroundResource(R.drawable.common_red_small_btn);
            buyBtn.setText("购票");
            buyBtn.setTextAppearance(buyBtn.getContext(),
                R.style.buy_button_style_small);
          }
          buyBtn.setVisibility(View.VISIBLE);
          break;
        default:
          buyBtn.setVisibility(View.GONE);
      }
    } else {
      buyBtn.setVisibility(View.GONE);
    }
  }

  @Override public int getLayoutId() {
    return R.layout.default_film_item;
  }

  @Override public void onClick(View v) {
    dex2jar2.update(dex2jar2.isEnabled() ? 1 : 0);
    // The buy button gets this listener only in the SEAT case, so this branch runs only for
    // seat-bookable films.
    if (v.getId() == R.id.btn_buy) {
      Intent intent = new Intent(v.getContext(), CinemaMainActivity.class);
      intent.putExtra("KEY_MOVIE_ID", data.id);
      intent.putExtra("showname", data.showName);
      v.getContext().startActivity(intent);
    } else {
      if(v.getContext() instanceof SearchFilmActivity){
        ((SearchFilmActivity)v.getContext()).saveSearchHistory();
      }
      Intent itemIntent = new Intent(v.getContext(), FilmDetailActivity.class);
      Bundle itemBundle = new Bundle();
      itemBundle.putSerializable("KEY_SHOW_MO", data);
      // KEY_FILM_LIST_TYPE is set to 0 only for SEAT films; for other films the key is left out of
      // the bundle.
      if (data.supportType != null
          && data.supportType == SupportType.SEAT) {
        itemBundle.putInt("KEY_FILM_LIST_TYPE", 0);
      }
      itemIntent.putExtras(itemBundle);
      v.getContext().startActivity(itemIntent);
    }
  }
}
