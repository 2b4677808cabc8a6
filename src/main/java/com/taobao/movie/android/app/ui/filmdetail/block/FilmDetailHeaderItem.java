/*
 * Binds the header row of a film detail list: title with an optional award icon, mark, English
 * name, a duration/genre/country line, opening-day text, issuance tag, poster, and the user's
 * want-to-see or watched block. onBindViewHolder skips work when the ShowMo and screen size are
 * unchanged. Otherwise it fills each view and ends with updateUserStatus(data, false). That method
 * picks one of three layouts from userShowStatus and calls updateWantButton to restyle the two
 * action buttons. Every click listener registered here is this object, so one onClick turns view
 * ids into numeric event codes. Button resources switch on whether the film has a top video, and
 * darkStyle picks the layout.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailUTHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.widget.ComboLottieButton;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.MarkIconView;
import com.taobao.movie.android.commonui.widget.MoCardTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.TagInfo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.android.utils.ShapeBuilder;
import com.taobao.movie.android.utils.WidgetUtil;

import java.util.ArrayList;

/**
 * A single item bound to one ShowMo, which the code reads as data. It acts as the click listener
 * for its own views, so the holder never handles clicks itself, except for the film-type toggle.
 */
public class FilmDetailHeaderItem extends FilmDetailDataItem<FilmDetailHeaderItem.ViewHolder, ShowMo> implements View.OnClickListener {
    /**
     * Screen size captured when the item is built. onBindViewHolder compares these with the
     * current device values to decide whether a rebind with unchanged data can be skipped.
     */
    private int screenWidth = DisplayUtil.getDeviceWidth();
    private int screenHeight = DisplayUtil.getScreenHeight();
    /**
     * Picks between the two header layouts in getLayoutId and, near the end of onBindViewHolder,
     * drops or keeps the main-info background drawable.
     */
    private boolean darkStyle;

    public FilmDetailHeaderItem(ShowMo obj, boolean isDarkStyle, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(obj, onItemEventListener);
        darkStyle = isDarkStyle;
    }

    /**
     * True when there is no ShowMo or it has no top video. Every caller uses it to choose the
     * _dark button drawables and colours, so "missing" means dark styling, whatever darkStyle
     * holds.
     */
    private boolean isTopVideoMissing(ShowMo showMo) {
        return showMo == null || showMo.topVideoVO == null;
    }

