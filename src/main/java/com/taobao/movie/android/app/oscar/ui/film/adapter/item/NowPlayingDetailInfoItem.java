/*
 * Renders the information row of a now-playing film detail list from a ShowMo: a highlight line,
 * director, leading roles, region, language, opening day and an HTML description. getView inflates
 * the info layout, the view holder looks up its child views once, and onBindViewHolder casts the
 * holder and hands it to bindHolder. Each field follows one rule: an empty value hides its view,
 * otherwise the text is formatted and set and the view is made visible. Binding new data therefore
 * never leaves an earlier film's field showing.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.EllipsizingTextView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import unnamed.ItemViewHolder;
import unnamed.BaseItem;
import unnamed.ShowTextFormatter;

public class NowPlayingDetailInfoItem extends BaseItem<ShowMo> {

    public static class NowPlayingDetailInfoViewHolder extends ItemViewHolder {
        private EllipsizingTextView ellipsizingDesc;
        private TextView filmOneWord;
        private TextView filmDirector;
        private TextView filmLeadingrole;
        private TextView filmCountry;
        private TextView filmLanguage;
        private TextView filmOpenday;
        private View filmDescView;
        private View filmRoleContainer;
        private View oneWordContainer;

        public NowPlayingDetailInfoViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        /**
         * Each lookup assumes the info layout has that id. filmRoleContainer and filmDescView are
         * containers hidden as a whole, while filmLeadingrole and ellipsizingDesc receive the
         * text.
         */
        protected void initView() {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);

            filmOneWord = (TextView) itemView.findViewById(R.id.film_detail_one_word);
            filmDirector = (TextView) itemView.findViewById(R.id.film_detail_film_director);
            filmLeadingrole = (TextView) itemView.findViewById(R.id.film_detail_film_leadingrole);
            filmCountry = (TextView) itemView.findViewById(R.id.film_detail_film_country);
            filmLanguage = (TextView) itemView.findViewById(R.id.film_detail_film_language);
            filmOpenday = (TextView) itemView.findViewById(R.id.film_detail_film_openday);
            filmRoleContainer = itemView.findViewById(R.id.film_detail_role_container);
            filmDescView = itemView.findViewById(R.id.film_detail_filmdesc);
            ellipsizingDesc = (EllipsizingTextView) itemView.findViewById(R.id.film_detail_film_description);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The cast needs the adapter to have created a NowPlayingDetailInfoViewHolder; any other
        // holder type throws ClassCastException.
        bindHolder((NowPlayingDetailInfoViewHolder) holder);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Passing false attaches nothing, so parent only supplies layout params; convertView is
        // ignored.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_film_detail_nowplaying_filminfo, parent, false);
        return contentView;
    }

    /**
     * Data starts as null, and bindHolder skips all work while it stays null.
     */
    protected NowPlayingDetailInfoItem() {
        super(null);
    }

    public void bindHolder(NowPlayingDetailInfoViewHolder viewHolder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (data != null) {
            // The background is reset to the white color resource on every bind.
            viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getResources().getColor(R.color.white));

            if (TextUtils.isEmpty(data.highlight)) {
                viewHolder.filmOneWord.setVisibility(View.GONE);
            } else {
                // The highlight is trimmed and wrapped in corner brackets, so " good film "
                // becomes "「 good film 」".
                viewHolder.filmOneWord.setText("「 " + data.highlight.trim() + " 」");
                viewHolder.filmOneWord.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(data.director)) {
                viewHolder.filmDirector.setVisibility(View.GONE);
            } else {
                // ShowTextFormatter builds the text from the director_prefix string and the raw
                // director value.
                viewHolder.filmDirector.setText(ShowTextFormatter.formatLabelWithEmptyPostfix(viewHolder.itemView.getContext(), R.string.director_prefix, data.director));
                viewHolder.filmDirector.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(data.leadingRole)) {
                // The whole role container is hidden, not just the filmLeadingrole text view.
                viewHolder.filmRoleContainer.setVisibility(View.GONE);
            } else {
                // Commas become slashes, so "A,B" shows as "A/B".
                viewHolder.filmLeadingrole.setText(data.leadingRole.replace(",", "/"));
                viewHolder.filmRoleContainer.setVisibility(View.VISIBLE);
            }


            if (TextUtils.isEmpty(data.country)) {
                viewHolder.filmCountry.setVisibility(View.GONE);
            } else {
                // The replace runs on the formatted string, so a comma anywhere in it, prefix
                // included, becomes a slash; a country of "China,USA" ends as "China/USA".
                viewHolder.filmCountry.setText(ShowTextFormatter.formatLabelWithEmptyPostfix(viewHolder.itemView.getContext(), R.string.film_region_prefix, data.country).replace(",", "/"));
                viewHolder.filmCountry.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(data.language)) {
                viewHolder.filmLanguage.setVisibility(View.GONE);
            } else {
                viewHolder.filmLanguage.setText(ShowTextFormatter.formatLabelWithEmptyPostfix(viewHolder.itemView.getContext(), R.string.film_language_prefix, data.language).replace(",", "/"));
                viewHolder.filmLanguage.setVisibility(View.VISIBLE);
            }

            if (data.getOpenDay() == null) {
                viewHolder.filmOpenday.setVisibility(View.GONE);
            } else {
                // The open-day prefix and the date are combined by
                // ShowTextFormatter.formatLabelWithDate.
                viewHolder.filmOpenday.setText(ShowTextFormatter.formatLabelWithDate(viewHolder.itemView.getContext(), R.string.film_open_day_prefix, data.getOpenDay()));
                viewHolder.filmOpenday.setVisibility(View.VISIBLE);
            }

            // description is parsed as HTML, as in FilmDetailDesc.
            if (!TextUtils.isEmpty(data.description)) {
                // Html.fromHtml turns the markup into styled text for the EllipsizingTextView,
                // while visibility is toggled on the surrounding filmDescView.
                viewHolder.ellipsizingDesc.setText(Html.fromHtml(data.description));
                viewHolder.filmDescView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.filmDescView.setVisibility(View.GONE);
            }
        }
    }
}
