/*
 * Shows a ranking card with a bolded title whose rank entries rotate in a ViewFlipper, one
 * BoxOfficeFilmRankLayout per entry. onBindViewHolder hands the FilmRankListVo to ViewHolder.bind.
 * bind rebuilds the flipper's pages on every call and decides whether to flip from the entry
 * count. It also sets a row click that opens the list's jumpUrl with an added parameter. Exposure
 * tracking is attached once when the holder is created, and a click event is reported after
 * navigation starts.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;

import unnamed.EventTracker;
import unnamed.ResourceUtils;
import unnamed.UrlHelper;
import unnamed.UtTracker;
import unnamed.ViewChainHelper;

public class BoxOfficeRankItem extends RecyclerExtDataItem<BoxOfficeRankItem.ViewHolder, FilmRankListVo> {
    /**
     * Same hook pattern as the rest of the file: a supported key reroutes the call to
     * surgeon$dispatch and skips the body.
     */
    private static transient ISurgeon $surgeonFlag;

    public BoxOfficeRankItem(FilmRankListVo filmRankListVo) {
        super(filmRankListVo);
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.oscar_film_box_office_rank_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, viewHolder});
            return;
        }
        viewHolder.bind(this.data);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private static transient ISurgeon $surgeonFlag;
        private MoImageView hotBoxOfficeItemBg;
        private TextView boxOfficeItemTitle;
        private ViewFlipper movieBoxOffices;

        public ViewHolder(View view) {
            super(view);
            this.hotBoxOfficeItemBg = view.findViewById(R.id.hotBoxOfficeItemBg);
            this.movieBoxOffices = view.findViewById(R.id.movieBoxOffices);
            this.boxOfficeItemTitle = view.findViewById(R.id.boxOfficeItemTitle);
            // Done once per holder in the constructor rather than per bind, so exposure tracking
            // is tied to the row view itself.
            ViewChainHelper.bindChain(UtTracker.instance, view, "BoxOfficeRankCellExpose", "boxofficerank.dcell");
        }

        private void onCellClick(FilmRankListVo filmRankListVo, View view) {
            // Appends an sqm parameter to jumpUrl before opening it, then records the click event.
            MovieNavigator.canOpenUrl(getContext(), UrlHelper.addParams(filmRankListVo.jumpUrl, "sqm", "dianying.dy.content.1.hotmovie_list!cnt_content_type:ranklist;cnt_content_id:1"));
            EventTracker.trackEvent(UtTracker.instance, "BoxOfficeRankCellClick", "boxofficerank.dcell");
        }

        public void bind(FilmRankListVo filmRankListVo) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, filmRankListVo});
                return;
            }
            this.hotBoxOfficeItemBg.setLocalDrawable(R.drawable.hot_box_office_item_bg);
            // Pages from the previous bind are dropped first; otherwise each rebind would stack
            // more entries into the flipper.
            this.movieBoxOffices.removeAllViews();
            // With null data or a null rankItems list, the title and click listener are left as
            // they were and the flipper stays empty.
            if (filmRankListVo != null && filmRankListVo.rankItems != null) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ResourceUtils.getFormattedString(R.string.rank_list_left_right_wheat, filmRankListVo.rankTitle));
                // StyleSpan(1) is bold and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The span runs from
                // index 1 up to length minus 1, so the first and last characters stay plain; a
                // 10-character title bolds indexes 1 through 8.
                spannableStringBuilder.setSpan(new StyleSpan(1), 1, spannableStringBuilder.length() - 1, 33);
                this.boxOfficeItemTitle.setText(spannableStringBuilder);
                for (int i = 0; i < filmRankListVo.rankItems.size(); i++) {
                    BoxOfficeFilmRankLayout boxOfficeFilmRankLayout = new BoxOfficeFilmRankLayout(getContext());
                    boxOfficeFilmRankLayout.rankLevel(filmRankListVo.rankItems.get(i));
                    this.movieBoxOffices.addView(boxOfficeFilmRankLayout);
                }
                // A single entry is kept still. Any other count, zero included, turns on auto
                // start and starts flipping unless the flipper is already flipping.
                if (filmRankListVo.rankItems.size() == 1) {
                    this.movieBoxOffices.setAutoStart(false);
                    this.movieBoxOffices.stopFlipping();
                } else {
                    this.movieBoxOffices.setAutoStart(true);
                    if (!this.movieBoxOffices.isFlipping()) {
                        this.movieBoxOffices.startFlipping();
                    }
                }
                this.itemView.setOnClickListener(view -> handleCellClick(this, filmRankListVo, view));
            }
        }

        public static void handleCellClick(ViewHolder viewHolder, FilmRankListVo filmRankListVo, View view) {
            viewHolder.onCellClick(filmRankListVo, view);
        }
    }
}