    /**
     * Restyles both action buttons for the given want state. It does nothing until a holder is
     * attached. The watched button is always reset to its unchecked look here, so only the want
     * button reflects the wanted flag.
     */
    private void updateWantButton(boolean wanted) {
        ViewHolder holder = getViewHolder();
        if (holder == null) {
            return;
        }
        ViewHolder.getWantSeeActionBtn(holder).setOnClickListener(this);
        ViewHolder.getWantSeeActionBtn(holder).setIconRes(ResHelper.getString2(R.string.iconf_want_watch), false);
        ViewHolder.getWantSeeActionBtn(holder).setButtonTextSize(14, true);
        ViewHolder.getWantSeeActionBtn(holder).setTextIconPadding(5);
        if (wanted) {
            ViewHolder.getWantSeeActionBtn(holder).setButtonText(ResHelper.getString2(R.string.like_it_done));
            ViewHolder.getWantSeeActionBtn(holder).hideIcon();
            // Checked state: icon hidden, checked text, and dark or light resources depending on
            // whether a top video exists.
            if (this.isTopVideoMissing((ShowMo) this.data)) {
                ViewHolder.getWantSeeActionBtn(holder).setButtonColor(ResHelper.getColor(R.color.film_detail_want_see_btn_text_check_dark));
                ViewHolder.getWantSeeActionBtn(holder).setBackgroundResource(R.drawable.film_want_btn_check_945_bg_dark);
            } else {
                ViewHolder.getWantSeeActionBtn(holder).setButtonColor(ResHelper.getColor(R.color.film_detail_want_see_btn_text_check));
                ViewHolder.getWantSeeActionBtn(holder).setBackgroundResource(R.drawable.film_want_btn_check_945_bg);
            }
        } else {
            // Unchecked state: the icon is shown again, because the checked branch above hides it
            // on the same recycled button.
            ViewHolder.getWantSeeActionBtn(holder).showIcon();
            ViewHolder.getWantSeeActionBtn(holder).setButtonText(ResHelper.getString2(R.string.like_it));
            if (this.isTopVideoMissing((ShowMo) this.data)) {
                ViewHolder.getWantSeeActionBtn(holder).setTextIconColor(ResHelper.getColor(R.color.color_tpp_primary_white));
                ViewHolder.getWantSeeActionBtn(holder).setButtonColor(ResHelper.getColor(R.color.film_detail_want_see_btn_text_uncheck_dark));
                ViewHolder.getWantSeeActionBtn(holder).setBackgroundResource(R.drawable.film_want_btn_uncheck_945_bg_dark);
            } else {
                ViewHolder.getWantSeeActionBtn(holder).setTextIconColor(ResHelper.getColor(R.color.color_tpp_primary_assist));
                ViewHolder.getWantSeeActionBtn(holder).setButtonColor(ResHelper.getColor(R.color.film_detail_want_see_btn_text_uncheck));
                ViewHolder.getWantSeeActionBtn(holder).setBackgroundResource(R.drawable.film_want_btn_uncheck_945_bg);
            }
            // The lottery tip bubble and its pointer image appear only if lottery info exists, has
            // not expired and has a non-empty tip. Callers hide both views beforehand, so when the
            // condition fails they stay hidden.
            if (data != null && ((ShowMo) data).wantShowLotteryInfo != null
                    && !((ShowMo) data).wantShowLotteryInfo.lotteryExpired
                    && !TextUtils.isEmpty(((ShowMo) data).wantShowLotteryInfo.lotteryTip)) {

                ViewHolder.getWantSeeActionTip(holder).setVisibility(View.VISIBLE);
                ViewHolder.getWantSeeActionTipBottom(holder).setVisibility(View.VISIBLE);
                ViewHolder.getWantSeeActionTip(holder).setText(((ShowMo) data).wantShowLotteryInfo.lotteryTip);
                // The gift pop-up is tracked each time the tip is actually made visible, which can
                // happen on every bind in the unchecked state.
                FilmDetailUTHelper.trackWantGiftPop(((ShowMo) data).id);
            }
        }
        // Text size, padding and label of the watched button are set on every call. Its colours
        // follow the same top-video rule as the want button.
        ViewHolder.getWatchedActionBtn(holder).setButtonTextSize(14, true);
        ViewHolder.getWatchedActionBtn(holder).setTextIconPadding(5);
        ViewHolder.getWatchedActionBtn(holder).setButtonText("看过");
        if (this.isTopVideoMissing((ShowMo) this.data)) {
            ViewHolder.getWatchedActionBtn(holder).setTextIconColor(ResHelper.getColor(R.color.color_tpp_primary_white));
            ViewHolder.getWatchedActionBtn(holder).setBackgroundResource(R.drawable.film_watched_btn_uncheck_945_bg_dark);
            ViewHolder.getWatchedActionBtn(holder).setButtonColor(ResHelper.getColor(R.color.film_detail_watched_btn_text_uncheck_dark));
        } else {
            ViewHolder.getWatchedActionBtn(holder).setTextIconColor(ResHelper.getColor(R.color.color_tpp_primary_assist));
            ViewHolder.getWatchedActionBtn(holder).setBackgroundResource(R.drawable.film_watched_btn_uncheck_945_bg);
            ViewHolder.getWatchedActionBtn(holder).setButtonColor(ResHelper.getColor(R.color.film_detail_watched_btn_text_uncheck));
        }
        ViewHolder.getWatchedActionBtn(holder).setOnClickListener(this);
        ViewHolder.getWatchedActionBtn(holder).setIconRes(ResHelper.getString2(R.string.iconf_watched), false);
        // Clicks on the tip bubble go through onClick and send event code 8199.
        ViewHolder.getWantSeeActionTip(holder).setOnClickListener(this);
        ViewHolder.getWatchedActionBtn(holder).showIcon();
        // Exposure for the want button carries the wanted flag and whether a non-expired lottery
        // exists. This is looser than the tip condition above, because an empty lotteryTip still
        // counts.
        FilmDetailUTHelper.exposeWantToSee(ViewHolder.getWantSeeActionBtn(holder), ((ShowMo) data).id,
                wanted, ((ShowMo) data).wantShowLotteryInfo != null && !((ShowMo) data).wantShowLotteryInfo.lotteryExpired, 1);
        FilmDetailUTHelper.exposeHaveWatched(ViewHolder.getWatchedActionBtn(holder), ((ShowMo) data).id);
    }

