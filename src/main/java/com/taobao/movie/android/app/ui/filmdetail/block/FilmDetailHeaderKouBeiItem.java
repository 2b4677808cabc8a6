/*
 * Renders the film-detail header block for a ShowMo: audience score, score distribution, want and
 * watch counts, a professional recommendation line and the first ranking entry. onBindViewHolder
 * picks one of three layouts: a scored layout, a released-but-unscored layout, or a want-count
 * layout. When none applies it hides the whole row, and it wires clicks whose meaning onClick
 * reads back from the root container's tag. The favor count can animate on the above-title view
 * through one ValueAnimator, with this item as its listener. animationFinished decides whether a
 * rebind restarts the animation or settles the count. Each method first lets the instant runtime
 * take over its body when that method key is supported.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.oscar.ui.widget.FilmCommentRuleTips;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailUTHelper;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.app.ui.filmdetail.view.ScoreDistributeKouBei;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.NavigatorUtil;
import com.taobao.movie.android.commonui.utils.SqmBuilder;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.FilmDetailBillboardMo;
import com.taobao.movie.android.integration.oscar.model.ProScore;
import com.taobao.movie.android.integration.oscar.model.ProScoreComment;
import com.taobao.movie.android.integration.oscar.model.RankTypeEnum;
import com.taobao.movie.android.integration.oscar.model.ScoreAndFavor;
import com.taobao.movie.android.integration.oscar.model.ScoreDetail;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.text.DecimalFormat;

import unnamed.ClearAnimationRunnable;
import unnamed.ClickCatWithFlagFactory;
import unnamed.ClickLabelBuilder;
import unnamed.DogKeyBuilder;
import unnamed.ExposureBinder;
import unnamed.FavorClickListener;
import unnamed.TextFormatter;

/**
 * Acts as its own animator, frame-update and click listener, so every callback reaches the fields
 * below through this one instance; data and viewHolder are inherited from FilmDetailDataItem.
 */
public class FilmDetailHeaderKouBeiItem extends FilmDetailDataItem<FilmDetailHeaderKouBeiItem.ViewHolder, ShowMo> implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener, View.OnClickListener {
   /**
    * Read at the top of every method: when AndroidInstantRuntime.support reports the method key,
    * the arguments go to ipc$dispatch and the local body is skipped.
    */
   private static transient IpChange $ipChange;
   /**
    * Static, so one loaded font serves every holder of every item; it stays null until
    * applyRubikFont first loads it successfully.
    */
   static Typeface rubikFont;
   /**
    * The 0.0 pattern always keeps exactly one decimal, so a clamped score of 8.46 is shown as 8.5
    * and a score of 7 as 7.0.
    */
   private DecimalFormat scoreFormat = new DecimalFormat("0.0");
   /**
    * Created once, on the first startFavorAnimationInternal call, and reused afterwards; null
    * means no animation has ever been started for this item.
    */
   private ValueAnimator favorAnimator;
   /**
    * Set only by onAnimationEnd; once true, a rebind cancels a running animator and writes the
    * final count directly instead of posting another ClearAnimationRunnable.
    */
   private boolean animationFinished = false;
   /**
    * Fixed at construction and read only by getLayoutId, so an item never switches between the
    * dark and light layouts.
    */
   private boolean darkTheme;
   /**
    * Lazily built rule popup shared by the one-time automatic show in onBindViewHolder and the
    * toggle in onClick, so both act on the same window.
    */
   private FilmCommentRuleTips ruleTips;

   /**
    * Looks up each child view once per inflated row and exposes package-private getters. The same
    * ids are looked up whichever layout getLayoutId chose, so both layouts need them for binding
    * to work.
    */
   public static class ViewHolder extends CustomRecyclerViewHolder {
      private TextView boxOfficeDes;
      private View rootContainer;
      private View allScoreContainer;
      private View remarkContainer;
      private TextView userRemarkScoreTitle;
      private TextView dianyingIcon;
      private RatingBar userRemarkRatingBar;
      private TextView userRemarkUserCount;
      private View remarkDistributeContainer;
      private View noRemarkContainer;
      private ScoreDistributeKouBei scoreDistribute;
      private View wantContainer;
      private TextView tvWantCount;
      private View watchContainer;
      private TextView tvWatchCount;
      private View recommentContainer;
      private TextView tvRecommentCount;
      private TextView tvRecommentCountTitle;
      private IconFontTextView koubeiAsk;
      private View rankContainer;
      private TextView rankInfo;
      private IconFontTextView tvRankArrow;
      private ImageView koubeiTitle;
      private LinearLayout arrowContainer;
      private IconFontTextView gotoArrow;
      private TextView tvWantCountRank;
      private TextView tvWantCountTitleRank;
      private TextView wantCountAbove;
      private TextView wantCountTitleAbove;

