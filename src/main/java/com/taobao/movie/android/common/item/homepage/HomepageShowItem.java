/*
 * Binds one show card in the homepage now-showing list: poster, marks, score or want count, a
 * recommendation tag and a buy button whose text and style depend on the show's sold type.
 * bindShowItem fills the ViewHolder from the ShowMo in data and calls bindShowTag, showScore and
 * showWantCount. Those helpers reach the views through the item's stored holder or getViewHolder()
 * rather than the holder passed in. Exposure tracking and both click listeners reuse the button
 * text read after it is set and the tag state left by bindShowTag. Each method runs its own body
 * only while $ipChange is null and otherwise hands the call to ipc$dispatch.
 */
package com.taobao.movie.android.common.item.homepage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.common.orangemodel.ImageRoundTypeConfig;
import com.taobao.movie.android.commonui.moimage.MoImageParams;
import com.taobao.movie.android.commonui.moimage.MoImageView;
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.RecommentTagVO;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.ut.ExposureDog;
import com.taobao.movie.android.ut.UtTracker;
import com.taobao.movie.android.utils.CommonUtils;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.android.utils.ScreenUtil;
import com.taobao.movie.android.utils.ShapeHelper;

import java.text.DecimalFormat;

import unnamed.AdvertiseListHelper;
import unnamed.Logger;

/**
 * List item for a single ShowMo; it carries two per-list settings alongside the data.
 */