    /**
     * Shows the block for the user's relation to the film. Status 1 shows the checked want button
     * and an optional want count, status 2 shows the watched or rating block, and any other value
     * shows the unchecked buttons. A null status hides the block. animate only drives the want
     * button's icon animation.
     */
    public void updateUserStatus(ShowMo showMo, boolean animate) {
        ViewHolder holder = getViewHolder();
        if (holder == null) {
            return;
        }
        // With no ShowMo or no status, both the comment block and the want-count block are hidden.
        // The tip bubble is left as it was.
        if (showMo == null || showMo.userShowStatus == null) {
            ViewHolder.getMyCommentBlock(holder).setVisibility(View.GONE);
            ViewHolder.getWantSeeTipBlock(holder).setVisibility(View.GONE);
        } else {
            // The tip bubble and pointer are hidden first. Only the unchecked path, via
            // updateWantButton(false), may show them again, so a stale tip never survives a status
            // change.
            ViewHolder.getWantSeeActionTip(holder).setVisibility(View.GONE);
            ViewHolder.getWantSeeActionTipBottom(holder).setVisibility(View.GONE);
            ViewHolder.getMyCommentBlock(holder).setVisibility(View.VISIBLE);
            // 1: wants to see, 2: has watched
            if (1 == showMo.userShowStatus.intValue()) {
                ViewHolder.getMyCommentActionBlock(holder).setVisibility(View.VISIBLE);
                ViewHolder.getMyCommentWatchedInfoBlock(holder).setVisibility(View.GONE);
                // The want count is shown only for a positive wantShowIndex. A null, 0 or negative
                // value hides the block.
                if (showMo.wantShowIndex != null && showMo.wantShowIndex.intValue() > 0) {
                    ViewHolder.getWantSeeTipBlock(holder).setVisibility(View.VISIBLE);
                    ViewHolder.getWantSeeTipBlock(holder).setOnClickListener(this);
                    ViewHolder.getWantSeeTip(holder).setText(ResHelper.getFormattedString(R.string.want_count_desc, showMo.wantShowIndex));
                } else {
                    ViewHolder.getWantSeeTipBlock(holder).setVisibility(View.GONE);
                }
                // The button is restyled before the animation starts, so the animation plays on
                // the checked look.
                updateWantButton(true);
                if (animate) {
                    ViewHolder.getWantSeeActionBtn(holder).showIconAnimation();
                }
            } else if (2 == showMo.userShowStatus.intValue()) {
                ViewHolder.getMyCommentActionBlock(holder).setVisibility(View.GONE);
                ViewHolder.getMyCommentWatchedInfoBlock(holder).setVisibility(View.VISIBLE);
                ViewHolder.getWantSeeTipBlock(holder).setVisibility(View.GONE);

                // Exposure records whether the user already gave a positive score, the same test
                // as the branch below.
                FilmDetailUTHelper.exposeHaveWatchedEntrance(ViewHolder.getMyCommentWatchedInfoBlock(holder), showMo.id,
                        showMo.userComment != null && showMo.userComment.remark > 0);

                // The holder is read again and null-checked before the watched views are filled.
                // If it is null the method returns without filling them.
                ViewHolder watchedHolder = getViewHolder();
                if (watchedHolder == null) {
                    return;
                }
                ViewHolder.getMyCommentWatchedInfoBlock(watchedHolder).setOnClickListener(this);
                ViewHolder.getMyCommentWatchedInfoBlockArrow(watchedHolder).setVisibility(View.VISIBLE);
                ViewHolder.getMyCommentDes(watchedHolder).setText(ResHelper.getString2(R.string.film_detail_comment_done));
                // Rated case: a coloured bar at OscarBizUtil.toStarRating(remark) plus the remark
                // formatted by DataUtil.formatOneDecimal. A remark of 0 or less falls into the
                // unrated case.
                if (showMo.userComment != null && showMo.userComment.remark > 0) {
                    ViewHolder.getMyCommentScoreRating(watchedHolder).setVisibility(View.VISIBLE);
                    ViewHolder.getMyCommentScoreRating(watchedHolder).setProgressDrawableTiled(ViewHolder.getMyCommentScoreRating(watchedHolder).getResources().getDrawable(R.drawable.common_score_ratinbar));
                    ViewHolder.getMyCommentScoreRating(watchedHolder).setRating(OscarBizUtil.toStarRating(showMo.userComment.remark));
                    ViewHolder.getMyCommentScoreDes(watchedHolder).setVisibility(View.VISIBLE);
                    ViewHolder.getMyCommentScoreDes(watchedHolder).setText(DataUtil.formatOneDecimal(showMo.userComment.remark));
                    ViewHolder.getMyCommentZeroTag(watchedHolder).setVisibility(View.GONE);
                } else {
                    // Unrated case: a grey bar at the star value for 0.0. The score text is
                    // INVISIBLE rather than GONE, so it still takes up its space, and the zero tag
                    // prompts for a score.
                    ViewHolder.getMyCommentScoreRating(watchedHolder).setVisibility(View.VISIBLE);
                    ViewHolder.getMyCommentScoreRating(watchedHolder).setRating(OscarBizUtil.toStarRating(0.0));
                    ViewHolder.getMyCommentScoreRating(watchedHolder).setProgressDrawableTiled(ViewHolder.getMyCommentScoreRating(watchedHolder).getResources().getDrawable(R.drawable.common_score_ratinbar_grey));
                    ViewHolder.getMyCommentScoreDes(watchedHolder).setVisibility(View.INVISIBLE);
                    ViewHolder.getMyCommentZeroTag(watchedHolder).setVisibility(View.VISIBLE);
                    ViewHolder.getMyCommentZeroTag(watchedHolder).setText("去评分");
                }
            } else {
                // Status values other than 1 and 2, such as 0, land here. If animate is set, any
                // icon animation left from the checked state is cancelled.
                updateWantButton(false);
                ViewHolder.getMyCommentActionBlock(holder).setVisibility(View.VISIBLE);
                ViewHolder.getMyCommentWatchedInfoBlock(holder).setVisibility(View.GONE);
                ViewHolder.getWantSeeTipBlock(holder).setVisibility(View.GONE);
                if (animate) {
                    ViewHolder.getWantSeeActionBtn(holder).cancelIconAnimation();
                }
            }
        }
    }