      public ViewHolder(View itemView) {
         super(itemView);
         this.rootContainer = itemView.findViewById(R.id.root_container);
         this.koubeiTitle = itemView.findViewById(R.id.tv_koubei_title);
         this.allScoreContainer = itemView.findViewById(R.id.ll_score_all_zone);
         this.remarkContainer = itemView.findViewById(R.id.ll_remark_container);
         this.userRemarkScoreTitle = itemView.findViewById(R.id.tv_film_remark_score_title);
         // Applied at holder creation, so the score text gets the font once per row rather than on
         // every bind.
         FilmDetailHeaderKouBeiItem.applyRubikFont(this.userRemarkScoreTitle);
         this.dianyingIcon = itemView.findViewById(R.id.tv_dianying_icon);
         this.userRemarkRatingBar = itemView.findViewById(R.id.film_remark_score);
         this.userRemarkUserCount = itemView.findViewById(R.id.film_remark_count);
         this.noRemarkContainer = itemView.findViewById(R.id.ll_no_remark_container);
         this.remarkDistributeContainer = itemView.findViewById(R.id.ll_remark_film_distribute_container);
         this.scoreDistribute = itemView.findViewById(R.id.score_distribute);
         this.wantContainer = itemView.findViewById(R.id.ll_want_zone);
         this.tvWantCount = itemView.findViewById(R.id.tv_want_count);
         this.watchContainer = itemView.findViewById(R.id.ll_watch_zone);
         this.tvWatchCount = itemView.findViewById(R.id.tv_watch_count);
         this.recommentContainer = itemView.findViewById(R.id.ll_recomment_zone);
         this.tvRecommentCount = itemView.findViewById(R.id.tv_recomment_count);
         this.tvRecommentCountTitle = itemView.findViewById(R.id.tv_recomment_count_title);
         this.rankContainer = itemView.findViewById(R.id.ll_rank_zone);
         this.rankInfo = itemView.findViewById(R.id.rank_info);
         this.tvRankArrow = itemView.findViewById(R.id.tv_rank_arrow);
         this.koubeiAsk = itemView.findViewById(R.id.tv_koubie_ask);
         this.arrowContainer = itemView.findViewById(R.id.arrow_zone);
         this.boxOfficeDes = itemView.findViewById(R.id.box_office_simple_des);
         this.gotoArrow = itemView.findViewById(R.id.tv_koubei_arrow);
         this.wantCountAbove = itemView.findViewById(R.id.tv_want_count_above);
         this.wantCountTitleAbove = itemView.findViewById(R.id.tv_want_count_title_above);
         this.tvWantCountRank = itemView.findViewById(R.id.tvWantCountRank);
         this.tvWantCountTitleRank = itemView.findViewById(R.id.tvWantCountTitleRank);
      }

      View getWantContainer() {
         return this.wantContainer;
      }

      TextView getWantCountAbove() {
         return this.wantCountAbove;
      }

      TextView getWantCountTitleAbove() {
         return this.wantCountTitleAbove;
      }

      View getWatchContainer() {
         return this.watchContainer;
      }

      View getAllScoreContainer() {
         return this.allScoreContainer;
      }

      LinearLayout getArrowContainer() {
         return this.arrowContainer;
      }

      TextView getBoxOfficeDes() {
         return this.boxOfficeDes;
      }

      TextView getDianyingIcon() {
         return this.dianyingIcon;
      }

      IconFontTextView getGotoArrow() {
         return this.gotoArrow;
      }

      IconFontTextView getKoubeiAsk() {
         return this.koubeiAsk;
      }

      ImageView getKoubeiTitle() {
         return this.koubeiTitle;
      }

      View getNoRemarkContainer() {
         return this.noRemarkContainer;
      }

      View getRankContainer() {
         return this.rankContainer;
      }

      TextView getRankInfo() {
         return this.rankInfo;
      }

      View getRecommentContainer() {
         return this.recommentContainer;
      }

      View getRemarkContainer() {
         return this.remarkContainer;
      }

      View getRootContainer() {
         return this.rootContainer;
      }

      ScoreDistributeKouBei getScoreDistribute() {
         return this.scoreDistribute;
      }

      IconFontTextView getTvRankArrow() {
         return this.tvRankArrow;
      }

      TextView getTvRecommentCount() {
         return this.tvRecommentCount;
      }

      TextView getTvRecommentCountTitle() {
         return this.tvRecommentCountTitle;
      }

      TextView getTvWantCount() {
         return this.tvWantCount;
      }

      TextView getTvWantCountRank() {
         return this.tvWantCountRank;
      }

      TextView getTvWantCountTitleRank() {
         return this.tvWantCountTitleRank;
      }

      TextView getTvWatchCount() {
         return this.tvWatchCount;
      }

      RatingBar getUserRemarkRatingBar() {
         return this.userRemarkRatingBar;
      }

      TextView getUserRemarkScoreTitle() {
         return this.userRemarkScoreTitle;
      }

      TextView getUserRemarkUserCount() {
         return this.userRemarkUserCount;
      }
   }

   /**
    * darkTheme is only set here; the data and event listener go to the base item.
    */
   public FilmDetailHeaderKouBeiItem(ShowMo showMo, RecyclerExtDataItem.OnItemEventListener viewEventListener, boolean darkTheme) {
      super(showMo, viewEventListener);
      this.darkTheme = darkTheme;
   }

