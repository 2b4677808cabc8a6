/*
 * Fills the film introduction block of an upcoming film's detail list from a ShowMo. getView
 * inflates the info layout, and onBindViewHolder casts the holder to UpcomingDetailInfoViewHolder
 * and calls bindInfo. bindInfo shows or hides each field according to whether its text is empty.
 * The holder finds every view once in initView and sets the block title there, so binding only
 * changes text and visibility. The constructor passes null data, so bindInfo leaves the views
 * alone until data has a value.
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

import unnamed.BaseItem;
import unnamed.ItemViewHolder;
import unnamed.ShowTextFormatter;

public class UpcomingDetailInfoItem extends BaseItem<ShowMo> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        bindInfo((UpcomingDetailInfoViewHolder)holder);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_film_detail_upcoming_filminfo, parent, false);
    }

    public void bindInfo(UpcomingDetailInfoViewHolder holder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Returns before any view is touched, so no background or visibility is set without data.
        if (data == null){
            return;
        }
        // Unlike the transparent header, this block gets an explicit white background.
        holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.white));
        if (TextUtils.isEmpty(data.highlight)) {
            holder.filmOneWord.setVisibility(View.GONE);
        } else {
            // The highlight is trimmed and wrapped in corner brackets, so "  Great film " becomes
            // "「 Great film 」".
            holder.filmOneWord.setText("「 " + data.highlight.trim() + " 」");
            holder.filmOneWord.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(data.director)) {
            holder.filmDirector.setVisibility(View.GONE);
        } else {
            // The director_prefix label is joined to the name through ShowTextFormatter.
            holder.filmDirector.setText(ShowTextFormatter.formatLabelWithEmptyPostfix(holder.itemView.getContext(), R.string.director_prefix, data.director));
            holder.filmDirector.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(data.leadingRole)) {
            // An empty leadingRole hides the whole role container, not just its text; otherwise
            // "A,B" shows as "A/B".
            holder.filmRoleContainer.setVisibility(View.GONE);
        } else {
            holder.filmLeadingrole.setText(data.leadingRole.replace(",", "/"));
            holder.filmRoleContainer.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(data.country)) {
            holder.filmCountry.setVisibility(View.GONE);
        } else {
            // The replace runs on the formatted label, so commas in the prefix text would turn
            // into slashes too.
            holder.filmCountry.setText(ShowTextFormatter.formatLabelWithEmptyPostfix(holder.itemView.getContext(), R.string.film_region_prefix, data.country).replace(",", "/"));
            holder.filmCountry.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(data.language)) {
            holder.filmLanguage.setVisibility(View.GONE);
        } else {
            holder.filmLanguage.setText(ShowTextFormatter.formatLabelWithEmptyPostfix(holder.itemView.getContext(), R.string.film_language_prefix, data.language).replace(",", "/"));
            holder.filmLanguage.setVisibility(View.VISIBLE);
        }

        // description is parsed as HTML, as in FilmDetailDesc.
        if (TextUtils.isEmpty(data.description)) { //如果简介为空
            // Visibility is switched on filmDescView, while the text goes into ellipsizingDesc.
            holder.filmDescView.setVisibility(View.GONE);
        } else {
            holder.ellipsizingDesc.setText(Html.fromHtml(data.description));
            holder.filmDescView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Protected, and starts with null data, which makes bindInfo a no-op until data is set.
     */
    protected UpcomingDetailInfoItem() {
        super(null);
    }

    public static class UpcomingDetailInfoViewHolder extends ItemViewHolder{

        private TextView blockTitleView;
        private TextView filmOneWord;
        private TextView filmDirector;
        private View filmRoleContainer;
        private TextView filmLeadingrole;
        private TextView filmCountry;
        private TextView filmLanguage;
        private View filmDescView;
        private EllipsizingTextView ellipsizingDesc;
        private View oneWordContainer;

        public UpcomingDetailInfoViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        /**
         * Called from the constructor, so every field is assigned before the first bind.
         */
        protected void initView() {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            filmOneWord = (TextView) itemView.findViewById(R.id.film_detail_one_word);
            filmDirector = (TextView) itemView.findViewById(R.id.film_detail_film_director);
            filmLeadingrole = (TextView) itemView.findViewById(R.id.film_detail_film_leadingrole);
            filmCountry = (TextView) itemView.findViewById(R.id.film_detail_film_country);
            filmLanguage = (TextView) itemView.findViewById(R.id.film_detail_film_language);
            filmRoleContainer = itemView.findViewById(R.id.film_detail_role_container);
            filmDescView = itemView.findViewById(R.id.film_detail_filmdesc);
            ellipsizingDesc = (EllipsizingTextView) itemView.findViewById(R.id.film_detail_film_description);
            blockTitleView = (TextView) itemView.findViewById(R.id.film_detail_film_bolcktitle);

            // The title stays fixed for the holder's life, which is why bindInfo never sets it.
            blockTitleView.setText(R.string.film_detail_filmintro);
        }
    }
}