    /**
     * Chooses the layout resource from darkStyle, the only input here.
     */
    @Override
    public int getLayoutId() {
        if (!darkStyle) {
            return R.layout.oscar_film_detail_header_item;
        } else {
            return R.layout.oscar_film_detail_header_item_dark;
        }
    }

    /**
     * Maps each clicked view id to an event code. Ids not listed are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.film_detail_film_poster) {
            onEvent(4097);
        } else if (v.getId() == R.id.film_detail_film_openday || v.getId() == R.id.film_detail_film_openday_arrow) {
            onEvent(4098);
        } else if (v.getId() == R.id.film_detail_comment_rightbtn) {
            onEvent(8194);
        } else if (v.getId() == R.id.film_detail_comment_leftbtn) {
            onEvent(8193);
        }else if (v.getId() == R.id.tv_tips) {
            onEvent(8199);
        }
        else if (v.getId() == R.id.film_detail_mycomment_watchedinfo_block) {
            // A positive remark opens the existing comment with code 8201. Otherwise the click
            // falls back to code 8194, the same code as the watched button.
            if (data != null && data.userComment != null && data.userComment.remark > 0) {
                // Tags are built only while userComment.tags is null. Because the list is stored
                // back on the comment, later clicks reuse it, even when it is empty.
                if (data.userComment.tags == null) {
                    ArrayList<TagInfo> arrayList = new ArrayList<TagInfo>();
                    if (UserProfileWrapper.getInstance().getCachedUserProfile() != null) {

                        // The first tag is added only when a cached profile exists and its
                        // masterTag equals 1.
                        if (UserProfileWrapper.getInstance().getCachedUserProfile().masterTag == 1) {
                            TagInfo tag = new TagInfo();
                            tag.tag = "影评达人";
                            tag.type = "MASTER";
                            arrayList.add(tag);
                        }
                    }
                    // The second tag depends on the film's action type being TEST_SCREEN, so a
                    // comment can carry zero, one or two tags.
                    if (data.getActionBtnType(false) == ShowMo.ActionType.TEST_SCREEN) {
                        TagInfo tag = new TagInfo();
                        tag.tag = "点映";
                        tag.type = "PRESCHEDULE";
                        arrayList.add(tag);
                    }
                    data.userComment.tags = arrayList;
                }
                dispatchEvent(8201, data.userComment);
                FilmDetailUTHelper.trackHaveWatchedEntranceClick((data).id, true);
            } else {
                onEvent(8194);
                FilmDetailUTHelper.trackHaveWatchedEntranceClick((data).id, false);
            }
        } else if (v.getId() == R.id.film_detail_wantsee_tip_block) {
            // Clicking the want-count block is tracked before code 8200 is sent.
            FilmDetailUTHelper.trackWantListEntranceClick(data.id);
            onEvent(8200);

        }
    }

    /**
     * Fixed position value of 1 returned to the list machinery.
     */
    @Override
    public int getOrder() {
        return 1;
    }