   @Override
   public int getLayoutId() {
      IpChange ipChange = $ipChange;
      // Returns the dark layout only when darkTheme was true at construction, otherwise the
      // regular koubei layout.
      return AndroidInstantRuntime.support(ipChange, "616916218") ? ((Integer) ipChange.ipc$dispatch("616916218", new Object[]{this})).intValue() : this.darkTheme ? R.layout.oscar_film_detail_header_koubei_dark_item : R.layout.oscar_film_detail_header_koubei_item;
   }

   @Override
   public int getOrder() {
      IpChange ipChange = $ipChange;
      // The block's position comes from the shared BlockOrder constant, not from anything in the
      // data.
      return AndroidInstantRuntime.support(ipChange, "1482176291") ? ((Integer) ipChange.ipc$dispatch("1482176291", new Object[]{this})).intValue() : BlockOrder.HEADER_KOUBEI_INFO;
   }

   @Override
   public void onBindViewHolder(final ViewHolder holder) {
      IpChange ipChange = $ipChange;
      boolean support = AndroidInstantRuntime.support(ipChange, "178226048");
      // Root container tag: 1 opens the public rating, 2 the preview screening rating
      Integer previewScoreTag = 2;
      // When the runtime supports this key, the holder argument is passed on and none of the
      // binding below runs.
      if (support) {
         ipChange.ipc$dispatch("178226048", new Object[]{this, holder});
         return;
      }
      // Skips the whole rebind, including every analytics exposure below, when isDataChanged
      // reports the current ShowMo as unchanged.
      if (!isDataChanged((ShowMo) this.data)) {
         return;
      }
      super.onBindViewHolder(holder);
      // Two more runtime keys are checked with only this as argument; if either is supported,
      // binding stops right after the base class bind and the views keep their previous state.
      IpChange ipChange1 = $ipChange;
      if (AndroidInstantRuntime.support(ipChange1, "1919182238")) {
         ipChange1.ipc$dispatch("1919182238", new Object[]{this});
         return;
      }
      IpChange ipChange2 = $ipChange;
      if (AndroidInstantRuntime.support(ipChange2, "965706612")) {
         ipChange2.ipc$dispatch("965706612", new Object[]{this});
         return;
      }
      // Binds through getViewHolder rather than the holder argument; a null result means no holder
      // is attached, so nothing is changed.
      ViewHolder boundHolder = getViewHolder();
      if (boundHolder == null) {
         return;
      }
      // The "wanted" ranking comes first: show the want count next to the rank
      boolean wantRankFirst;
      // Only the first entry of containRankList counts: when its rankType equals WANTED, the
      // want-count layout later puts the count beside the rank title instead of above the block
      // title.
      if (this.data != null && !DataUtil.isListEmpty(((ShowMo) this.data).containRankList)
            && RankTypeEnum.WANTED.getRankType() == ((ShowMo) this.data).containRankList.get(0).rankType) {
         wantRankFirst = true;
      } else {
         wantRankFirst = false;
      }
      if (this.data != null) {
         ScoreAndFavor scoreAndFavor = ((ShowMo) this.data).scoreAndFavor;
         if (scoreAndFavor != null) {
            ScoreDetail scoreDetail = scoreAndFavor.score;
            // A non-null positive score selects the scored layout; a missing, zero or negative
            // score falls through to the unscored branches.
            if (scoreDetail != null && scoreDetail.score != null && scoreDetail.score > 0.0) {
               boundHolder.getAllScoreContainer().setVisibility(0);
               boundHolder.getRemarkContainer().setVisibility(0);
               boundHolder.getNoRemarkContainer().setVisibility(8);
               // The star bar and the number come from the same score: toStarRating converts it
               // for the bar, while the text shows clampRating's result through scoreFormat.
               boundHolder.getUserRemarkRatingBar().setRating(OscarBizUtil.toStarRating(((ShowMo) this.data).scoreAndFavor.score.score));
               TextView userRemarkScoreTitle = boundHolder.getUserRemarkScoreTitle();
               userRemarkScoreTitle.setText(this.scoreFormat.format(OscarBizUtil.clampRating(((ShowMo) this.data).scoreAndFavor.score.score.doubleValue())));
               if (((ShowMo) this.data).scoreAndFavor.score.scoreCount != null) {
                  // A negative count is written back into the model as 0, so later readers of
                  // scoreCount also see 0; a null count leaves the count text empty.
                  if (((ShowMo) this.data).scoreAndFavor.score.scoreCount.intValue() < 0) {
                     ((ShowMo) this.data).scoreAndFavor.score.scoreCount = 0;
                  }
                  String formatCount = DataUtil.formatCount(((ShowMo) this.data).scoreAndFavor.score.scoreCount);
                  boundHolder.getUserRemarkUserCount().setText(ResHelper.getFormattedString(R.string.film_comment_block_num, formatCount));
               } else {
                  boundHolder.getUserRemarkUserCount().setText("");
               }
               // scoreName chooses the exposure variant: an empty name or one without the preview
               // marker sends 1 and hides the preview icon. A name containing the marker sends 2,
               // shows the icon, tracks PreScheduleRemarkShown and tags the root with 2.
               if (TextUtils.isEmpty(((ShowMo) this.data).scoreAndFavor.score.scoreName)) {
                  boundHolder.getDianyingIcon().setVisibility(8);
                  FilmDetailUTHelper.exposeScore(boundHolder.getKoubeiTitle(), ((ShowMo) this.data).id, "1");
               } else if (((ShowMo) this.data).scoreAndFavor.score.scoreName.contains("点映")) {
                  UTFacade.trackControlClick("Page_MVFilmDetail", "PreScheduleRemarkShown", "showId", ((ShowMo) this.data).id);
                  boundHolder.getRootContainer().setTag(previewScoreTag);
                  boundHolder.getDianyingIcon().setVisibility(0);
                  FilmDetailUTHelper.exposeScore(boundHolder.getKoubeiTitle(), ((ShowMo) this.data).id, "2");
               } else {
                  boundHolder.getDianyingIcon().setVisibility(8);
                  FilmDetailUTHelper.exposeScore(boundHolder.getKoubeiTitle(), ((ShowMo) this.data).id, "1");
               }
               ScoreAndFavor currentScoreAndFavor = ((ShowMo) this.data).scoreAndFavor;
               boolean clickable;
               // A scoreType other than 1, including null, makes the root clickable. Type 1 is
               // clickable only when h5UrlMap holds a non-empty userScoreDetail entry; for
               // example, type 1 with an empty map leaves the root with no listener.
               if (currentScoreAndFavor == null || currentScoreAndFavor.score == null || currentScoreAndFavor.score.scoreType == null || currentScoreAndFavor.score.scoreType.intValue() != 1) {
                  clickable = true;
               } else {
                  clickable = !DataUtil.isMapEmpty(((ShowMo) this.data).h5UrlMap) ? !TextUtils.isEmpty((String) ((ShowMo) this.data).h5UrlMap.get("userScoreDetail")) : false;
               }
               if (clickable) {
                  boundHolder.getRootContainer().setOnClickListener(this);
                  ScoreAndFavor tagScoreAndFavor = ((ShowMo) this.data).scoreAndFavor;
                  // Overrides the tag set for preview names above: type 1 gets 1 and any other
                  // type gets 2, which onClick turns into the public or the preview rating event.
                  if (tagScoreAndFavor == null || tagScoreAndFavor.score == null || tagScoreAndFavor.score.scoreType == null || tagScoreAndFavor.score.scoreType.intValue() != 1) {
                     boundHolder.getRootContainer().setTag(previewScoreTag);
                  } else {
                     boundHolder.getRootContainer().setTag(Integer.valueOf(1));
                  }
               } else {
                  boundHolder.getRootContainer().setOnClickListener(null);
               }
               // The question icon shows only when tasteTipDesc has text. The above-title and
               // rank-side want counts belong to the want-count layout and are hidden here.
               boundHolder.getKoubeiAsk().setVisibility(TextUtils.isEmpty(((ShowMo) this.data).tasteTipDesc) ? 8 : 0);
               boundHolder.getArrowContainer().setVisibility(0);
               boundHolder.getWantCountAbove().setVisibility(8);
               boundHolder.getWantCountTitleAbove().setVisibility(8);
               boundHolder.getTvWantCountTitleRank().setVisibility(8);
               boundHolder.getTvWantCountRank().setVisibility(8);
               boundHolder.getGotoArrow().setVisibility(0);
            } else {
               // Unscored: the preview icon, question icon and root click are cleared before
               // choosing between the released and not-yet-released cases.
               boundHolder.getDianyingIcon().setVisibility(8);
               boundHolder.getKoubeiAsk().setVisibility(8);
               boundHolder.getRootContainer().setOnClickListener(null);
               // Released means an open day exists and is not after the server time from
               // TimeSyncer; a null open day counts as not released and goes to the want-count
               // branch.
               if (this.data.getOpenDay() != null && !DateUtil.isAfter(this.data.getOpenDay(), TimeSyncer.getServerTime())) {
                  ScoreAndFavor openScoreAndFavor = ((ShowMo) this.data).scoreAndFavor;
                  if (openScoreAndFavor != null) {
                     ScoreDetail openScore = openScoreAndFavor.score;
                     // A released film with a score name but no positive score shows the no-remark
                     // panel without the arrow and sends exposure 3; with an empty score name this
                     // branch changes no visibility.
                     if (openScore != null && !TextUtils.isEmpty(openScore.scoreName)) {
                        boundHolder.getAllScoreContainer().setVisibility(0);
                        boundHolder.getNoRemarkContainer().setVisibility(0);
                        boundHolder.getRemarkContainer().setVisibility(8);
                        boundHolder.getArrowContainer().setVisibility(8);
                        boundHolder.itemView.setOnClickListener(null);
                        FilmDetailUTHelper.exposeScore(boundHolder.getKoubeiTitle(), ((ShowMo) this.data).id, "3");
                     }
                  }
               } else {
                  ScoreAndFavor favorScoreAndFavor = ((ShowMo) this.data).scoreAndFavor;
                  // Not released: a positive favor count switches to the want-count layout, while
                  // a null or zero count hides the entire row.
                  if (favorScoreAndFavor != null && favorScoreAndFavor.favorCount != null && favorScoreAndFavor.favorCount.intValue() > 0) {
                     toggleWantZone(boundHolder, wantRankFirst);
                  } else {
                     boundHolder.itemView.setVisibility(8);
                  }
               }
            }
         }
      }
      // Reads the visibility decided above, so the question icon gets this item as click listener
      // only when it is shown.
      if (boundHolder.getKoubeiAsk().getVisibility() == 0) {
         boundHolder.getKoubeiAsk().setOnClickListener(this);
         // The rule tips pop up by themselves only once
         if (!MovieCacheSet.getDefaultInstance().getBoolean("koubei_score_dialog", false) && !TextUtils.isEmpty(((ShowMo) this.data).tasteTipDesc)) {
            // The koubei_score_dialog flag in MovieCacheSet limits the automatic popup to one
            // show: the flag is written as true right after the first show.
            if (this.ruleTips == null) {
               this.ruleTips = new FilmCommentRuleTips(((ShowMo) this.data).tasteTipDesc, "影迷口碑");
            }
            // Shows the popup on the question icon with a -4.5dp value converted by dpToPx and 0,
            // then records the ScoreRuleExpose event.
            this.ruleTips.show(boundHolder.getKoubeiAsk(), DisplayUtil.dpToPx(-4.5f), 0);
            UTFacade.trackControlDefault("ScoreRuleExpose");
            MovieCacheSet.getDefaultInstance().putBoolean("koubei_score_dialog", true);
         }
      } else {
         boundHolder.getKoubeiAsk().setOnClickListener(null);
      }
      // The distribution, recommendation, want and watch rows are refreshed only while the score
      // area is visible, which covers the scored layout and the released no-remark layout.
      if (boundHolder.getAllScoreContainer().getVisibility() == 0) {
         // scoreDataList is handed to the distribution view as it is, in both layouts that show
         // the score area.
         boundHolder.getScoreDistribute().updateScoreDistribute(((ShowMo) this.data).scoreDataList);
      }
      if (boundHolder.getAllScoreContainer().getVisibility() == 0) {
         ProScoreComment proScoreComment = ((ShowMo) this.data).proScoreComment;
         ProScore proScore;
         // The recommendation row needs proScoreComment, its proScore and a non-empty
         // recommendStr; any missing piece hides the row.
         if (proScoreComment != null && (proScore = proScoreComment.proScore) != null && !TextUtils.isEmpty(proScore.recommendStr)) {
            boundHolder.getRecommentContainer().setVisibility(0);
            // The row title comes from the config center key proScoreTitle, falling back to the
            // bundled profession remark string.
            String configCenterString = ConfigUtil.getConfigCenterString("proScoreTitle", ResHelper.getString(R.string.film_detail_profession_remark_desc));
            boundHolder.getTvRecommentCountTitle().setText(configCenterString);
            boundHolder.getTvRecommentCount().setText(((ShowMo) this.data).proScoreComment.proScore.recommendStr);
         } else {
            boundHolder.getRecommentContainer().setVisibility(8);
         }
         ScoreAndFavor wantScoreAndFavor = ((ShowMo) this.data).scoreAndFavor;
         // The want and watch cells each appear only for a positive count, formatted by
         // DataUtil.formatCount; a null or zero count hides that cell.
         if (wantScoreAndFavor != null && wantScoreAndFavor.favorCount != null && wantScoreAndFavor.favorCount.intValue() > 0) {
            boundHolder.getWantContainer().setVisibility(0);
            boundHolder.getTvWantCount().setText(DataUtil.formatCount(((ShowMo) this.data).scoreAndFavor.favorCount.intValue()));
         } else {
            boundHolder.getWantContainer().setVisibility(8);
         }
         ScoreAndFavor watchScoreAndFavor = ((ShowMo) this.data).scoreAndFavor;
         if (watchScoreAndFavor != null && watchScoreAndFavor.watchCount != null && watchScoreAndFavor.watchCount.intValue() > 0) {
            boundHolder.getWatchContainer().setVisibility(0);
            boundHolder.getTvWatchCount().setText(DataUtil.formatCount(((ShowMo) this.data).scoreAndFavor.watchCount.intValue()));
         } else {
            boundHolder.getWatchContainer().setVisibility(8);
         }
      }
      // The rank row depends only on containRankList, whichever score layout was chosen, and
      // always shows its first entry.
      if (!DataUtil.isListEmpty(((ShowMo) this.data).containRankList)) {
         boundHolder.getRankContainer().setVisibility(0);
         FilmDetailBillboardMo filmDetailBillboardMo = ((ShowMo) this.data).containRankList.get(0);
         // The rank text uses the icon font and the rank_list_left_right_wheat format string, with
         // the billboard title as its argument.
         boundHolder.getRankInfo().setTypeface(ResourcesCompat.getFont(boundHolder.getRankInfo().getContext(), com.taobao.movie.android.component.R.font.icon_font));
         boundHolder.getRankInfo().setText(String.format(ResHelper.getString(R.string.rank_list_left_right_wheat), filmDetailBillboardMo.title));
         // A rank with no H5 URL gets no arrow and no click. Otherwise the click goes to a
         // FavorClickListener built with the same item, billboard and holder that onRankEntryClick
         // takes.
         if (!TextUtils.isEmpty(filmDetailBillboardMo.rankListH5Url)) {
            boundHolder.getTvRankArrow().setVisibility(0);
            boundHolder.getRankContainer().setOnClickListener(new FavorClickListener(this, filmDetailBillboardMo, boundHolder));
         } else {
            boundHolder.getTvRankArrow().setVisibility(8);
            boundHolder.getRankContainer().setOnClickListener(null);
         }
         // The box office line is hidden when the billboard value is empty and shows the value
         // otherwise.
         if (TextUtils.isEmpty(filmDetailBillboardMo.value)) {
            boundHolder.getBoxOfficeDes().setVisibility(8);
         } else {
            boundHolder.getBoxOfficeDes().setText(filmDetailBillboardMo.value);
            boundHolder.getBoxOfficeDes().setVisibility(0);
         }
         // The rank exposure is sent on every bind that reaches this point; is_click is 1 when the
         // rank has an H5 URL and 0 otherwise.
         ExposureDog exposureDog = DogCat.INSTANCE.exposureDog(boundHolder.getRankInfo());
         ExposureBinder.bind(DogKeyBuilder.create(exposureDog, "rankEntryExposure", "scorearea.drankentry_"), filmDetailBillboardMo.rankType, exposureDog);
         exposureDog.params("show_id", ((ShowMo) this.data).id, "is_click",
               !TextUtils.isEmpty(filmDetailBillboardMo.rankListH5Url) ? String.valueOf(1) : String.valueOf(0));
         exposureDog.send();
      } else {
         boundHolder.getRankContainer().setVisibility(8);
      }
      // The above-title count is visible only in the want-count layout. Before any animation has
      // ended, a ClearAnimationRunnable for this item is posted to run later on the UI thread.
      // After that, a running animator is cancelled and the final count is written directly.
      if (boundHolder.getWantCountAbove().getVisibility() == 0) {
         if (!this.animationFinished) {
            boundHolder.itemView.post(new ClearAnimationRunnable(this));
         } else {
            ValueAnimator valueAnimator = this.favorAnimator;
            if (valueAnimator != null && valueAnimator.isRunning()) {
               this.favorAnimator.cancel();
            }
            boundHolder.getWantCountAbove().setText(UiUtils.formatNumber(((ShowMo) this.data).scoreAndFavor.favorCount.intValue()));
         }
      }
      // The rank-side count is never animated; it is simply set to the formatted favor count.
      if (boundHolder.getTvWantCountRank().getVisibility() == 0) {
         boundHolder.getTvWantCountRank().setText(UiUtils.formatNumber(((ShowMo) this.data).scoreAndFavor.favorCount.intValue()));
      }
   }

