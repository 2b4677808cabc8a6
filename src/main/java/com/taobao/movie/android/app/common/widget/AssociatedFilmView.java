/*
 * Binds one film (a ShowMo) into a card with a poster, name, director and cast line, score or want
 * count, and a right-side action button whose label and style follow the film's sale state. Data
 * enters through setFilmData, which stores the show and runs initFilm. initFilm wires the click
 * listeners, computes the sale state, then refreshes the showing time, the cast line, the right
 * button area and the score line in that order. The fields type and buttonType are filled during
 * that pass, and the click handlers and exposure tracking read them later. setSimpleFilmData and
 * changeToImmerseVideoStyle adjust the visuals and are meant to run after or around binding.
 */
package com.taobao.movie.android.app.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.utils.OscarUtilV2;

import java.text.DecimalFormat;
import java.util.Date;

import unnamed.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import unnamed.ViewUtils;

public class AssociatedFilmView extends FrameLayout {
    private View view;

    private Button buyBtn;
    private View rightArrow;
    private LinearLayout centerLayout;

    private TextView mShowingTime;
    private View mShowingHotLayout;
    private View mSecondLineView;

    private ShowMo showMo;
    private TextView regionAndRole;

    /**
     * Last sale state computed by getNowSoldType; set in initFilm and again in updateRightBtnArea,
     * and read by the buy button's click handler.
     */
    private SoldType type;

    private Context context;

    private View filmDetailEnter;

    private SimpleDraweeView poster;
    private TextView wantCount;
    private TextView wantCountSuffix;
    private TextView remarkDesc;
    private TextView remark;
    private TextView filmName;
    private ImageView mShowPosterMask;

    private IconFontTextView mIconHasWatched;
    private AssociatedFilmClickListener associatedFilmClickListener;

    /**
     * Tracking label chosen by updateRightBtnArea for the current button state, e.g. "buy" or
     * "presell"; it is null for a sold-out show whose user status is not 2.
     */
    private String buttonType;
    /**
     * Extra key-value tracking pairs from the tracking setFilmData overload; kept so the card
     * click listener can attach them later.
     */
    private String[] params;

    public AssociatedFilmView(@NonNull Context context) {
        this(context, null);
    }

    public AssociatedFilmView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssociatedFilmView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated with attachToRoot false so this FrameLayout supplies the layout params; the
        // root is attached explicitly by addView at the end of the constructor.
        view = LayoutInflater.from(context).inflate(R.layout.associate_film_view, this, false);

        filmDetailEnter = view.findViewById(R.id.film_detail_enter);
        poster = filmDetailEnter.findViewById(R.id.show_poster);
        filmName = filmDetailEnter.findViewById(R.id.film_name);
        centerLayout = view.findViewById(R.id.ll_center_content);
        remarkDesc = filmDetailEnter.findViewById(R.id.remark_desc);
        remark = filmDetailEnter.findViewById(R.id.remark);
        // Fake bold only thickens the score's paint, leaving the font as it is.
        remark.getPaint().setFakeBoldText(true);
        wantCount = filmDetailEnter.findViewById(R.id.wantcount);
        wantCountSuffix = filmDetailEnter.findViewById(R.id.wantcount_suffix);
        regionAndRole = filmDetailEnter.findViewById(R.id.film_role);

        buyBtn = filmDetailEnter.findViewById(R.id.btn_buy);
        rightArrow = filmDetailEnter.findViewById(R.id.right_arrow);

        mShowingTime = filmDetailEnter.findViewById(R.id.film_time);
        mShowingHotLayout = filmDetailEnter.findViewById(R.id.film_showing_hot);
        mSecondLineView = filmDetailEnter.findViewById(R.id.second_line_view);
        mShowPosterMask = filmDetailEnter.findViewById(R.id.show_poster_mask);
        mIconHasWatched = filmDetailEnter.findViewById(R.id.tv_has_watched);

