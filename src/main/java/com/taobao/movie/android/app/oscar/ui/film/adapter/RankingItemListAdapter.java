/*
 * Binds a ranked list of ShowMo films into RecyclerView rows. Each row shows a poster, a 1-based
 * rank badge and the name, plus one of three detail layouts chosen by the TypeRanking fixed at
 * construction: today's box office, release date with a want count, or a remark score. setShowList
 * swaps the list and redraws every row. Row clicks reach the OnRankItemClickListener with the film
 * and its rank. Several methods first ask InstrumentAPI.support about their key; when it holds,
 * they hand the call to $surgeonFlag and skip their own body.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import java.util.List;

import unnamed.CountFormatter;
import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.Logger;
import unnamed.RankColorHelper;
import unnamed.ScoreViewBinder;
import unnamed.TextViewHelper;

public class RankingItemListAdapter extends RecyclerView.Adapter {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Loaded lazily by setTypeface on the first bind and then shared by every row, so the asset is
     * read once per adapter unless loading fails.
     */
    Typeface typeface;
    private Context context;
    private List<ShowMo> showList;
    /**
     * Set only in the constructor, so every row of one adapter goes through the same bind method.
     * A recycled holder therefore never carries another ranking type's visibility settings.
     */
    private TypeRanking rankingType;
    private OnRankItemClickListener itemClickListener;

    public enum TypeRanking {
        TypeBox, TypeRemark, TypeWant
    }

    public interface OnRankItemClickListener {
        /**
         * position here is the 1-based rank (adapter position + 1), not the adapter position; the
         * top row reports 1.
         */
        void onItemClick(View view, ShowMo film, TypeRanking rankingType, int position);
    }

    public RankingItemListAdapter(Context context, List<ShowMo> showList, TypeRanking rankingType, OnRankItemClickListener itemClickListener) {
        this.context = context;
        this.showList = showList;
        this.rankingType = rankingType;
        this.itemClickListener = itemClickListener;
    }


    /**
     * Stores the given list reference and redraws all rows; a null list is allowed and
     * getItemCount then reports zero.
     */
    public void setShowList(List<ShowMo> showList) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, showList});
            return;
        }
        this.showList = showList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return (int) $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
        }
        return null != showList ? showList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, holder, position});
            return;
        }
        ViewHolder h = (ViewHolder) holder;
        // Returns without binding anything when the list is empty.
        if (CollectionUtils.isEmpty(showList)) {
            return;
        }
        ShowMo film = showList.get(position);
        h.filmImage.setUrl(film.poster);
        // The badge shows position + 1, so adapter position 0 reads "1" and takes the colour
        // RankColorHelper gives for rank 1.
        h.filmType.setText(String.valueOf(position + 1));
        setRankColor(h.filmType, position);
        setTypeface(h.filmType);
        h.filmName.setText(film.showName);

        // Kept on the holder so the click handler can look up the film and rank at click time.
        h.position = position;
        switch (rankingType) {
            case TypeBox:
                bindBoxRanking(h, film);
                break;
            case TypeWant:
                bindWantRanking(h, film);
                break;
            case TypeRemark:
                bindRemarkRanking(h, film);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (ViewHolder) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, parent, new Integer(viewType)});
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_film_frag_list_ranking_film_item, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Box-office rows put today's box office, formatted by CountFormatter, into filmSub1 and hide
     * the second line and the rating.
     */
    private void bindBoxRanking(ViewHolder h, ShowMo film) {
        String boxOffice = CountFormatter.formatWanOrDecimal(film.boxOfficeData.todayBoxOffice, false);
        h.filmSub1.setText(boxOffice);
        h.filmSub2.setVisibility(View.GONE);
        h.ratingContainer.setVisibility(View.GONE);
    }

    private void bindWantRanking(ViewHolder h, ShowMo film) {
        h.filmSub1.setVisibility(View.VISIBLE);
        h.filmSub2Bg.setVisibility(View.VISIBLE);
        h.ratingContainer.setVisibility(View.GONE);

        // An empty release date hides filmSub1 altogether rather than showing the suffix on its
        // own.
        String showDate = film.getRankShowDate();
        if (TextUtils.isEmpty(showDate)) {
            h.filmSub1.setVisibility(View.GONE);
        } else {
            h.filmSub1.setVisibility(View.VISIBLE);
            TextViewHelper.setTextConcat(showDate,
                    "上映",
                    h.filmSub1);
        }

        String wantCount = null;
        // favorCount is used only when both scoreAndFavor and its favorCount are non-null;
        // otherwise wantCount is used. For example, favorCount 1200 gives "1200 人想看".
        if (null != film.scoreAndFavor && null != film.scoreAndFavor.favorCount) {
            wantCount = film.scoreAndFavor.favorCount + " 人想看";
        } else {
            wantCount = film.wantCount + " 人想看";
        }
        h.filmSub2.setVisibility(View.VISIBLE);
        h.filmSub2.setText(wantCount);
    }

    /**
     * Remark rows show only the rating container, which ScoreViewBinder.bindRemark fills from
     * film.remark.
     */
    private void bindRemarkRanking(ViewHolder h, ShowMo film) {
        h.filmSub1.setVisibility(View.GONE);
        h.filmSub2.setVisibility(View.GONE);
        h.ratingContainer.setVisibility(View.VISIBLE);
        ScoreViewBinder.bindRemark(h.remarkTitle, h.showScore, film.remark);
    }

    private void setTypeface(TextView filmType) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, filmType});
            return;
        }
        try {
            // If createFromAsset throws, the field stays null and the error is logged. That badge
            // keeps its current typeface, and the next bind tries to load again.
            if (null == typeface) {
                typeface = Typeface.createFromAsset(context.getAssets(), "Gotham-Bold.otf");
            }

            if (null != typeface) {
                filmType.setTypeface(typeface);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    private void setRankColor(TextView filmType, int position) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, filmType, new Integer(position)});
            return;
        }
        // The badge's background from the row layout must be a GradientDrawable, or this cast
        // fails; its fill colour is what changes with the rank.
        GradientDrawable drawable = (GradientDrawable) filmType.getBackground();
        // getRankColor gives the colour itself, not its resource id.
        drawable.setColor(RankColorHelper.getRankColor(position + 1));
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private static transient ISurgeon $surgeonFlag;
        public SimpleDraweeView filmImage;
        public TextView filmType;
        public TextView filmName;
        public TextView filmSub1;
        public TextView filmSub2;
        public View ratingContainer;
        public TextView remarkTitle;
        public TextView showScore;
        public View filmSub2Bg;
        /**
         * Adapter position from the latest bind; onBindViewHolder writes it and the click handlers
         * read it.
         */
        public int position;

        public ViewHolder(View view) {
            super(view);
            filmImage = view.findViewById(R.id.film_image);
            filmType = view.findViewById(R.id.film_type);
            filmName = view.findViewById(R.id.film_name);
            filmSub1 = view.findViewById(R.id.film_sub1);
            filmSub2 = view.findViewById(R.id.film_sub2);
            ratingContainer = view.findViewById(R.id.rating_container);
            remarkTitle = view.findViewById(R.id.tv_remark_title);
            showScore = view.findViewById(R.id.tv_remark);
            filmSub2Bg = view.findViewById(R.id.film_sub2_bg);
            // Row clicks go through this DebounceClickListener subclass. Its onClicked reports the
            // film at the stored position together with its 1-based rank.
            view.setOnClickListener(new DebounceClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                protected void onClicked(View v) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    // Nothing happens without a listener. The film is read from the current
                    // showList at the position stored at bind time.
                    if (null != itemClickListener) {
                        itemClickListener.onItemClick(v, showList.get(ViewHolder.this.position), rankingType, ViewHolder.this.position + 1);
                    }
                }
            });
        }

        /**
         * Reports the same values as onClicked above, through the View.OnClickListener interface.
         */
        @Override
        public void onClick(View v) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                return;
            }
            if (null != itemClickListener) {
                itemClickListener.onItemClick(v, showList.get(position), rankingType, position + 1);
            }
        }
    }

}