   /**
    * Switches to the want-count layout: it hides the score area and goto arrow and sends exposure
    * 4. With wantCountVisible true the count sits beside the rank title and the arrow zone is
    * hidden. With false the arrow zone and the above-title count are shown, which bind then checks
    * to decide about the animation.
    */
   private void toggleWantZone(ViewHolder holder, boolean wantCountVisible) {
      IpChange ipChange = $ipChange;
      if (AndroidInstantRuntime.support(ipChange, "13681672")) {
         ipChange.ipc$dispatch("13681672", new Object[]{this, holder, Boolean.valueOf(wantCountVisible)});
         return;
      }
      holder.getGotoArrow().setVisibility(8);
      holder.getAllScoreContainer().setVisibility(8);
      FilmDetailUTHelper.exposeScore(holder.getKoubeiTitle(), ((ShowMo) this.data).id, "4");
      if (wantCountVisible) {
         holder.getArrowContainer().setVisibility(8);
         holder.getWantCountAbove().setVisibility(8);
         holder.getWantCountTitleAbove().setVisibility(8);
         holder.getTvWantCountTitleRank().setVisibility(0);
         holder.getTvWantCountRank().setVisibility(0);
         return;
      }
      holder.getArrowContainer().setVisibility(0);
      holder.getWantCountAbove().setVisibility(0);
      holder.getWantCountTitleAbove().setVisibility(0);
      holder.getTvWantCountTitleRank().setVisibility(8);
      holder.getTvWantCountRank().setVisibility(8);
   }