        //默认隐藏
        mShowPosterMask.setVisibility(GONE);
        addView(view);
    }

    /**
     * 精简模式的电影数据
     *
     * @param show
     */
    public void setSimpleFilmData(ShowMo show) {
        // Binding runs first because updateRightBtnArea inside it makes the button, arrow or
        // watched icon visible again; hiding them afterwards wins. The right padding of 12dp
        // replaces the space those controls used. A null show leaves old data in place but still
        // hides them.
        setFilmData(show);
        buyBtn.setVisibility(GONE);
        rightArrow.setVisibility(GONE);
        mIconHasWatched.setVisibility(GONE);
        centerLayout.setPadding(centerLayout.getPaddingLeft(), centerLayout.getPaddingTop(), DensityUtil.dip2px(12), centerLayout.getPaddingBottom());
    }

    public void changeToImmerseVideoStyle() {
        // Recolours the texts for the immersive video style; the poster mask hidden in the
        // constructor is shown only here.
        filmName.setTextColor(context.getResources().getColor(R.color.common_color_1008));
        remarkDesc.setTextColor(ContextCompat.getColor(context, R.color.common_color_1008));
        mIconHasWatched.setTextColor(ContextCompat.getColor(context, R.color.color_tpp_primary_50_white));
        //显示海报遮罩
        mShowPosterMask.setVisibility(VISIBLE);
        // setBackground below takes a color resource id, so the transparent resource is resolved
        // rather than passed as a raw color.
        setBackground(R.color.transparent);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public void setAssociatedFilmClickListener(AssociatedFilmClickListener associatedFilmClickListener) {
        this.associatedFilmClickListener = associatedFilmClickListener;
    }

    /**
     * 颜色值
     *
     * @param Color
     */
    public void setBackground(int Color) {
        // The argument is a color resource id, resolved through the resources and applied to the
        // inner card view, not to this FrameLayout.
        filmDetailEnter.setBackgroundColor(context.getResources().getColor(Color));
    }

    public void setFilmData(ShowMo showMo) {
        // A null show is ignored, so the previously bound data and views stay unchanged.
        if(showMo == null){
            return;
        }
        this.showMo = showMo;
        initFilm();
    }

    public void setFilmData(ShowMo showMo, boolean track, String spmc, String spmd, String... param) {
        // params is stored before binding so that click listeners created in initFilm see it. With
        // track true, the title exposure uses spmc+spmd as its spm (spmc "a", spmd "b" gives
        // "ab"). The card exposure is always sent and falls back to "movie_card.exp" when spmc is
        // null.
        this.params = param;
        setFilmData(showMo);
        // A null show is ignored here too, so nothing is tracked for it.
        if (showMo == null) {
            return;
        }
        ExposureDog dog1;
        if (track) {
            dog1 = DogCat.INSTANCE.newExposureDog(filmName).setEventName(spmc).setSpm(spmc+spmd).withParams("showid", this.showMo.id, "name", this.showMo.showName);
            dog1.send();

            // This local shadows the field but is computed the same way, so a VOD show also gets
            // its play-button exposure.
            SoldType type = getNowSoldType(this.showMo);
            if (SoldType.TYPE_VOD == type) {
                DogCat.INSTANCE.newExposureDog(buyBtn).setEventName("PlayFilmButton").setSpm("PlayFilmButton.1").withParams("show_id", this.showMo.id).send();
            }
        }
        // buttonType here is the value updateRightBtnArea set during the setFilmData call above.
        dog1 = DogCat.INSTANCE.newExposureDog(regionAndRole).setEventName("MovieCardExpose").setSpm(spmc == null? "movie_card.exp":spmc).addParam("button_type", buttonType).addParam("video_id", this.showMo.videoId).addParam("show_id", this.showMo.id);
        if(param != null){
            dog1.withParams(param);
        }
        dog1.send();

    }

    /**
     * Dereferences showMo without a check, so a show must already be bound. When isDateAfterOrNull
     * holds for the open day against server time, a positive score is shown; otherwise the want
     * count is shown if it is positive. In the other branch the score label is shown whenever a
     * score object exists, with the number hidden unless positive.
     */
    public void updateRemarkAndWantCount() {
        if (showMo.scoreAndFavor == null) {
            remark.setVisibility(GONE);
            remarkDesc.setVisibility(GONE);
            wantCount.setVisibility(GONE);
            wantCountSuffix.setVisibility(GONE);
            return;
        }
        if (DateUtils.isDateAfterOrNull(showMo.getOpenDay(), TimeSyncer.INSTANCE.getServerTime())) {
            if (showMo.scoreAndFavor.score != null && showMo.scoreAndFavor.score.score != null && (showMo.scoreAndFavor.score.score) > 0) {
                remark.setVisibility(VISIBLE);
                remarkDesc.setVisibility(VISIBLE);
                wantCount.setVisibility(GONE);
                wantCountSuffix.setVisibility(GONE);
                remarkDesc.setText(showMo.scoreAndFavor.score.scoreName);

                // "0.0" keeps one decimal place, e.g. a score of 7.96 is shown as "8.0".
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                remark.setText(decimalFormat.format(showMo.scoreAndFavor.score.score));

            } else {
                remark.setVisibility(GONE);
                remarkDesc.setVisibility(GONE);
                if (showMo.scoreAndFavor.favorCount != null && showMo.scoreAndFavor.favorCount > 0) {
                    wantCount.setVisibility(VISIBLE);
                    wantCountSuffix.setVisibility(VISIBLE);
                    // The count is formatted by CollectionUtils and followed by a space; the
                    // suffix text comes from the want_title string.
                    wantCount.setText(CollectionUtils.formatNumber(showMo.scoreAndFavor.favorCount) + " ");
                    wantCountSuffix.setText(getContext().getString(R.string.want_title));
                } else {
                    wantCount.setVisibility(GONE);
                    wantCountSuffix.setVisibility(GONE);
                }
            }
        } else {
            if (showMo.scoreAndFavor.score != null) {
                remark.setVisibility(VISIBLE);
                remarkDesc.setVisibility(VISIBLE);
                wantCount.setVisibility(GONE);
                wantCountSuffix.setVisibility(GONE);
                remarkDesc.setText(showMo.scoreAndFavor.score.scoreName);

                if (showMo.scoreAndFavor.score.score != null && showMo.scoreAndFavor.score.score > 0) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    remark.setText(decimalFormat.format(showMo.scoreAndFavor.score.score));
                } else {
                    remark.setText("");
                    remark.setVisibility(GONE);
                }
            } else {
                remark.setVisibility(GONE);
                remarkDesc.setVisibility(GONE);
                wantCount.setVisibility(GONE);
                wantCountSuffix.setVisibility(GONE);
            }
        }
        // This runs after updateRole in initFilm, so when all four score and count views are
        // hidden it hides the second line even if updateRole had shown it.
        if (!ViewUtils.isViewVisible(remark) &&
                !ViewUtils.isViewVisible(remarkDesc) &&
                !ViewUtils.isViewVisible(wantCount) &&
                !ViewUtils.isViewVisible(wantCountSuffix)) {
            mSecondLineView.setVisibility(GONE);
        }
    }


    /**
     *初始化
     */
    private void initFilm() {
        filmName.setText(showMo.showName);
        poster.setUrl(showMo.poster);
        // Called before updateRole, which builds the director and cast text from this same showMo.
        OscarUtilV2.replaceNameSeparators(showMo);
        /**
         * 点击电影详情
         */
        filmDetailEnter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (associatedFilmClickListener != null) {
                    associatedFilmClickListener.onFilmItemClick();
                }
                ClickCat clickCat = DogCat.INSTANCE.newClickCat().setEventName("MovieCardClick").setSpm("movie_card.total_clk").addParam("button_type","movie_info").addParam("video_id", showMo.videoId)
                        .addParam("show_id", showMo.id);
                if(params != null){
                    clickCat.withParams(params);
                }
                clickCat.send();
            }
        });
        // For VOD the callback fires only when the show has no local full video info and the first
        // long video (if any) has no fullVideoInfo; otherwise only the tracking call runs.
        buyBtn.setOnClickListener(new DebounceClickListener() {
            @Override
            protected void onClicked(View v) {
                if (type == SoldType.TYPE_VOD) {
                    if (showMo.LocalFullVideoInfo == null
                            && (CollectionUtils.isEmpty(showMo.longVideos) || showMo.longVideos.get(0).fullVideoInfo == null)
                            && associatedFilmClickListener != null) {
                        associatedFilmClickListener.onBuyBtnClick(type);
                    }
                } else {
                    if (associatedFilmClickListener != null) {
                        associatedFilmClickListener.onBuyBtnClick(type);
                    }
                }
                UtTracker2.trackControl("MovieCardClick", "button_type", buttonType, "video_id", showMo.videoId, "show_id",  showMo.id);
            }
        });

        // Set here and recomputed by updateRightBtnArea from the same show, so both give the same
        // value.
        type = getNowSoldType(showMo);

        updateHotShowingAndTime(showMo);

        updateRole();

        updateRightBtnArea(showMo);

        //更新状态

        updateRemarkAndWantCount();
    }


    /**
     * Returns "" for a null date; otherwise the formatted date, two spaces and the postfix string.
     */
    private String addPostfixForChineseDateFormatStr(Context context, int postFixRes, Date dateTime) {
        if (dateTime == null) {
            return "";
        } else {
            String date = DateUtils.formatDate(dateTime);
            return date + "  " + context.getString(postFixRes);
        }
    }

    /**
     * The check order decides the result. "PRE" and "NORMAL" win regardless of date, and a future
     * open day comes next, so a "VOD" show opening tomorrow becomes TYPE_PRE_CANNT_PAY. VOD
     * applies only once the open day is not after server time, and anything else is sold out.
     */
    private SoldType getNowSoldType(ShowMo showMo) {
        SoldType type = null;
        if ("PRE".equals(showMo.soldType)) { //预售
            type = SoldType.TYPE_PRE;
        } else if ("NORMAL".equals(showMo.soldType)) {  //普通
            type = SoldType.TYPE_NORMAL;
        } else if (DateUtils.isDateAfter(showMo.getOpenDay(), TimeSyncer.INSTANCE.getServerTime())) {  //不可预售
            type = SoldType.TYPE_PRE_CANNT_PAY;
        } else if ("VOD".equals(showMo.soldType)) {  //点播
            type = SoldType.TYPE_VOD;
        } else {
            type = SoldType.TYPE_SOLD_OUT;
        }
        return type;
    }

    /**
     * "NORMAL" shows the hot-showing marker instead of a time. Other states show the time,
     * preferring openTime with the pre-sale postfix, and fall back to the open day with the
     * open_day_postfix string.
     */
    private void updateHotShowingAndTime(final ShowMo showMo) {
        if (showMo == null) {
            mShowingTime.setVisibility(GONE);
            mShowingHotLayout.setVisibility(GONE);
            return;
        }

        if ("NORMAL".equals(showMo.soldType)) {
            mShowingTime.setVisibility(GONE);
            mShowingHotLayout.setVisibility(VISIBLE);
        } else {
            mShowingTime.setVisibility(VISIBLE);
            mShowingHotLayout.setVisibility(GONE);

            String showTime;
            if (!TextUtils.isEmpty(showMo.openTime)) {
                showTime = ShowMo.addPostfixPreSaleString(showMo.openTime, false);
            } else {
                showTime = addPostfixForChineseDateFormatStr(context, R.string.open_day_postfix, showMo.getOpenDay());
            }
            mShowingTime.setText(showTime);
        }
    }

    /**
     * The second line and the cast text are shown together only when OscarUtilV2 returns non-empty
     * text.
     */
    private void updateRole() {
        // 导演主演信息更新
        String directorAndLeadingRole = OscarUtilV2.getDirectorAndLeadingRole(showMo);
        if (!TextUtils.isEmpty(directorAndLeadingRole)) {
            mSecondLineView.setVisibility(VISIBLE);
            regionAndRole.setVisibility(VISIBLE);
            regionAndRole.setText(directorAndLeadingRole);
        } else {
            mSecondLineView.setVisibility(GONE);
            regionAndRole.setVisibility(GONE);
        }
    }

    /**
     * A null show leaves the button area untouched. The cast assumes centerLayout's parent gives
     * it margin params. The right margin is 20dp while the button or arrow is visible and 0 when
     * the watched icon takes the slot.
     */
    public void updateRightBtnArea(ShowMo showMo) {
        if (showMo != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) centerLayout.getLayoutParams();

            type = getNowSoldType(showMo);
            if (type == SoldType.TYPE_NORMAL) {
                // The text is only written when it differs from the current label.
                if (!"购票".equals(buyBtn.getText())) {
                    buyBtn.setText("购票");
                }

                ButtonStyleHelper.applyButtonStyle(buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_NEW_BUY);
                buyBtn.setVisibility(VISIBLE);
                mIconHasWatched.setVisibility(GONE);
                rightArrow.setVisibility(INVISIBLE);
                buttonType = "buy";
                lp.rightMargin = DensityUtil.dip2px(20);
            } else if (type == SoldType.TYPE_PRE) { //预售
                buyBtn.setText("预售");
                ButtonStyleHelper.applyButtonStyle(buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_NEW_PRE_SALE);
                buyBtn.setVisibility(VISIBLE);
                mIconHasWatched.setVisibility(GONE);
                rightArrow.setVisibility(INVISIBLE);
                buttonType = "presell";
                lp.rightMargin = DensityUtil.dip2px(20);
            } else if (type == SoldType.TYPE_PRE_CANNT_PAY) { //不可预售
                // User show status 1 shows a done-style button, 2 swaps the button for the watched
                // icon, and any other value shows the want button.
                if (1 == showMo.getUserShowStatus()) {
                    buyBtn.setVisibility(VISIBLE);
                    mIconHasWatched.setVisibility(GONE);
                    buyBtn.setText("已想看");
                    ButtonStyleHelper.applyButtonStyle(buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_WANT_DONE);
                    buttonType = "cancel_want";
                    lp.rightMargin = DensityUtil.dip2px(20);
                } else if (2 == showMo.getUserShowStatus()) {
                    buyBtn.setVisibility(INVISIBLE);
                    mIconHasWatched.setVisibility(VISIBLE);
                    buttonType = "cancel_want";
                    lp.rightMargin = 0;
                } else {
                    buyBtn.setVisibility(VISIBLE);
                    mIconHasWatched.setVisibility(GONE);
                    buyBtn.setText("想看");
                    ButtonStyleHelper.applyButtonStyle(buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_NEW_WANT);
                    buttonType = "want";
                    lp.rightMargin = DensityUtil.dip2px(20);
                }
                rightArrow.setVisibility(INVISIBLE);
            } else if (type == SoldType.TYPE_VOD) {
                buyBtn.setText("看正片");
                ButtonStyleHelper.applyButtonStyle(buyBtn, ButtonStyleHelper.ButtonStyleType.TYPE_NEW_BUY);
                buyBtn.setVisibility(VISIBLE);
                rightArrow.setVisibility(INVISIBLE);
                mIconHasWatched.setVisibility(GONE);
                buttonType = "play_movie";
                lp.rightMargin = DensityUtil.dip2px(20);
            } else {
                // Sold-out shows display the watched icon for status 2, and otherwise only the
                // arrow with no tracking label.
                if (2 == showMo.getUserShowStatus()) {
                    buyBtn.setVisibility(INVISIBLE);
                    mIconHasWatched.setVisibility(VISIBLE);
                    rightArrow.setVisibility(INVISIBLE);
                    buttonType = "cancel_want";
                    lp.rightMargin = 0;
                } else {
                    buyBtn.setVisibility(INVISIBLE);
                    rightArrow.setVisibility(VISIBLE);
                    mIconHasWatched.setVisibility(GONE);
                    buttonType = null;
                    lp.rightMargin = DensityUtil.dip2px(20);
                }
            }
            // Reassigning the params makes the changed right margin take effect in layout.
            centerLayout.setLayoutParams(lp);
        }
    }

    /**
     * Sale states derived by getNowSoldType; each one selects a branch in updateRightBtnArea and
     * is passed to onBuyBtnClick.
     */
    public enum SoldType {
        TYPE_PRE,
        TYPE_NORMAL,
        TYPE_PRE_CANNT_PAY,
        TYPE_VOD,
        TYPE_SOLD_OUT
    }

    /**
     * Callbacks for the two tap targets; onBuyBtnClick receives the sale state computed at bind
     * time.
     */
    public interface AssociatedFilmClickListener {
        void onFilmItemClick();

        void onBuyBtnClick(SoldType type);
    }

}
