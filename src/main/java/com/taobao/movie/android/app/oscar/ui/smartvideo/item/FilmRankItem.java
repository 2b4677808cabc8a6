/*
 * Renders one ranked film from a ShowMo and routes taps on it either to the item's event listener
 * or to a detail screen it opens itself. onBindViewHolder works out a position and hands the data
 * and the shared itemClickListener to ViewHolder.onBind. onBind sets the poster, credits, rank and
 * trend icon, want-see state, buy button, and score or want-count text. That one listener serves
 * four views and tells them apart by view id. Each method with a key hands off to surgeon$dispatch
 * when InstrumentAPI.support returns true.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.taobao.movie.android.commonui.widget.FilmImagePlay;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.text.DecimalFormat;

import unnamed.CollectionUtils;
import unnamed.CollectionUtils6;
import unnamed.RankColorHelper;
import unnamed.ScoreUtil;
import unnamed.StringBuilderUtil;
import unnamed.StringUtils;
import unnamed.VideoNavigator;

public class FilmRankItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;
    /**
     * One instance serves every clickable view of this item. It reads FilmRankItem.this.data at
     * click time, and it sends numeric event ids only when an eventListener was supplied.
     */
    private View.OnClickListener itemClickListener = new DebounceClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override // com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener
        public void onClicked(View v) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                return;
            }
            Context context = v.getContext();
            // Poster taps act only when the tag set in onBind is a ShowMo. The preview check reads
            // the item's data, but the video opens with the tag's ShowMo. With previews, the
            // portrait video opens and event 184 fires; otherwise the detail screen opens and
            // event 182 fires.
            if (v.getId() == R.id.pic_poster) {
                if (v.getTag() instanceof ShowMo) {
                    ShowMo showMo = (ShowMo) v.getTag();
                    if (!CollectionUtils.isEmpty(((ShowMo) FilmRankItem.this.data).preview)) {
                        VideoNavigator.openPortraitVideoForShow(v.getContext(), showMo, 7);
                        if (FilmRankItem.this.eventListener != null) {
                            FilmRankItem.this.eventListener.onEvent(184, FilmRankItem.this.data, null);
                        }
                    } else if (FilmRankItem.this.data != null) {
                        FilmRankItem.openFilmDetail(FilmRankItem.this, context, (ShowMo) FilmRankItem.this.data);
                        if (FilmRankItem.this.eventListener != null) {
                            FilmRankItem.this.eventListener.onEvent(182, FilmRankItem.this.data, null);
                        }
                    }
                }
            } else if (v.getId() == R.id.movie_container) {
                if (FilmRankItem.this.data != null) {
                    if (FilmRankItem.this.eventListener != null) {
                        FilmRankItem.this.eventListener.onEvent(185, FilmRankItem.this.data, null);
                    }
                    FilmRankItem.openFilmDetail(FilmRankItem.this, context, (ShowMo) FilmRankItem.this.data);
                }
            } else if (v.getId() == R.id.btn_want_see) {
                if (FilmRankItem.this.eventListener != null) {
                    FilmRankItem.this.eventListener.onEvent(180, FilmRankItem.this.data, null);
                }
            } else if (v.getId() == R.id.btn_buy) {
                // soldType picks the event: "PRE" and "NORMAL" both send 183, "VOD" sends 186, and
                // any other value, null included, sends nothing. This matches onBind, which hides
                // the button for those values.
                if ("PRE".equals(((ShowMo) FilmRankItem.this.data).soldType) || "NORMAL".equals(((ShowMo) FilmRankItem.this.data).soldType)) {
                    if (FilmRankItem.this.eventListener != null) {
                        FilmRankItem.this.eventListener.onEvent(183, FilmRankItem.this.data, null);
                    }
                } else if ("VOD".equals(((ShowMo) FilmRankItem.this.data).soldType) && FilmRankItem.this.eventListener != null) {
                    FilmRankItem.this.eventListener.onEvent(186, FilmRankItem.this.data, null);
                }
            }
        }
    };

    public FilmRankItem(ShowMo model, RecyclerExtDataItem.OnItemEventListener itemEventListener) {
        super(model, itemEventListener);
    }

    /**
     * The method is static and called with the outer item, which is only passed on to dispatch.
     * The ShowMo goes into the Intent extras under "KEY_SHOW_MO", which compiles because
     * putSerializable requires ShowMo to be Serializable.
     */
    static void openFilmDetail(FilmRankItem item, Context context, ShowMo mo) {
        if (!InstrumentAPI.support($surgeonFlag, "4")) {
            Intent intent = new Intent(context, FilmDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_SHOW_MO", mo);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{item, context, mo});
        }
    }

    /**
     * Copies userShowStatus only when the held ShowMo equals mo, then calls remove() in every
     * case, including when data is null or the show differs.
     */
    public void updateShowStatus(ShowMo mo) {
        if (!InstrumentAPI.support($surgeonFlag, "5")) {
            Object model = this.data;
            if (model != null && ((ShowMo) model).equals(mo)) {
                ((ShowMo) this.data).userShowStatus = mo.userShowStatus;
            }
            remove();
            return;
        }
        $surgeonFlag.surgeon$dispatch("5", new Object[]{this, mo});
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        return R.layout.oscar_film_rank_list_item;
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // adapter position of the bound holder, 0 when not bound
        int position = 0;
        // Without dispatch, the position is read from getViewHolder() rather than from the holder
        // parameter.
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            position = ((Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this})).intValue();
        } else if (getViewHolder() != null) {
            position = ((ViewHolder) getViewHolder()).getAdapterPosition();
        }
        holder.onBind(position, (ShowMo) this.data, this.itemClickListener);
    }

    /**
     * Every view is found once by id in the constructor, so the layout from getLayoutId must
     * contain each id used here.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private static transient ISurgeon $surgeonFlag;
        public Button buyBtn;
        public TextView date;
        public TextView director;
        public TextView leadingRole;
        public View markContainer;
        public View movieContainer;
        public TextView name;
        public MIconfontTextView hasSeeImg;
        public ImageButton wantSeeBtn;
        public FilmImagePlay poster;
        public TextView rankIconView;
        public TextView rankNew;
        public TextView rankNumView;
        public TextView remark;
        public TextView remarkTitle;
        public TextView wantCountTitle;
        public TextView wantcount;

        public ViewHolder(View itemView) {
            super(itemView);
            this.poster = itemView.findViewById(R.id.pic_poster);
            this.name = itemView.findViewById(R.id.name);
            this.rankNumView = itemView.findViewById(R.id.rank_num);
            this.rankIconView = itemView.findViewById(R.id.rank_icon);
            this.rankNew = itemView.findViewById(R.id.rank_num_describe);
            this.director = itemView.findViewById(R.id.director);
            this.leadingRole = itemView.findViewById(R.id.leading_role);
            this.buyBtn = itemView.findViewById(R.id.btn_buy);
            this.wantSeeBtn = itemView.findViewById(R.id.btn_want_see);
            this.hasSeeImg = itemView.findViewById(R.id.film_has_see);
            this.remark = itemView.findViewById(R.id.tv_remark);
            this.remarkTitle = itemView.findViewById(R.id.tv_remark_title);
            this.date = itemView.findViewById(R.id.date);
            this.wantcount = itemView.findViewById(R.id.wantcount);
            this.wantCountTitle = itemView.findViewById(R.id.tv_want_count_title);
            this.markContainer = itemView.findViewById(R.id.rating_container);
            this.movieContainer = itemView.findViewById(R.id.movie_container);
        }

        public void onBind(int position, ShowMo show, View.OnClickListener clickListener) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(position), show, clickListener});
                return;
            }
            Context context = this.name.getContext();
            if (!TextUtils.isEmpty(show.showName)) {
                this.name.setText(show.showName);
            }
            // An empty poster URL sets an empty URI instead of skipping the call, so a recycled
            // poster does not show the previous film's image.
            if (TextUtils.isEmpty(show.poster)) {
                this.poster.filmImage.setImageURI("");
            } else {
                this.poster.filmImage.setUrl(show.poster);
            }
            // The tag lets the click listener confirm that the poster holds a ShowMo. The play
            // icon shows only when the show has previews.
            this.poster.setOnClickListener(clickListener);
            this.poster.setTag(show);
            if (!CollectionUtils.isEmpty(show.preview)) {
                this.poster.setIconVisible(true);
                this.poster.setOnClickListener(clickListener);
            } else {
                this.poster.setIconVisible(false);
            }
            if (TextUtils.isEmpty(show.uiDirectorStr)) {
                this.director.setVisibility(View.GONE);
            } else {
                this.director.setVisibility(View.VISIBLE);
                this.director.setText(show.uiDirectorStr);
            }
            if (TextUtils.isEmpty(show.uiLeadingRoleStr)) {
                this.leadingRole.setVisibility(View.GONE);
            } else {
                this.leadingRole.setVisibility(View.VISIBLE);
                this.leadingRole.setText(show.uiLeadingRoleStr);
            }
            // The trend views are reset to "icon visible, rankNew hidden" first, because each
            // branch below changes only some of them and holders are reused.
            this.rankIconView.setVisibility(View.VISIBLE);
            this.rankNew.setVisibility(View.GONE);
            // Only ranks above 0 update the number and its color; -1 is the second argument passed
            // to parseInt. Rank 7 goes through appendInt("0", 7) and rank 12 through appendInt("",
            // 12), so single-digit ranks get a leading "0".
            int rankCount = CollectionUtils6.parseInt(show.rank, -1);
            if (rankCount > 0) {
                if (rankCount < 10) {
                    this.rankNumView.setText(StringUtils.appendInt("0", rankCount));
                } else {
                    this.rankNumView.setText(StringUtils.appendInt("", rankCount));
                }
                this.rankNumView.setTextColor(RankColorHelper.getRankColor(rankCount));
            }
            // A localVersionCount of exactly 1 hides the trend icon. Otherwise getRankingChange
            // decides: 1 shows up in primary red, 2 shows down in rank_down, 3 hides the icon and
            // shows rankNew, 4 shows hold in the assist color, and any other value hides the icon.
            if (show.localVersionCount == null || show.localVersionCount.intValue() != 1) {
                int rankChangeType = show.getRankingChange();
                if (rankChangeType == 1) {
                    this.rankIconView.setText(R.string.iconf_rank_watched_up);
                    this.rankIconView.setTextColor(context.getResources().getColor(R.color.tpp_primary_red));
                } else if (rankChangeType == 2) {
                    this.rankIconView.setText(R.string.iconf_rank_watched_down);
                    this.rankIconView.setTextColor(context.getResources().getColor(R.color.rank_down));
                } else if (rankChangeType == 3) {
                    this.rankIconView.setVisibility(View.GONE);
                    this.rankNew.setVisibility(View.VISIBLE);
                } else if (rankChangeType != 4) {
                    this.rankIconView.setVisibility(View.GONE);
                } else {
                    this.rankIconView.setText(R.string.iconf_rank_watched_hold);
                    this.rankIconView.setTextColor(context.getResources().getColor(R.color.color_tpp_primary_assist));
                }
            } else {
                this.rankIconView.setVisibility(View.GONE);
            }
            // Want-see defaults are reset here. userShowStatus 0 shows the plain icon, 1 shows the
            // already-wanted icon, and 2 swaps the button for hasSeeImg.
            this.wantSeeBtn.setVisibility(View.VISIBLE);
            this.wantSeeBtn.setOnClickListener(clickListener);
            this.hasSeeImg.setVisibility(View.GONE);
            this.movieContainer.setOnClickListener(clickListener);
            if (show.userShowStatus.intValue() == 0) {
                this.wantSeeBtn.setImageResource(R.drawable.want_see);
            } else if (show.userShowStatus.intValue() == 1) {
                this.wantSeeBtn.setImageResource(R.drawable.want_see_already);
            } else if (show.userShowStatus.intValue() == 2) {
                this.wantSeeBtn.setVisibility(View.GONE);
                this.hasSeeImg.setVisibility(View.VISIBLE);
            }
            // Starting from visible, PRE gets the pre-sale style, NORMAL and VOD share the buy
            // style with different labels, and any other soldType hides the button.
            this.buyBtn.setVisibility(View.VISIBLE);
            this.buyBtn.setOnClickListener(clickListener);
            if ("PRE".equals(show.soldType)) {
                String btnStr = context.getString(R.string.homepage_pre);
                this.buyBtn.setText(btnStr);
                ButtonStyleHelper.applyButtonStyleAutoWidth(this.buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE, true);
            } else if ("NORMAL".equals(show.soldType)) {
                this.buyBtn.setText(context.getString(R.string.homepage_buy));
                ButtonStyleHelper.applyButtonStyleAutoWidth(this.buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_BUY, true);
            } else if ("VOD".equals(show.soldType)) {
                String btnStr2 = context.getString(R.string.homepage_watch_film);
                ButtonStyleHelper.applyButtonStyleAutoWidth(this.buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_BUY, true);
                this.buyBtn.setText(btnStr2);
            } else {
                this.buyBtn.setVisibility(View.GONE);
            }
            // All score and want-count views start hidden, so at most one branch below shows its
            // views.
            this.wantcount.setVisibility(View.GONE);
            this.wantCountTitle.setVisibility(View.GONE);
            this.remark.setVisibility(View.GONE);
            this.remarkTitle.setVisibility(View.GONE);
            this.date.setVisibility(View.GONE);
            // This branch needs scoreAndFavor, score, score.score and scoreName all non-null. The
            // title then always shows, but remark gets text only for scores above 0, clamped by
            // ScoreUtil and printed with one decimal; a clamped 7.86 shows as "7.9".
            if ((show.scoreAndFavor == null || show.scoreAndFavor.score == null || show.scoreAndFavor.score.score == null || show.scoreAndFavor.score.scoreName == null) ? false : true) {
                this.remark.setVisibility(View.VISIBLE);
                this.remarkTitle.setVisibility(View.VISIBLE);
                this.remarkTitle.setText(show.scoreAndFavor.score.scoreName);
                if (show.scoreAndFavor.score.score != null && show.scoreAndFavor.score.score.doubleValue() > 0.0d) {
                    DecimalFormat format = new DecimalFormat("0.0");
                    this.remark.setText(format.format(ScoreUtil.clampScore(show.scoreAndFavor.score.score.doubleValue())));
                }
            } else if (!DateUtils.isDateAfterOrNull(show.getOpenDay(), TimeSyncer.currentServerTime())) {
                this.remarkTitle.setVisibility(View.VISIBLE);
                this.remarkTitle.setText("暂无评分");
            } else if (show.scoreAndFavor != null && show.scoreAndFavor.favorCount != null && show.scoreAndFavor.favorCount.intValue() > 0) {
                this.wantcount.setVisibility(View.VISIBLE);
                this.wantCountTitle.setVisibility(View.VISIBLE);
                this.wantcount.setText(StringBuilderUtil.createBuilder("").append(show.scoreAndFavor.favorCount).toString());
            }
            // The date uses the same isDateAfterOrNull test and also needs a non-empty openDay,
            // yet the text shown is uiDateStr.
            if (DateUtils.isDateAfterOrNull(show.getOpenDay(), TimeSyncer.currentServerTime()) && !TextUtils.isEmpty(show.openDay)) {
                this.date.setVisibility(View.VISIBLE);
                this.date.setText(show.uiDateStr);
            }
        }
    }
}