   @Override
   public void onClick(View view) {
      IpChange ipChange = $ipChange;
      if (AndroidInstantRuntime.support(ipChange, "-342339847")) {
         ipChange.ipc$dispatch("-342339847", new Object[]{this, view});
         return;
      }
      // Root clicks are routed by the Integer tag set in bind. Tag 1 sends onEvent 4099 with 3 and
      // a PublicRatingClick, and tag 2 sends onEvent 4105 with 0 and a PreScheduleRatingClick. Any
      // other value, or a non-Integer tag, does nothing.
      if (view.getId() == R.id.root_container) {
         if (view.getTag() instanceof Integer) {
            int scoreType = (Integer) view.getTag();
            if (scoreType != 1) {
               if (scoreType == 2) {
                  onEvent(4105, 0);
                  ClickCat clickCat = ClickCatWithFlagFactory.create(DogCat.INSTANCE, "PreScheduleRatingClick", "scorearea.dscore", true);
                  clickCat.param("showId", ((ShowMo) this.data).id);
                  clickCat.send();
               }
            } else {
               onEvent(4099, 3);
               ClickCat clickCat = ClickCatWithFlagFactory.create(DogCat.INSTANCE, "PublicRatingClick", "scorearea.dscore", true);
               clickCat.param("showId", ((ShowMo) this.data).id);
               clickCat.send();
            }
         }
      } else if (view.getId() == R.id.tv_koubie_ask && !TextUtils.isEmpty(((ShowMo) this.data).tasteTipDesc)) {
         PopupWindow tips = this.ruleTips;
         if (tips != null && tips.isShowing()) {
            this.ruleTips.dismiss();
         } else {
            if (this.ruleTips == null) {
               this.ruleTips = new FilmCommentRuleTips(((ShowMo) this.data).tasteTipDesc, "影迷口碑");
            }
            DogCat dogCat = DogCat.INSTANCE;
            ClickCat exposeCat = dogCat.clickCat();
            exposeCat.controlName("ScoreRuleExpose");
            exposeCat.spm("scorearea.dscoreruletips");
            exposeCat.send();
            ClickCat clickCat = dogCat.clickCat();
            clickCat.controlName("ScoreRuleEntranceClick");
            clickCat.spm("scorearea.dscoreruletips");
            clickCat.send();
            this.ruleTips.show2(this.viewHolder.getKoubeiAsk(), DisplayUtil.dpToPx(-4.5F), 0);
         }
      }
   }