    /**
     * Rebinds only when the ShowMo changed or the current screen size differs from the size
     * captured at construction. Otherwise the views keep their previous state, and the base class
     * bind is skipped as well.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder) {
        int width = DisplayUtil.getDeviceWidth();
        final int height = DisplayUtil.getScreenHeight();
        if (!isDataChanged((ShowMo) data)
                && width == screenWidth
                && screenHeight == height) {
            return;
        }
        // The base class bind runs before any view is filled here.
        super.onBindViewHolder(holder);

        // push the comment block down so it does not end above the poster
        ViewHolder.getMyCommentBlock(holder).post(new Runnable() {
            @Override
            public void run() {
                int bottom = ViewHolder.getMyCommentBlock(holder).getBottom();
                int filmHeaderBottom = ViewHolder.getFilmPosterContainer(holder).getBottom();
                if (filmHeaderBottom > bottom) {
                    int d = filmHeaderBottom - bottom;

                    ViewGroup.LayoutParams layoutParams = ViewHolder.getMyCommentBlock(holder).getLayoutParams();
                    if (layoutParams instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams paramslp = (RelativeLayout.LayoutParams) layoutParams;
                        paramslp.setMargins(paramslp.leftMargin, paramslp.topMargin + d, paramslp.rightMargin, paramslp.bottomMargin);

                        // The tip bubble's bottom margin becomes the negated new top margin minus
                        // 1. A top margin of 80 gives -81, which keeps the bubble tied to the
                        // shifted block.
                        ViewGroup.LayoutParams layoutParams2 = ViewHolder.getWantSeeActionTip(holder).getLayoutParams();
                        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin = -paramslp.topMargin - 1;
                        }
                        // Margins are changed only for a RelativeLayout parent. Setting the params
                        // back makes the block lay out again with the new margin.
                        ViewHolder.getMyCommentBlock(holder).setLayoutParams(paramslp);
                    }
                }
            }
        });
        // Status-bar height plus action-bar height, used as top padding when no video cover sits
        // behind the header.
        final int topMargin = WidgetUtil.getStatusBarHeight() + WidgetUtil.getActionBarHeight(holder.itemView.getContext());
        // A top video with a non-empty cover URL gives zero top padding. Any other case pushes the
        // content below the bars. Left, right and bottom padding are kept as they were.
        ViewHolder.getFilmDetailHeaderRoot(holder).setPadding(ViewHolder.getFilmDetailHeaderRoot(holder).getPaddingLeft(),
                (data.topVideoVO != null && !TextUtils.isEmpty(data.topVideoVO.coverUrl)) ? 0 : topMargin,
                ViewHolder.getFilmDetailHeaderRoot(holder).getPaddingRight(),
                ViewHolder.getFilmDetailHeaderRoot(holder).getPaddingBottom());
        // The name is always set. The award icon is added only when at least one award season
        // exists, and cleared with null otherwise, so a recycled view loses an old icon.
        if (data.awardSimple == null || DataUtil.isListEmpty(data.awardSimple.awardSeasonList)) {
            ViewHolder.getFilmNameLine1(holder).setText(data.showName);
            ViewHolder.getFilmNameLine1(holder).setIcon(null, 0, 0);
        } else {
            ViewHolder.getFilmNameLine1(holder).setText(data.showName);
            // The icon is drawn 42dp by 19dp from the prize drawable's bitmap. Any exception from
            // the cast or the setters is swallowed, which can leave the name without an icon.
            try {
                ViewHolder.getFilmNameLine1(holder).setIcon(((BitmapDrawable) ResHelper.getDrawable(R.drawable.prize_icon)).getBitmap(), DisplayUtil.dpToPx(42), DisplayUtil.dpToPx(19));
                ViewHolder.getFilmNameLine1(holder).setOnIconClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != data && data.awardSimple != null) {
                            // The click reads data and awardSimple again at click time, and hands
                            // awardUrl to MovieNavigator.canHandleUrl.
                            MovieNavigator.canHandleUrl(holder.itemView.getContext(), data.awardSimple.awardUrl);
                        }
                        UTFacade.trackControlClick("Page_MVFilmDetail", "awardIconClick");
                    }
                });
                // The icon's exposure is recorded on each full bind that shows it.
                UTFacade.trackControlClick("Page_MVFilmDetail", "awardIconShow");
            } catch (Exception e) {
            }
        }

        ViewHolder.getFilmNameLine1(holder).setVisibility(View.VISIBLE);
        // A name that would take more than two lines sends event code 4101.
        if (ViewHolder.getFilmNameLine1(holder).getOriginLineCount() > 2) {
            onEvent(4101);
        }

        // The mark and the English name are each hidden when empty, so recycled rows do not keep
        // text from an earlier film.
        if (TextUtils.isEmpty(data.showMark)) {
            ViewHolder.getShowMarkView(holder).setVisibility(View.GONE);
        } else {
            ViewHolder.getShowMarkView(holder).setVisibility(View.VISIBLE);
            ViewHolder.getShowMarkView(holder).setText(data.showMark);
        }

        if (TextUtils.isEmpty(data.showNameEn)) {
            ViewHolder.getEnglishName(holder).setVisibility(View.GONE);
        } else {
            ViewHolder.getEnglishName(holder).setText(data.showNameEn);
            ViewHolder.getEnglishName(holder).setVisibility(View.VISIBLE);
        }

        // Builds the duration/genre/country line. It is hidden when all three parts are absent.
        SpannableString ss = getMainInfo();

        if (TextUtils.isEmpty(ss)) {
            ViewHolder.getFilmType(holder).setVisibility(View.GONE);
        } else {
            ViewHolder.getFilmType(holder).setText(ss);
            ViewHolder.getFilmType(holder).setVisibility(View.VISIBLE);
        }

        // When getSimpleOpenTimeStr returns nothing, both the opening-day text and its arrow are
        // hidden, whatever openTimeList contains.
        String openTime = ShowMo.getSimpleOpenTimeStr(data);
        if (TextUtils.isEmpty(openTime)) {
            ViewHolder.getFilmOpenday(holder).setVisibility(View.GONE);
            ViewHolder.getFilmOpendayArrow(holder).setVisibility(View.GONE);
        } else {
            ViewHolder.getFilmOpenday(holder).setVisibility(View.VISIBLE);
            // Without alternative opening times the text stays visible but has no click listener
            // and no arrow. The listener is cleared explicitly because the view may be recycled.
            if (DataUtil.isListEmpty(data.openTimeList)) {
                ViewHolder.getFilmOpendayArrow(holder).setVisibility(View.GONE);
                ViewHolder.getFilmOpenday(holder).setOnClickListener(null);
            } else {
                ViewHolder.getFilmOpendayArrow(holder).setVisibility(View.VISIBLE);
                ViewHolder.getFilmOpendayArrow(holder).setOnClickListener(this);
                ViewHolder.getFilmOpenday(holder).setOnClickListener(this);
            }
            // Four format strings, chosen by whether openCountry is set and whether isReopen is
            // true. The country is passed only to the two variants that contain it.
            if (!TextUtils.isEmpty(data.openCountry)) {
                if (data.isReopen) {
                    ViewHolder.getFilmOpenday(holder).setText(ResHelper.getFormattedString(R.string.film_open_day_postfix4, openTime, data.openCountry));
                } else {
                    ViewHolder.getFilmOpenday(holder).setText(ResHelper.getFormattedString(R.string.film_open_day_postfix2, openTime, data.openCountry));
                }
            } else {
                if (data.isReopen) {
                    ViewHolder.getFilmOpenday(holder).setText(ResHelper.getFormattedString(R.string.film_open_day_postfix3, openTime));
                } else {
                    ViewHolder.getFilmOpenday(holder).setText(ResHelper.getFormattedString(R.string.film_open_day_postfix, openTime));
                }
            }
        }
        // The issuance tag appears only when a notice exists and getTitle() is non-empty.
        if (data.issuanceNotice != null && !TextUtils.isEmpty(data.issuanceNotice.getTitle())) {
            ViewHolder.getFilmIssuanceTag(holder).setVisibility(View.VISIBLE);
            ViewHolder.getFilmIssuanceTag(holder).setText(data.issuanceNotice.getTitle());
        } else {
            ViewHolder.getFilmIssuanceTag(holder).setVisibility(View.GONE);
        }

        // The play icon over the poster is always hidden on bind.
        ViewHolder.getPosterPlayIconView(holder).setVisibility(View.GONE);
        // Exposure is registered before the poster URL and click listener are set. A poster click
        // sends code 4097.
        FilmDetailUTHelper.exposeTopPoster(ViewHolder.getFilmPoster(holder), data, "img");
        ViewHolder.getFilmPoster(holder).setUrl(data.poster);
        ViewHolder.getFilmPoster(holder).setOnClickListener(this);

        // User status is refreshed with animate false, so binding never plays or cancels the want
        // icon animation.
        updateUserStatus(data, false);

        // Dark style removes the main-info background. Light style applies the header background
        // drawable.
        if (darkStyle) {
            ViewHolder.getMainInfoContainer(holder).setBackground(null);
        } else {
            ViewHolder.getMainInfoContainer(holder).setBackgroundResource(R.drawable.film_detail_header_bg);
        }
    }

    // duration / genres / countries, with the separators greyed out
    private SpannableString getMainInfo() {
        // The parts are joined with " / ". Example: duration 120, type "Drama,Action", country
        // "China,USA" give "120" plus the minute suffix, then " / Drama Action / China / USA".
        // Commas in type become spaces, while spaces and commas in country become separators. If
        // every part is absent the text is empty.
        StringBuilder builder = new StringBuilder();
        if (data.duration > 0) {
            if (builder.length() > 0) {
                builder.append(" / ");
            }
            builder.append(String.valueOf(data.duration) + ResHelper.getString2(R.string.film_duration_minute_postfix));
        }
        if (!TextUtils.isEmpty(data.type)) {
            if (builder.length() > 0) {
                builder.append(" / ");
            }
            builder.append(data.type.trim().replace(",", " "));
        }
        if (!TextUtils.isEmpty(data.country)) {
            if (builder.length() > 0) {
                builder.append(" / ");
            }
            builder.append(data.country.trim().replace(" ", " / ").replace(",", " / "));
        }
        String text = builder.toString();
        SpannableString ss = new SpannableString(text);
        // Every '/' in the text gets the grey colour span, one character wide. That includes a
        // slash that came from the type or country values themselves.
        for (int i = 0; i < builder.length(); i++) {
            if (text.charAt(i) == '/') {
                ss.setSpan(new ForegroundColorSpan(ResHelper.getColor(R.color.tpp_gray_4)), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    /**
     * Looks up every header view once in the constructor. Static getters expose them to the
     * enclosing item, which reads views only through these getters.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        /**
         * Not every cached view has a getter. mainBaseInfoContainer and wantSeeTipBlockArrow are
         * looked up but never read in this file.
         */
        private View posterPlayIconView;
        private View filmDetailHeaderRoot;
        private LinearLayout mainInfoContainer;
        private RelativeLayout mainBaseInfoContainer;
        private RelativeLayout filmPosterContainer;
        private SimpleDraweeView filmPoster;
        private TextView showMarkView;
        private MarkIconView filmNameLine1;
        private TextView englishName;
        private TextView filmType;
        private TextView filmOpenday;
        private TextView filmOpendayArrow;
        private MoCardTextView filmIssuanceTag;
        private LinearLayout myCommentBlock;
        private TextView wantSeeActionTip;
        private LinearLayout myCommentActionBlock;
        private ComboLottieButton wantSeeActionBtn;
        private ImageView wantSeeActionTipBottom;
        private ComboLottieButton watchedActionBtn;
        private LinearLayout myCommentWatchedInfoBlock;
        private TextView myCommentDes;
        private RatingBar myCommentScoreRating;
        private TextView myCommentScoreDes;
        private TextView myCommentZeroTag;
        private IconFontTextView myCommentWatchedInfoBlockArrow;
        private LinearLayout wantSeeTipBlock;
        private TextView wantSeeTip;
        private IconFontTextView wantSeeTipBlockArrow;

