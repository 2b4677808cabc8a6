/*
 * Binds the film-detail reputation layout to typed fields. bind walks a fixed list of view ids
 * under a LinearLayout root, stops at the first id with no matching child and throws a
 * NullPointerException naming it, and otherwise hands every found view to the private constructor.
 * The constructor stores the views as public final fields and then publishes a second set of
 * names: some point at the same objects as first-set fields, and others are fetched with
 * findViewById on the root. getRoot and bind first consult the static $surgeonFlag hook, and when
 * InstrumentAPI reports support for their key, the hook's dispatch result replaces the normal one.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.IconScoreDistributionKoubei;
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.QuickUpNumTextView;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import android.view.ViewGroup;

public final class ComponentFilmDetailReputationBinding implements ViewBinding {
  /**
   * Static, so it is shared by every binding of this class. getRoot and bind each copy it into a
   * local once and use that same local for both the support check and the dispatch, so one call
   * sees one consistent value.
   */
  private static transient ISurgeon $surgeonFlag;

  /**
   * The LinearLayout handed to bind; getRoot returns it unless the hook takes over.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  
  public final View filmAwardsInfoInfoTvLine;

  @NonNull
  
  public final TextView filmAwardsNumberInfoTv;

  @NonNull
  
  public final TextView filmAwardsTextInfoTv;

  /**
   * Held as a ViewStub, so its content exists only after the stub is inflated; emptyInfoStub below
   * is this same object under another name.
   */
  @NonNull
  public final ViewStub filmDetailCenterRightEmpty;

  @NonNull
  public final IconFontTextView filmRemarkCount;

  @NonNull
  public final View filmReputationLeftSpace;

  @NonNull
  public final View filmReputationRightSpace;

  @NonNull
  public final RelativeLayout filmReputationScoreThirdLl;

  @NonNull
  public final LinearLayout filmReputationSecondLl;

  @NonNull
  public final RelativeLayout filmReputationThirdLl;

  @NonNull
  public final LinearLayout filmReputationWantInfoLl;

  @NonNull
  public final RelativeLayout filmScoreInfoView;

  @NonNull
  public final LinearLayout filmScoreLeftView;

  @NonNull
  public final LinearLayout memberScoreContainer;

  @NonNull
  public final IconFontTextView memberFilmRemarkCount;

  @NonNull
  public final MoImageView memberReputationTitleAvatar;

  @NonNull
  public final QuickUpNumTextView memberTvFilmRemarkScoreTitle;

  @NonNull
  public final TextView memberTvTitleName;

  @NonNull
  public final View memberVerticalLine;

  @NonNull
  public final IconScoreDistributionKoubei scoreDistribute;

  @NonNull
  public final TextView tvDianyingIcon;

  @NonNull
  public final QuickUpNumTextView tvFilmRemarkScoreTitle;

  @NonNull
  
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvWantCount;

  /**
   * Same object as tvFavorNum in the second group, so text set through either name lands on one
   * view.
   */
  @NonNull
  public final QuickUpNumTextView tvWantCountAbove;

  @NonNull
  public final TextView tvWatchCount;

  @NonNull
  public final View verticalLine;
  /**
   * From here down, the fields are a second naming of the same hierarchy. The constructor either
   * copies each one from a first-group field or fetches it with root.findViewById, and bind checks
   * none of the findViewById ones.
   */
  @NonNull
  public final ViewGroup awardLayout;
  @NonNull
  public final ViewStub emptyInfoStub;
  @NonNull
  public final ViewGroup favorLayout;
  @NonNull
  public final ViewGroup favorWatchLayout;
  @NonNull
  public final LinearLayout leftScoreLayout;
  @NonNull
  public final View memberScoreDivider;
  @NonNull
  public final MoImageView memberScoreIcon;
  @NonNull
  public final TextView memberScoreLabel;
  @NonNull
  public final LinearLayout memberScoreLayout;
  @NonNull
  public final View preScoreTag;
  @NonNull
  public final ViewGroup rightEmptyLayout;
  @NonNull
  public final IconScoreDistributionKoubei scoreDistribution;
  @NonNull
  public final View scoreDistributionDivider;
  @NonNull
  public final TextView scoreDistributionTitle;
  @NonNull
  public final ViewGroup scoreLayout;
  @NonNull
  public final TextView tvAwardCount;
  @NonNull
  public final TextView tvAwardText;
  @NonNull
  public final TextView tvFavorCount;
  @NonNull
  public final QuickUpNumTextView tvFavorNum;
  @NonNull
  public final TextView tvMemberScoreCount;
  @NonNull
  public final TextView tvScoreDesc;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final ViewGroup userScoreLayout;

  /**
   * Private and called only from bind, after every required lookup has returned non-null, so each
   * argument is a live view from the bound hierarchy.
   */
  private ComponentFilmDetailReputationBinding(@NonNull LinearLayout root,
      @NonNull View filmAwardsInfoInfoTvLine, @NonNull IconFontTextView filmAwardsNumberArrowTv,
      @NonNull TextView filmAwardsNumberInfoTv, @NonNull TextView filmAwardsTextInfoTv,
      @NonNull ViewStub filmDetailCenterRightEmpty, @NonNull IconFontTextView filmRemarkCount,
      @NonNull RelativeLayout filmReputationFirstLl, @NonNull View filmReputationLeftSpace,
      @NonNull View filmReputationRightSpace,
      @NonNull RelativeLayout filmReputationScoreThirdLl,
      @NonNull LinearLayout filmReputationSecondLl,
      @NonNull RelativeLayout filmReputationThirdLl,
      @NonNull LinearLayout filmReputationWantInfoLl, @NonNull RelativeLayout filmScoreInfoView,
      @NonNull LinearLayout filmScoreLeftView, @NonNull LinearLayout memberScoreContainer,
      @NonNull IconFontTextView memberFilmRemarkCount,
      @NonNull MoImageView memberReputationTitleAvatar,
      @NonNull QuickUpNumTextView memberTvFilmRemarkScoreTitle, @NonNull TextView memberTvTitleName,
      @NonNull View memberVerticalLine, @NonNull MoImageView reputationTitleAvatar,
      @NonNull LinearLayout rootContainer,
      @NonNull IconScoreDistributionKoubei scoreDistribute, @NonNull TextView tvDianyingIcon,
      @NonNull QuickUpNumTextView tvFilmRemarkScoreTitle, @NonNull TextView tvTitleName,
      @NonNull TextView tvWantCount, @NonNull QuickUpNumTextView tvWantCountAbove,
      @NonNull TextView tvWantCountTitleAbove, @NonNull TextView tvWatchCount,
      @NonNull View verticalLine) {
    // The first-group fields are assigned before the aliases because lines such as emptyInfoStub =
    // this.filmDetailCenterRightEmpty read them, and Java rejects reading a blank final field
    // before it is definitely assigned.
    this.root = root;
    this.filmAwardsInfoInfoTvLine = filmAwardsInfoInfoTvLine;
    this.filmAwardsNumberInfoTv = filmAwardsNumberInfoTv;
    this.filmAwardsTextInfoTv = filmAwardsTextInfoTv;
    this.filmDetailCenterRightEmpty = filmDetailCenterRightEmpty;
    this.filmRemarkCount = filmRemarkCount;
    this.filmReputationLeftSpace = filmReputationLeftSpace;
    this.filmReputationRightSpace = filmReputationRightSpace;
    this.filmReputationScoreThirdLl = filmReputationScoreThirdLl;
    this.filmReputationSecondLl = filmReputationSecondLl;
    this.filmReputationThirdLl = filmReputationThirdLl;
    this.filmReputationWantInfoLl = filmReputationWantInfoLl;
    this.filmScoreInfoView = filmScoreInfoView;
    this.filmScoreLeftView = filmScoreLeftView;
    this.memberScoreContainer = memberScoreContainer;
    this.memberFilmRemarkCount = memberFilmRemarkCount;
    this.memberReputationTitleAvatar = memberReputationTitleAvatar;
    this.memberTvFilmRemarkScoreTitle = memberTvFilmRemarkScoreTitle;
    this.memberTvTitleName = memberTvTitleName;
    this.memberVerticalLine = memberVerticalLine;
    this.scoreDistribute = scoreDistribute;
    this.tvDianyingIcon = tvDianyingIcon;
    this.tvFilmRemarkScoreTitle = tvFilmRemarkScoreTitle;
    this.tvTitleName = tvTitleName;
    this.tvWantCount = tvWantCount;
    this.tvWantCountAbove = tvWantCountAbove;
    this.tvWatchCount = tvWatchCount;
    this.verticalLine = verticalLine;
    // findViewById searches root and all its descendants and returns null when no view carries the
    // id. These fields therefore rely on the layout containing award_layout and the like, without
    // bind having verified them.
    this.awardLayout = root.findViewById(R.id.award_layout);
    // Aliases share the object rather than a copy. After inflation, ViewStub.inflate takes the
    // stub out of the view tree, and both emptyInfoStub and filmDetailCenterRightEmpty still point
    // at the detached stub.
    this.emptyInfoStub = this.filmDetailCenterRightEmpty;
    this.favorLayout = root.findViewById(R.id.favor_layout);
    this.favorWatchLayout = root.findViewById(R.id.favor_watch_layout);
    this.leftScoreLayout = this.filmScoreLeftView;
    this.memberScoreDivider = this.memberVerticalLine;
    this.memberScoreIcon = this.memberReputationTitleAvatar;
    this.memberScoreLabel = root.findViewById(R.id.member_score_label);
    this.memberScoreLayout = this.memberScoreContainer;
    this.preScoreTag = root.findViewById(R.id.pre_score_tag);
    this.rightEmptyLayout = root.findViewById(R.id.right_empty_layout);
    // scoreDistribution and scoreDistribute are one IconScoreDistributionKoubei, so state set
    // through either name shows on the same widget.
    this.scoreDistribution = this.scoreDistribute;
    // The plain verticalLine becomes the score-distribution divider, while memberVerticalLine
    // above serves as memberScoreDivider.
    this.scoreDistributionDivider = this.verticalLine;
    this.scoreDistributionTitle = root.findViewById(R.id.score_distribution_title);
    this.scoreLayout = root.findViewById(R.id.score_layout);
    this.tvAwardCount = this.filmAwardsNumberInfoTv;
    this.tvAwardText = this.filmAwardsTextInfoTv;
    this.tvFavorCount = root.findViewById(R.id.tv_favor_count);
    // The favor number view is the QuickUpNumTextView bound as tv_want_count_above.
    this.tvFavorNum = this.tvWantCountAbove;
    this.tvMemberScoreCount = root.findViewById(R.id.tv_member_score_count);
    this.tvScoreDesc = root.findViewById(R.id.tv_score_desc);
    this.tvTitle = root.findViewById(R.id.tv_title);
    this.userScoreLayout = root.findViewById(R.id.user_score_layout);
  }

  @Override
  @NonNull
  public View getRoot() {
    ISurgeon surgeon = $surgeonFlag;
    // When the hook claims key "1", its dispatch result is cast to LinearLayout, so a patch
    // returning another view type fails here with ClassCastException.
    return InstrumentAPI.support(surgeon, "1") ? (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this})
        : root;
  }

  /**
   * Turns an already inflated view into a binding; rootView must be a LinearLayout whose
   * descendants include every id checked below. Lookups run in a fixed order and the first miss
   * ends the walk, so a layout lacking two ids reports only the earlier one.
   */
  @NonNull
  public static ComponentFilmDetailReputationBinding bind(@NonNull View rootView) {
    // Hot-patch dispatch
    ISurgeon surgeon = $surgeonFlag;
    // When the hook claims key "4", it builds the binding itself and none of the lookups below
    // run.
    if (InstrumentAPI.support(surgeon, "4")) {
      return (ComponentFilmDetailReputationBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
    }
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each break jumps straight past the block to the error path. The block's last statement
    // returns, so control reaches that path only through a break.
    missingId: {
      // Assigning id before each lookup is what lets the error path name the right view. For
      // example, if film_remark_count is absent, id still equals R.id.film_remark_count when the
      // break fires.
      id = R.id.film_awards_info_info_tv_line;
      // ViewBindings.findChildViewById looks among rootView's children and their descendants, not
      // at rootView itself, and yields null when nothing matches.
      View filmAwardsInfoInfoTvLine = ViewBindings.findChildViewById(rootView, id);
      if (filmAwardsInfoInfoTvLine == null) {
        break missingId;
      }

      id = R.id.film_awards_number_arrow_tv;
      IconFontTextView filmAwardsNumberArrowTv = ViewBindings.findChildViewById(rootView, id);
      if (filmAwardsNumberArrowTv == null) {
        break missingId;
      }

      id = R.id.film_awards_number_info_tv;
      TextView filmAwardsNumberInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (filmAwardsNumberInfoTv == null) {
        break missingId;
      }

      id = R.id.film_awards_text_info_tv;
      TextView filmAwardsTextInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (filmAwardsTextInfoTv == null) {
        break missingId;
      }

      id = R.id.film_detail_center_right_empty;
      ViewStub filmDetailCenterRightEmpty = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailCenterRightEmpty == null) {
        break missingId;
      }

      id = R.id.film_remark_count;
      IconFontTextView filmRemarkCount = ViewBindings.findChildViewById(rootView, id);
      if (filmRemarkCount == null) {
        break missingId;
      }

      id = R.id.film_reputation_first_ll;
      RelativeLayout filmReputationFirstLl = ViewBindings.findChildViewById(rootView, id);
      if (filmReputationFirstLl == null) {
        break missingId;
      }

      id = R.id.film_reputation_left_space;
      View filmReputationLeftSpace = ViewBindings.findChildViewById(rootView, id);
      if (filmReputationLeftSpace == null) {
        break missingId;
      }

      id = R.id.film_reputation_right_space;
      View filmReputationRightSpace = ViewBindings.findChildViewById(rootView, id);
      if (filmReputationRightSpace == null) {
        break missingId;
      }

      id = R.id.film_reputation_score_third_ll;
      RelativeLayout filmReputationScoreThirdLl = ViewBindings.findChildViewById(rootView, id);
      if (filmReputationScoreThirdLl == null) {
        break missingId;
      }

      id = R.id.film_reputation_second_ll;
      LinearLayout filmReputationSecondLl = ViewBindings.findChildViewById(rootView, id);
      if (filmReputationSecondLl == null) {
        break missingId;
      }

      id = R.id.film_reputation_third_ll;
      RelativeLayout filmReputationThirdLl = ViewBindings.findChildViewById(rootView, id);
      if (filmReputationThirdLl == null) {
        break missingId;
      }

      id = R.id.film_reputation_want_info_ll;
      LinearLayout filmReputationWantInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (filmReputationWantInfoLl == null) {
        break missingId;
      }

      id = R.id.film_score_info_view;
      RelativeLayout filmScoreInfoView = ViewBindings.findChildViewById(rootView, id);
      if (filmScoreInfoView == null) {
        break missingId;
      }

      id = R.id.film_score_left_view;
      LinearLayout filmScoreLeftView = ViewBindings.findChildViewById(rootView, id);
      if (filmScoreLeftView == null) {
        break missingId;
      }

      // The field name differs from its id, so a miss here is reported as
      // ll_remark_film_member_score_container, not memberScoreContainer.
      id = R.id.ll_remark_film_member_score_container;
      LinearLayout memberScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberScoreContainer == null) {
        break missingId;
      }

      id = R.id.member_film_remark_count;
      IconFontTextView memberFilmRemarkCount = ViewBindings.findChildViewById(rootView, id);
      if (memberFilmRemarkCount == null) {
        break missingId;
      }

      id = R.id.member_reputation_title_avatar;
      MoImageView memberReputationTitleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (memberReputationTitleAvatar == null) {
        break missingId;
      }

      id = R.id.member_tv_film_remark_score_title;
      QuickUpNumTextView memberTvFilmRemarkScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberTvFilmRemarkScoreTitle == null) {
        break missingId;
      }

      id = R.id.member_tv_title_name;
      TextView memberTvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (memberTvTitleName == null) {
        break missingId;
      }

      id = R.id.member_vertical_line;
      View memberVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (memberVerticalLine == null) {
        break missingId;
      }

      id = R.id.reputation_title_avatar;
      MoImageView reputationTitleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (reputationTitleAvatar == null) {
        break missingId;
      }

      // Because the search skips rootView itself, root_container must name a view inside the root
      // rather than the root.
      id = R.id.root_container;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.score_distribute;
      IconScoreDistributionKoubei scoreDistribute = ViewBindings.findChildViewById(rootView, id);
      if (scoreDistribute == null) {
        break missingId;
      }

      id = R.id.tv_dianying_icon;
      TextView tvDianyingIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvDianyingIcon == null) {
        break missingId;
      }

      id = R.id.tv_film_remark_score_title;
      QuickUpNumTextView tvFilmRemarkScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmRemarkScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_want_count;
      TextView tvWantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWantCount == null) {
        break missingId;
      }

      id = R.id.tv_want_count_above;
      QuickUpNumTextView tvWantCountAbove = ViewBindings.findChildViewById(rootView, id);
      if (tvWantCountAbove == null) {
        break missingId;
      }

      id = R.id.tv_want_count_title_above;
      TextView tvWantCountTitleAbove = ViewBindings.findChildViewById(rootView, id);
      if (tvWantCountTitleAbove == null) {
        break missingId;
      }

      id = R.id.tv_watch_count;
      TextView tvWatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchCount == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ComponentFilmDetailReputationBinding((LinearLayout) rootView,
          filmAwardsInfoInfoTvLine, filmAwardsNumberArrowTv, filmAwardsNumberInfoTv,
          filmAwardsTextInfoTv, filmDetailCenterRightEmpty, filmRemarkCount, filmReputationFirstLl,
          filmReputationLeftSpace, filmReputationRightSpace, filmReputationScoreThirdLl,
          filmReputationSecondLl, filmReputationThirdLl, filmReputationWantInfoLl,
          filmScoreInfoView, filmScoreLeftView, memberScoreContainer, memberFilmRemarkCount,
          memberReputationTitleAvatar, memberTvFilmRemarkScoreTitle, memberTvTitleName,
          memberVerticalLine, reputationTitleAvatar, rootContainer, scoreDistribute,
          tvDianyingIcon, tvFilmRemarkScoreTitle, tvTitleName, tvWantCount, tvWantCountAbove,
          tvWantCountTitleAbove, tvWatchCount, verticalLine);
    }
    // getResourceName gives the full package:type/entry name, so in the earlier example the
    // message ends in id/film_remark_count.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so a caller that binds a
    // mismatched layout fails here unless it catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