   /**
    * Re-renders only the favor-count views after the model's favorCount changes, without redoing
    * the layout choice made in onBindViewHolder. The above-title and rank-side counts are updated
    * only if already visible, and a null or zero count hides the want cell.
    */
   public void refreshFavorCount() {
      IpChange ipChange = $ipChange;
      if (AndroidInstantRuntime.support(ipChange, "110872044")) {
         ipChange.ipc$dispatch("110872044", new Object[]{this});
         return;
      }
      ViewHolder holder = getViewHolder();
      if (holder == null) {
         return;
      }
      if (((ShowMo) this.data).scoreAndFavor != null && ((ShowMo) this.data).scoreAndFavor.favorCount != null && ((ShowMo) this.data).scoreAndFavor.favorCount.intValue() > 0) {
         holder.getWantContainer().setVisibility(0);
         holder.getTvWantCount().setText(DataUtil.formatCount(((ShowMo) this.data).scoreAndFavor.favorCount.intValue()));
         if (holder.getWantCountAbove().getVisibility() == 0) {
            holder.getWantCountAbove().setText(UiUtils.formatNumber(((ShowMo) this.data).scoreAndFavor.favorCount.intValue()));
         }
         if (holder.getTvWantCountRank().getVisibility() == 0) {
            holder.getTvWantCountRank().setText(UiUtils.formatNumber(((ShowMo) this.data).scoreAndFavor.favorCount.intValue()));
            return;
         }
         return;
      }
      holder.getWantContainer().setVisibility(8);
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      IpChange ipChange = $ipChange;
      if (AndroidInstantRuntime.support(ipChange, "-1880969041")) {
         ipChange.ipc$dispatch("-1880969041", new Object[]{this, animation});
         return;
      }
      this.viewHolder.getWantCountAbove().setText(UiUtils.formatNumber(((ShowMo) this.data).scoreAndFavor.favorCount.intValue()));
      this.animationFinished = true;
   }