        /**
         * Every cast below assumes the inflated layout uses the matching widget type for each id.
         * A mismatch throws ClassCastException during construction.
         */
        public ViewHolder(View view) {
            super(view);
            posterPlayIconView = view.findViewById(R.id.filmposter_bg_play_tag);
            filmDetailHeaderRoot = view.findViewById(R.id.film_detail_header_root);
            mainInfoContainer = (LinearLayout) view.findViewById(R.id.film_detail_maininfo_container);
            mainBaseInfoContainer = (RelativeLayout) view.findViewById(R.id.film_detail_maininfo_base);
            filmPosterContainer = (RelativeLayout) view.findViewById(R.id.film_detail_filmposter_bg);
            filmPoster = (SimpleDraweeView) view.findViewById(R.id.film_detail_film_poster);
            showMarkView = (TextView) view.findViewById(R.id.film_detail_show_mark);
            filmNameLine1 = (MarkIconView) view.findViewById(R.id.film_detail_filmname_line1);
            englishName = (TextView) view.findViewById(R.id.film_detail_englishname);
            filmType = (TextView) view.findViewById(R.id.film_detail_film_type);
            filmOpenday = (TextView) view.findViewById(R.id.film_detail_film_openday);
            filmOpendayArrow = (TextView) view.findViewById(R.id.film_detail_film_openday_arrow);
            filmIssuanceTag = (MoCardTextView) view.findViewById(R.id.film_detail_film_issuance_tag);

            // Tapping the film-type line toggles it between one and three visible lines. The
            // listener lives on the holder, so it stays attached across rebinds.
            filmType.setOnClickListener(v -> toggleFilmTypeLines(v));
            myCommentBlock = (LinearLayout) view.findViewById(R.id.film_detail_mycomment_block);
            wantSeeActionTip = (TextView) view.findViewById(R.id.tv_tips);
            // The tip bubble gets a rounded, solid-colour background of 10dp radius, built in code
            // once per holder.
            ShapeBuilder.create().setRadius(DisplayUtil.dpToPxFloat(10)).setSolidColor(Color.parseColor("#d9FF9C1C")).applyTo(wantSeeActionTip);

            myCommentActionBlock = (LinearLayout) view.findViewById(R.id.film_detail_mycomment_action_block);
            wantSeeActionBtn = (ComboLottieButton) view.findViewById(R.id.film_detail_comment_leftbtn);

            // The bubble's pointer image, shown and hidden together with the tip text.
            wantSeeActionTipBottom = (ImageView) view.findViewById(R.id.img_tips_bottom);

            watchedActionBtn = (ComboLottieButton) view.findViewById(R.id.film_detail_comment_rightbtn);
            myCommentWatchedInfoBlock = (LinearLayout) view.findViewById(R.id.film_detail_mycomment_watchedinfo_block);
            myCommentDes = (TextView) view.findViewById(R.id.film_detail_mycomment_des);
            myCommentScoreRating = (RatingBar) view.findViewById(R.id.film_detail_comment_score);
            myCommentScoreDes = (TextView) view.findViewById(R.id.film_remark_tag);
            myCommentZeroTag = (TextView) view.findViewById(R.id.film_remark_zero_tag);
            // The arrow inside the watched-info block, made visible in the status-2 path.
            myCommentWatchedInfoBlockArrow = (IconFontTextView) view.findViewById(R.id.want_comment_zreo_edit);

            // The want-count row. It is clickable only after updateUserStatus attaches this item
            // as its listener.
            wantSeeTipBlock = (LinearLayout) view.findViewById(R.id.film_detail_wantsee_tip_block);
            wantSeeTip = (TextView) view.findViewById(R.id.film_detail_wantsee_tip);
            wantSeeTipBlockArrow = (IconFontTextView) view.findViewById(R.id.film_detail_wantsee_tip_arrow);
        }