public class HomepageShowItem extends RecyclerDataItem {
    public static transient volatile IpChange $ipChange;
    /**
     * Passed through unchanged into every exposure event, click event and detail-page start as the
     * abTest value.
     */
    private String abTest = null;
    /**
     * When true, the tag view is forced to GONE after bindShowTag has styled it.
     */
    private boolean hideShowTag = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindShowItem((ViewHolder) holder);
    }

    public HomepageShowItem(ShowMo data, String abTest2, boolean hideShowTag2, RecyclerDataItem.OnItemEventListener listener) {
        super(data, listener);
        this.abTest = abTest2;
        this.hideShowTag = hideShowTag2;
    }

    /**
     * Fills every view of the card from data and rebinds the listeners, so a recycled holder takes
     * no state from an earlier show. Each visibility branch sets both outcomes for the same
     * reason.
     */
    public void bindShowItem(final ViewHolder viewHolder) {
        String trackInfo;
        String currentFlag;
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            Context context = viewHolder.itemView.getContext();
            viewHolder.showPoster.setUrl(((ShowMo) this.data).poster);
            if (TextUtils.isEmpty(((ShowMo) this.data).showMark)) {
                viewHolder.showMark.setVisibility(8);
            } else {
                viewHolder.showMark.setVisibility(0);
                viewHolder.showMark.setText(((ShowMo) this.data).showMark);
            }
            // Only special tag types 3, 4 and 6 show the price mark; any other type, or no tag,
            // hides it.
            if (((ShowMo) this.data).specialTag != null && (((ShowMo) this.data).specialTag.type == 3 || ((ShowMo) this.data).specialTag.type == 4 || ((ShowMo) this.data).specialTag.type == 6)) {
                viewHolder.specialPriceMark.setVisibility(0);
                viewHolder.specialPriceMark.setText(((ShowMo) this.data).specialTag.title);
                if (((ShowMo) this.data).specialTag.type == 3 || ((ShowMo) this.data).specialTag.type == 6) {
                    viewHolder.specialPriceMark.setBackgroundResource(R.drawable.common_red_round_radius_small_btn);
                } else if (((ShowMo) this.data).specialTag.type == 4) {
                    viewHolder.specialPriceMark.setBackgroundResource(R.drawable.common_festival_round_radius_small_btn);
                }
            } else {
                viewHolder.specialPriceMark.setVisibility(8);
            }
            // The happy-coin zone and the pre-schedule mark never show together: with coins the
            // mark is hidden, without them it shows only if preScheduleDates is non-empty.
            if (((ShowMo) this.data).hasHappyCoin()) {
                viewHolder.happyCoinZone.setVisibility(0);
                if (!TextUtils.isEmpty(((ShowMo) this.data).getHappyCoinText())) {
                    viewHolder.happyIconText.setText(((ShowMo) this.data).getHappyCoinText());
                } else {
                    viewHolder.happyIconText.setText("");
                }
                viewHolder.showPreScheduleMark.setVisibility(8);
            } else {
                viewHolder.happyCoinZone.setVisibility(8);
                viewHolder.showPreScheduleMark.setVisibility(com.taobao.movie.android.utils.CommonUtils.isEmpty(((ShowMo) this.data).preScheduleDates) ? 8 : 0);
            }
            viewHolder.showName.setText(((ShowMo) this.data).showName);
            if (!(this.data == null || ((ShowMo) this.data).scoreAndFavor == null)) {
                // Before the open day, by server time, a positive score counts as a 点映 score. With
                // no such score the want count is shown instead, 0 when favorCount is null.
                if (DateUtils.isAfter(((ShowMo) this.data).getOpenDay(), com.taobao.movie.shawshank.time.ServerClock.now())) {
                    // Pre-open branch: without a positive score the want count replaces the score
                    // block.
                    if (((ShowMo) this.data).scoreAndFavor == null || ((ShowMo) this.data).scoreAndFavor.score == null || ((ShowMo) this.data).scoreAndFavor.score.score == null || !(((ShowMo) this.data).scoreAndFavor.score.score.doubleValue() > 0.0d)) {
                        showWantCount(((ShowMo) this.data).scoreAndFavor.favorCount != null ? ((ShowMo) this.data).scoreAndFavor.favorCount.intValue() : 0);
                    } else {
                        showScore(((ShowMo) this.data).scoreAndFavor.score.score.doubleValue(), true);
                        // A server-supplied scoreName overrides the default title showScore just
                        // set.
                        if (!(((ShowMo) this.data).scoreAndFavor.score == null || TextUtils.isEmpty(((ShowMo) this.data).scoreAndFavor.score.scoreName))) {
                            viewHolder.showRemarkTitle.setText(((ShowMo) this.data).scoreAndFavor.score.scoreName);
                        }
                    }
                } else {
                    // Released branch. A score that does not round to zero is shown as a normal
                    // score. A positive score that rounds to zero is still shown, flagged as a 点映
                    // score, but only if its scoreName contains 点映. Anything else falls through to
                    // showScore(0), which prints the no-score text.
                    if (!(((ShowMo) this.data).scoreAndFavor.score == null || ((ShowMo) this.data).scoreAndFavor.score.score == null || AdvertiseListHelper.roundScore(((ShowMo) this.data).scoreAndFavor.score.score.doubleValue()) == 0.0d)) {
                        showScore(((ShowMo) this.data).scoreAndFavor.score.score.doubleValue(), false);
                    } else if (((ShowMo) this.data).scoreAndFavor.score == null || ((ShowMo) this.data).scoreAndFavor.score.score == null || ((ShowMo) this.data).scoreAndFavor.score.scoreName == null || !(((ShowMo) this.data).scoreAndFavor.score.score.doubleValue() > 0.0d) || !((ShowMo) this.data).scoreAndFavor.score.scoreName.contains("点映")) {
                        showScore(0.0d, false);
                    } else {
                        showScore(((ShowMo) this.data).scoreAndFavor.score.score.doubleValue(), true);
                    }
                    if (!(((ShowMo) this.data).scoreAndFavor.score == null || TextUtils.isEmpty(((ShowMo) this.data).scoreAndFavor.score.scoreName))) {
                        viewHolder.showRemarkTitle.setText(((ShowMo) this.data).scoreAndFavor.score.scoreName);
                    }
                }
            }
            // The first activity's tag, if non-empty, feeds the button text below; an empty list,
            // a null first entry or an empty tag all give null.
            if (com.taobao.movie.android.utils.CommonUtils.isEmpty(((ShowMo) this.data).activities) || ((ShowMo) this.data).activities.get(0) == null || TextUtils.isEmpty(((ShowMo) this.data).activities.get(0).activityTag)) {
                currentFlag = null;
            } else {
                currentFlag = ((ShowMo) this.data).activities.get(0).activityTag;
            }
            // Clears any play icon a recycled holder kept from an earlier VOD show before the
            // branches below decide on it again.
            viewHolder.showBuyButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // PRE prefixes the activity tag to the pre-sale text. For example, tag "X" gives "X"
            // followed by the homepage_pre string.
            if ("PRE".equals(((ShowMo) this.data).soldType)) {
                String purchaseButtonTitle = context.getString(R.string.homepage_pre);
                TextView textView = viewHolder.showBuyButton;
                if (!TextUtils.isEmpty(currentFlag)) {
                    purchaseButtonTitle = currentFlag + purchaseButtonTitle;
                }
                textView.setText(purchaseButtonTitle);
                ButtonStyleHelper.applyStyle(viewHolder.showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_PRE_SALE, true);
            } else if ("VOD".equals(((ShowMo) this.data).soldType)) {
                String purchaseButtonTitle2 = context.getString(R.string.homepage_watch_film);
                ButtonStyleHelper.applyStyle(viewHolder.showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_BUY, true);
                Drawable drawable = context.getResources().getDrawable(R.drawable.play_white_icon);
                TextView textView2 = viewHolder.showBuyButton;
                if (!TextUtils.isEmpty(currentFlag)) {
                    purchaseButtonTitle2 = currentFlag + purchaseButtonTitle2;
                }
                textView2.setText(purchaseButtonTitle2);
                viewHolder.showBuyButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                viewHolder.showBuyButton.setCompoundDrawablePadding(ScreenUtil.dpToPx(3.0f));
                viewHolder.showBuyButton.setPadding(ScreenUtil.dpToPx(8.0f), 0, ScreenUtil.dpToPx(8.0f), 0);
            } else {
                String purchaseButtonTitle3 = ResHelper.getString(R.string.homepage_buy);
                // Other sold types: the activity tag replaces the text outright; otherwise
                // soldTitle is used, and the default buy string only when soldTitle is empty.
                String purchaseButtonTitle4 = TextUtils.isEmpty(currentFlag) ? !TextUtils.isEmpty(((ShowMo) this.data).soldTitle) ? ((ShowMo) this.data).soldTitle : purchaseButtonTitle3 : currentFlag;
                viewHolder.showBuyButton.setText(purchaseButtonTitle4);
                ButtonStyleHelper.applyStyle(viewHolder.showBuyButton, ButtonStyleHelper.ButtonStyleType.TYPE_BUY, true);
            }
            // Read back from the button after the branches above, so tracking and both click
            // handlers report exactly the text shown.
            final String content = viewHolder.showBuyButton.getText().toString();
            final String soldType = ((ShowMo) this.data).soldType;
            // Must run before the exposure calls below, because getWantTagFlag reads the tag's
            // visibility and text as bindShowTag and hideShowTag leave them.
            bindShowTag();
            if (this.hideShowTag) {
                viewHolder.showTag.setVisibility(8);
            }
            // VOD shows send a play-button exposure. All other types send a buy-button exposure
            // with an spm, want flags and track_info.
            if (TextUtils.equals("VOD", ((ShowMo) this.data).soldType)) {
                UtTracker.getInstance().bindExposure(viewHolder.showBuyButton).withName("PlayFilmButton").withParam("abTest", this.abTest).withParam("content", content).withParam("soldType", soldType).withParam("showId", ((ShowMo) this.data).id).withParam("index", "" + getIndexOfType()).send();
            } else {
                ExposureDog exposureDog = UtTracker.getInstance().bindExposure(viewHolder.showBuyButton).withSpm("nowshowing.buybutton-" + getIndexOfType()).withName("NowShowingBuyButtonExpose").withParam("abTest", this.abTest).withParam("content", content).withParam("soldType", soldType).withParam("showId", ((ShowMo) this.data).id).withParam("is_want", getWantStatus((ShowMo) this.data)).withParam("is_wanttag", getWantTagFlag()).withParam("index", "" + getIndexOfType());
                // Prefers the show's own trackInfo and falls back to showReport.trackInfo. If both
                // are missing, null is sent.
                if (TextUtils.isEmpty(((ShowMo) this.data).trackInfo)) {
                    if (((ShowMo) this.data).showReport != null) {
                        trackInfo = ((ShowMo) this.data).showReport.trackInfo;
                    } else {
                        trackInfo = null;
                    }
                } else {
                    trackInfo = ((ShowMo) this.data).trackInfo;
                }
                exposureDog.withParam("track_info", trackInfo).send();
            }
            // Tapping the card body opens show detail with an image spm; the buy button below
            // opens the same page with a buybutton spm.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ShowDetailActivity.start(view.getContext(), ((ShowMo) HomepageShowItem.this.data).id, HomepageShowItem.this.abTest, false, "nowshowing.image-" + HomepageShowItem.this.getIndexOfType(), "" + HomepageShowItem.this.getIndexOfType(), ((ShowMo) HomepageShowItem.this.data).trackInfo);
                    UTHelper.controlClick("NowShowing", "image", "index=" + HomepageShowItem.this.getIndexOfType() + "###soldType=" + soldType + "###abTest=" + HomepageShowItem.this.abTest, "" + ((ShowMo) HomepageShowItem.this.data).id);
                }
            });
            viewHolder.showBuyButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ShowDetailActivity.start(view.getContext(), ((ShowMo) HomepageShowItem.this.data).id, HomepageShowItem.this.abTest, false, "nowshowing.buybutton-" + HomepageShowItem.this.getIndexOfType(), "" + HomepageShowItem.this.getIndexOfType(), ((ShowMo) HomepageShowItem.this.data).trackInfo);
                    // VOD taps log an OnDemand event and return early, so the NowShowing event is
                    // sent only for other sold types.
                    if (TextUtils.equals("VOD", ((ShowMo) HomepageShowItem.this.data).soldType)) {
                        UTHelper.controlClick("OnDemand", "PlayFilmButton", "index=" + HomepageShowItem.this.getIndexOfType() + "###soldType=" + ((ShowMo) HomepageShowItem.this.data).soldType + "###abTest=" + HomepageShowItem.this.abTest + "###index=" + HomepageShowItem.this.getIndexOfType() + "###is_wanttag=" + HomepageShowItem.this.getWantTagFlag() + "###content=" + content + "###is_want=" + HomepageShowItem.this.getWantStatus((ShowMo) HomepageShowItem.this.data) + "###coupon=" + (Globals.getOperationProvider().isCmingCoupon() ? "1" : "0"), "" + ((ShowMo) HomepageShowItem.this.data).id);
                        return;
                    }
                    UTHelper.controlClick("NowShowing", "BuyButton", "index=" + HomepageShowItem.this.getIndexOfType() + "###abTest=" + HomepageShowItem.this.abTest + "###content=" + content + "###soldType=" + ((ShowMo) HomepageShowItem.this.data).soldType + "###is_wanttag=" + HomepageShowItem.this.getWantTagFlag() + "###is_want=" + HomepageShowItem.this.getWantStatus((ShowMo) HomepageShowItem.this.data) + "###coupon=" + (Globals.getOperationProvider().isCmingCoupon() ? "1" : "0"), "" + ((ShowMo) HomepageShowItem.this.data).id);
                }
            });
        } else {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/common/item/homepage/HomepageShowItem$ViewHolder;)V", new Object[]{this, viewHolder});
        }
    }

    /**
     * "1" only when getUserShowStatus() is 1; every other status gives "0".
     */
    public static String getWantStatus(ShowMo showMo) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return showMo.getUserShowStatus() == 1 ? "1" : "0";
        }
        return (String) ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/integration/oscar/model/ShowMo;)Ljava/lang/String;", new Object[]{showMo});
    }

    /**
     * "1" only when the tag view is VISIBLE and its text is exactly 我想看的. It reads the live view,
     * so its result depends on bindShowTag having run for the current data.
     */
    private String getWantTagFlag() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return (!(((ViewHolder) this.viewHolder).showTag.getVisibility() == 0) || !TextUtils.equals(((ViewHolder) this.viewHolder).showTag.getText().toString(), "我想看的")) ? "0" : "1";
        }
        return (String) ipChange.ipc$dispatch("a.()Ljava/lang/String;", new Object[]{this});
    }

    /**
     * Picks a tag from showTags and styles the tag view with that tag's color. Any missing or
     * malformed tag leaves the view INVISIBLE, keeping its space, rather than GONE.
     */
    private void bindShowTag() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (com.taobao.movie.android.utils.CommonUtils.isEmpty(((ShowMo) this.data).showTags) || isTagInvalid(com.taobao.movie.android.utils.CommonUtils.getItem(((ShowMo) this.data).showTags, 0))) {
                ((ViewHolder) this.viewHolder).showTag.setVisibility(4);
                return;
            }
            RecommentTagVO tagVO = com.taobao.movie.android.utils.CommonUtils.getItem(((ShowMo) this.data).showTags, 0);
            // If the user has not marked the show as wanted, a first tag titled 我想看的 is skipped in
            // favor of the second one. A missing second tag comes back null and is rejected below.
            if (((ShowMo) this.data).getUserShowStatus() != 1 && TextUtils.equals(tagVO.title, "我想看的")) {
                tagVO = com.taobao.movie.android.utils.CommonUtils.getItem(((ShowMo) this.data).showTags, 1);
            }
            // isTagInvalid has already hidden the view when this returns, so nothing else needs
            // resetting.
            if (isTagInvalid(tagVO)) {
                return;
            }
            ((ViewHolder) this.viewHolder).showTag.setText(tagVO.title);
            String tagColors = tagVO.color;
            try {
                // tag color is RRGGBB or RRGGBBAA; the alpha part goes in front for parsing
                int textColor = Color.parseColor("#" + (tagColors.length() == 6 ? "" : tagColors.substring(6, 8)) + tagColors.substring(0, 6));
                // The stroke uses the tag's RGB with a fixed 0x66 alpha, whatever alpha the tag
                // supplies. For example, color "FF0000" gives stroke "#66FF0000".
                int bgColor = Color.parseColor("#66" + tagColors.substring(0, 6));
                ShapeHelper.create().stroke(ScreenUtil.dpToPx(0.5f), bgColor).radius((float) ScreenUtil.dpToPx(2.0f)).into(((ViewHolder) this.viewHolder).showTag);
                ((ViewHolder) this.viewHolder).showTag.setTextColor(textColor);
                ((ViewHolder) this.viewHolder).showTag.setVisibility(0);
            } catch (Exception e) {
                ((ViewHolder) this.viewHolder).showTag.setVisibility(4);
            }
        } else {
            ipChange.ipc$dispatch("b.()V", new Object[]{this});
        }
    }

    /**
     * A tag is usable only with a non-empty title and a color of exactly 6 or 8 characters, so the
     * substring calls in bindShowTag cannot go out of range. When it rejects a tag it also hides
     * the tag view as a side effect.
     */
    private boolean isTagInvalid(RecommentTagVO tagVO) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (tagVO == null || TextUtils.isEmpty(tagVO.color) || TextUtils.isEmpty(tagVO.title) || (tagVO.color.length() != 6 && tagVO.color.length() != 8)) {
                ((ViewHolder) this.viewHolder).showTag.setVisibility(4);
                return true;
            }
            return false;
        }
        return ((Boolean) ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/integration/oscar/model/RecommentTagVO;)Z", new Object[]{this, tagVO})).booleanValue();
    }

    /**
     * Switches the bottom block from want-count mode to score mode and writes the number and
     * title. It does nothing if the item has no holder.
     */
    public void showScore(double score, boolean isCinemaScore) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            ViewHolder viewHolder = (ViewHolder) getViewHolder();
            if (viewHolder != null) {
                // Exactly 0 is the no-score case: the title reads 暂无评分 and the number is blanked.
                if (score == 0.0d) {
                    viewHolder.showWantCountContainer.setVisibility(8);
                    viewHolder.bottomBg.setVisibility(0);
                    viewHolder.remarkContainer.setVisibility(0);
                    viewHolder.showRemarkOnesPlace.setVisibility(0);
                    viewHolder.showRemarkTitle.setVisibility(0);
                    viewHolder.showRemarkTitle.setText("暂无评分");
                    viewHolder.showRemarkOnesPlace.setText("");
                    return;
                }
                // Rounds first, then formats to one decimal. For example, a rounded score of 8
                // formats as "8.0".
                double showScore = AdvertiseListHelper.roundScore(score);
                String showData = new DecimalFormat("0.0").format(showScore);
                if (!TextUtils.isEmpty(showData)) {
                    viewHolder.showWantCountContainer.setVisibility(8);
                    viewHolder.bottomBg.setVisibility(0);
                    viewHolder.remarkContainer.setVisibility(0);
                    viewHolder.showRemarkOnesPlace.setVisibility(0);
                    viewHolder.showRemarkTitle.setVisibility(0);
                    viewHolder.showRemarkOnesPlace.setText(showData);
                    // Callers may overwrite this default title afterwards with the server's
                    // scoreName.
                    if (isCinemaScore) {
                        viewHolder.showRemarkTitle.setText("点映评分");
                    } else {
                        viewHolder.showRemarkTitle.setText("淘票票评分");
                    }
                } else {
                    viewHolder.showWantCountContainer.setVisibility(8);
                    viewHolder.bottomBg.setVisibility(0);
                    viewHolder.remarkContainer.setVisibility(0);
                    viewHolder.showRemarkOnesPlace.setVisibility(0);
                    viewHolder.showRemarkTitle.setVisibility(8);
                    viewHolder.showRemarkOnesPlace.setText(showData);
                }
            }
        } else {
            ipChange.ipc$dispatch("a.(DZ)V", new Object[]{this, new Double(score), new Boolean(isCinemaScore)});
        }
    }

    /**
     * Switches the bottom block to want-count mode and hides the score views. formatCount splits
     * the count into a number part (index 0) and a unit part (index 1); the unit part is placed
     * before the want_title string.
     */
    public void showWantCount(int wantCount) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            ViewHolder viewHolder = (ViewHolder) getViewHolder();
            if (viewHolder != null) {
                viewHolder.remarkContainer.setVisibility(8);
                viewHolder.showWantCountContainer.setVisibility(0);
                viewHolder.showRemarkOnesPlace.setVisibility(8);
                viewHolder.showRemarkTitle.setVisibility(8);
                // With zero or a negative count the gradient background is also hidden, and the
                // want-count texts are left as they were.
                if (wantCount > 0) {
                    viewHolder.bottomBg.setVisibility(0);
                    viewHolder.showWantCount.setText(com.taobao.movie.android.utils.CommonUtils.formatCount(wantCount).get(0));
                    viewHolder.showWantCountTitle.setText(com.taobao.movie.android.utils.CommonUtils.formatCount(wantCount).get(1) + ResHelper.getString(R.string.want_title));
                    return;
                }
                viewHolder.bottomBg.setVisibility(8);
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("a.(I)V", new Object[]{this, new Integer(wantCount)});
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return R.layout.oscar_homepage_show_item;
        }
        return ((Number) ipChange.ipc$dispatch("getLayoutId.()I", new Object[]{this})).intValue();
    }

    /**
     * Looks up the card's views once per inflated layout and applies the fixed decoration: fonts,
     * the gradient behind the score area and the corner rounding.
     */
    public static class ViewHolder extends com.taobao.listitem.recycle.CustomRecyclerViewHolder {
        public static transient volatile IpChange $ipChange;
        public View bottomBg;
        public CardView cardView;
        public View happyCoinZone;
        public TextView happyIconText;
        public View remarkContainer;
        public TextView showBuyButton;
        public View showIfun;
        public TextView showMark;
        public TextView showName;
        public MoImageView showPoster;
        public TextView showPreScheduleMark;
        public TextView showRemarkOnesPlace;
        public TextView showRemarkTitle;
        public TextView showTag;
        public View showWantCountContainer;
        public TextView showWantCountTitle;
        public TextView showWantCount;
        public TextView specialPriceMark;
        /**
         * Loaded once on first use and cached per holder, so the two score views share it.
         */
        public Typeface typeface;

        public ViewHolder(View view) {
            super(view);
            this.showPoster = (MoImageView) view.findViewById(R.id.sv_homepage_show_image);
            this.showMark = (TextView) view.findViewById(R.id.tv_homepage_show_mark);
            this.specialPriceMark = (TextView) view.findViewById(R.id.tv_special_price_mark);
            this.remarkContainer = view.findViewById(R.id.tv_homepage_show_remark_container);
            this.bottomBg = view.findViewById(R.id.tv_homepage_show_bottom_bg);
            this.showPreScheduleMark = (TextView) view.findViewById(R.id.tv_homepage_show_preschedule_mark);
            this.showRemarkOnesPlace = (TextView) view.findViewById(R.id.tv_homepage_show_remark_ones_place);
            this.showRemarkTitle = (TextView) view.findViewById(R.id.tv_homepage_show_remark_title);
            this.showWantCountContainer = view.findViewById(R.id.tv_homepage_show_want_count_container);
            this.showWantCountTitle = (TextView) view.findViewById(R.id.tv_homepage_show_want_count_title);
            this.showWantCount = (TextView) view.findViewById(R.id.tv_homepage_show_want_count);
            this.showName = (TextView) view.findViewById(R.id.tv_homepage_show_name);
            this.showTag = (TextView) view.findViewById(R.id.tv_homepage_show_tag);
            this.showBuyButton = (TextView) view.findViewById(R.id.tv_homepage_show_btn_buy);
            this.happyCoinZone = view.findViewById(R.id.happy_coin_zone);
            this.happyIconText = (TextView) view.findViewById(R.id.happy_icon_text);
            this.cardView = (CardView) view.findViewById(R.id.cv_home_round);
            setTypeface(this.showRemarkOnesPlace);
            setTypeface(this.showWantCount);
            // Gradient drawn bottom-to-top between the two given colors, with 6dp on the last two
            // corner radii only.
            ShapeHelper.create().shape(0).gradient(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{-13422781, 3354435}).cornerRadii(0.0f, 0.0f, ScreenUtil.dpToPxFloat(6.0f), ScreenUtil.dpToPxFloat(6.0f)).into(this.bottomBg);
            ImageRoundTypeConfig configQualityModel = ConfigUtil.getConfigCenterObj(ImageRoundTypeConfig.class, "image_round_type");
            // Only when the image_round_type config exists and its enable is not "true" are
            // corners rounded by the CardView. A missing config or enable "true" rounds all four
            // poster corners at 6dp instead.
            if (configQualityModel != null && !TextUtils.equals("true", configQualityModel.enable)) {
                this.cardView.setRadius(ScreenUtil.dpToPxFloat(6.0f));
            } else {
                MoImageParams.RoundingParams roundingParams = new MoImageParams.RoundingParams();
                roundingParams.setRoundTopLeft(true);
                roundingParams.setRoundTopRight(true);
                roundingParams.setRoundBottomLeft(true);
                roundingParams.setRoundBottomRight(true);
                roundingParams.setCornerRadius(ScreenUtil.dpToPx(6.0f));
                this.showPoster.setRoundingParams(roundingParams);
            }
        }

        /**
         * A failed font load is logged and the view keeps its default typeface; a null result is
         * skipped without error.
         */
        private void setTypeface(TextView tv) {
            IpChange ipChange = $ipChange;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
                try {
                    if (this.typeface == null) {
                        this.typeface = ResourcesCompat.getFont(tv.getContext(), R.font.rubik_medium);
                    }
                    if (this.typeface != null) {
                        tv.setTypeface(this.typeface);
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            } else {
                ipChange.ipc$dispatch("setTypeface.(Landroid/widget/TextView;)V", new Object[]{this, tv});
            }
        }
    }
}