   @Override
   public void onAnimationCancel(Animator animation) {
      IpChange ipChange = $ipChange;
      if (AndroidInstantRuntime.support(ipChange, "1558223488")) {
         ipChange.ipc$dispatch("1558223488", new Object[]{this, animation});
      }
   }

   @Override
   public void onAnimationStart(Animator animation) {
      IpChange ipChange = $ipChange;
      if (AndroidInstantRuntime.support(ipChange, "-874418616")) {
         ipChange.ipc$dispatch("-874418616", new Object[]{this, animation});
      }
   }

   @Override
   public void onAnimationRepeat(Animator animation) {
      IpChange ipChange = $ipChange;
      if (AndroidInstantRuntime.support(ipChange, "-423168193")) {
         ipChange.ipc$dispatch("-423168193", new Object[]{this, animation});
      }
   }

   @Override
   public void onAnimationUpdate(ValueAnimator animation) {
      IpChange ipChange = $ipChange;
      if (AndroidInstantRuntime.support(ipChange, "-1303165312")) {
         ipChange.ipc$dispatch("-1303165312", new Object[]{this, animation});
         return;
      }
      // Shows the truncated frame value while it is below the target and the target itself
      // otherwise. For a target of 25000, a frame of 21234.7 shows formatNumber(21234) and a frame
      // of 25000.0 shows 25000. It requires scoreAndFavor and favorCount to be non-null while the
      // animation runs.
      float animatedValue = ((Float) animation.getAnimatedValue()).floatValue();
      if (((ShowMo) this.data).scoreAndFavor.favorCount.intValue() > animatedValue) {
         this.viewHolder.getWantCountAbove().setText(UiUtils.formatNumber((int) animatedValue));
      } else {
         this.viewHolder.getWantCountAbove().setText(UiUtils.formatNumber(((ShowMo) this.data).scoreAndFavor.favorCount.intValue()));
      }
   }