        /**
         * The getters are static and take the holder as an argument, and each returns its field as
         * found by findViewById.
         */
        static View getFilmDetailHeaderRoot(ViewHolder viewHolder) {
            return viewHolder.filmDetailHeaderRoot;
        }

        static LinearLayout getMyCommentBlock(ViewHolder viewHolder) {
            return viewHolder.myCommentBlock;
        }

        static RelativeLayout getFilmPosterContainer(ViewHolder viewHolder) {
            return viewHolder.filmPosterContainer;
        }

        static ComboLottieButton getWantSeeActionBtn(ViewHolder viewHolder) {
            return viewHolder.wantSeeActionBtn;
        }

        static TextView getWantSeeActionTip(ViewHolder viewHolder) {
            return viewHolder.wantSeeActionTip;
        }

        static ImageView getWantSeeActionTipBottom(ViewHolder viewHolder) {
            return viewHolder.wantSeeActionTipBottom;
        }

        static ComboLottieButton getWatchedActionBtn(ViewHolder viewHolder) {
            return viewHolder.watchedActionBtn;
        }

        static LinearLayout getMyCommentActionBlock(ViewHolder viewHolder) {
            return viewHolder.myCommentActionBlock;
        }

        static LinearLayout getMyCommentWatchedInfoBlock(ViewHolder viewHolder) {
            return viewHolder.myCommentWatchedInfoBlock;
        }

        static TextView getMyCommentDes(ViewHolder viewHolder) {
            return viewHolder.myCommentDes;
        }

        static TextView getMyCommentZeroTag(ViewHolder viewHolder) {
            return viewHolder.myCommentZeroTag;
        }

        static RatingBar getMyCommentScoreRating(ViewHolder viewHolder) {
            return viewHolder.myCommentScoreRating;
        }

        static IconFontTextView getMyCommentWatchedInfoBlockArrow(ViewHolder viewHolder) {
            return viewHolder.myCommentWatchedInfoBlockArrow;
        }

        static LinearLayout getWantSeeTipBlock(ViewHolder viewHolder) {
            return viewHolder.wantSeeTipBlock;
        }

        static TextView getWantSeeTip(ViewHolder viewHolder) {
            return viewHolder.wantSeeTip;
        }

        static LinearLayout getMainInfoContainer(ViewHolder viewHolder) {
            return viewHolder.mainInfoContainer;
        }

        static View getPosterPlayIconView(ViewHolder viewHolder) {
            return viewHolder.posterPlayIconView;
        }

        static SimpleDraweeView getFilmPoster(ViewHolder viewHolder) {
            return viewHolder.filmPoster;
        }

        static TextView getShowMarkView(ViewHolder viewHolder) {
            return viewHolder.showMarkView;
        }

        static MarkIconView getFilmNameLine1(ViewHolder viewHolder) {
            return viewHolder.filmNameLine1;
        }

        static TextView getEnglishName(ViewHolder viewHolder) {
            return viewHolder.englishName;
        }

        static TextView getFilmType(ViewHolder viewHolder) {
            return viewHolder.filmType;
        }

        static TextView getFilmOpenday(ViewHolder viewHolder) {
            return viewHolder.filmOpenday;
        }

        static TextView getFilmOpendayArrow(ViewHolder viewHolder) {
            return viewHolder.filmOpendayArrow;
        }

        static TextView getMyCommentScoreDes(ViewHolder viewHolder) {
            return viewHolder.myCommentScoreDes;
        }

        static MoCardTextView getFilmIssuanceTag(ViewHolder viewHolder) {
            return viewHolder.filmIssuanceTag;
        }

        /**
         * Exactly 1 line expands to 3. Any other current limit, including 3 or a layout-defined
         * value, collapses to 1.
         */
        private void toggleFilmTypeLines(View v) {
            if (filmType.getMaxLines() == 1) {
                filmType.setMaxLines(3);
            } else {
                filmType.setMaxLines(1);
            }
        }
    }
}