   /**
    * Static entry point: reads the current favorCount and passes it on, so scoreAndFavor and
    * favorCount must be non-null when it is called.
    */
   public static void startFavorAnimation(FilmDetailHeaderKouBeiItem item) {
      IpChange ipChange = $ipChange;
      if (AndroidInstantRuntime.support(ipChange, "-1309457820")) {
         ipChange.ipc$dispatch("-1309457820", new Object[]{item});
         return;
      }
      int favorCount = ((ShowMo) item.data).scoreAndFavor.favorCount.intValue();
      item.startFavorAnimationInternal(favorCount);
   }

   public static void onRankEntryClick(FilmDetailHeaderKouBeiItem item, FilmDetailBillboardMo filmDetailBillboardMo, ViewHolder holder, View view) {
      IpChange ipChange = $ipChange;
      if (AndroidInstantRuntime.support(ipChange, "-1685831629")) {
         ipChange.ipc$dispatch("-1685831629", new Object[]{item, filmDetailBillboardMo, holder, view});
         return;
      }
      // The click spm is built from the rankEntryClick label, the scorearea.drankentry_ prefix and
      // the billboard's rankType, and the event is sent before any navigation.
      ClickCat clickCat = DogCat.INSTANCE.clickCat();
      clickCat.spm(ClickLabelBuilder.create(clickCat, "rankEntryClick", "scorearea.drankentry_").append(filmDetailBillboardMo.rankType).toString());
      clickCat.param("show_id", ((ShowMo) item.data).id);
      clickCat.send();
      // The config value filmdetail_billboard_entry_type chooses the target. h5, which is also the
      // default, opens the rank URL, and any other value opens the ranklistdetail action with
      // ranktype as a string.
      if (TextUtils.equals("h5", ConfigUtil.getConfigCenterString("filmdetail_billboard_entry_type", "h5"))) {
         if (!TextUtils.isEmpty(filmDetailBillboardMo.rankListH5Url)) {
            String rankListH5Url = filmDetailBillboardMo.rankListH5Url;
            if (!TextUtils.isEmpty(rankListH5Url)) {
               // Adds an sqm parameter built with page moviedetail, content type ranklist and the
               // rankType as content id.
               rankListH5Url = NavigatorUtil.appendParamsNoOverride(rankListH5Url, "sqm", SqmBuilder.create("dianying.dy.content.1").page("moviedetail").params("cnt_content_type", "ranklist", "cnt_content_id", TextFormatter.format(new StringBuilder(), filmDetailBillboardMo.rankType, "")).build());
            }
            // In h5 mode a rank with an empty URL causes no navigation, although the click event
            // has already been sent.
            MovieNavigator.canHandleUrl(holder.getRankContainer().getContext(), rankListH5Url);
         }
      } else {
         Bundle bundle = new Bundle();
         bundle.putString("ranktype", "" + filmDetailBillboardMo.rankType);
         MovieNavigator.gotoAction(holder.getRankContainer().getContext(), "ranklistdetail", bundle);
      }
   }

   /**
    * The start and end values are fixed when the animator is first created, and later calls reuse
    * them. Counts of 10000 or more start at 80%, so 25000 runs from 20000 to 25000 over one
    * second, while 9999 runs from 0.
    */
   private void startFavorAnimationInternal(int lastFavor) {
      IpChange ipChange = $ipChange;
      if (AndroidInstantRuntime.support(ipChange, "-148172111")) {
         ipChange.ipc$dispatch("-148172111", new Object[]{this, Integer.valueOf(lastFavor)});
      } else {
         if (this.favorAnimator == null) {
            this.favorAnimator = new ValueAnimator();
            ValueAnimator animator = this.favorAnimator;
            // Large counts start counting up from 80% of the final value
            int startValue = 0;
            if (lastFavor >= 10000) {
               startValue = (int) ((double) lastFavor * 0.8D);
            }

            float[] values = new float[]{(float) startValue, (float) lastFavor};
            animator.setFloatValues(values);
            this.favorAnimator.setDuration(1000L);
         }

         // A running animator is ended first, which jumps it to its end value and fires the end
         // callbacks, before it is started again.
         if (this.favorAnimator != null && this.favorAnimator.isRunning()) {
            this.favorAnimator.end();
         }

         // Registers this item for frame updates and the end callback, then starts the one-second
         // run.
         this.favorAnimator.addUpdateListener(this);
         this.favorAnimator.addListener(this);
         this.favorAnimator.start();
      }
   }

   /**
    * Loads the font into the static cache on first use. If loading returns null, the view keeps
    * its current typeface and the next call tries again. Any exception during loading or setting
    * is logged and leaves the view unchanged.
    */
   static void applyRubikFont(TextView textView) {
      IpChange ipChange = $ipChange;
      if (AndroidInstantRuntime.support(ipChange, "-2050597")) {
         ipChange.ipc$dispatch("-2050597", new Object[]{textView});
         return;
      }
      try {
         if (rubikFont == null) {
            rubikFont = ResourcesCompat.getFont(textView.getContext(), R.font.rubik_medium);
            if (rubikFont != null) {
               textView.setTypeface(rubikFont);
            }
         } else {
            textView.setTypeface(rubikFont);
         }
      } catch (Exception e) {
         LogUtil.e(e);
      }
   }
}
