/*
 * A recommendation card for one show: it displays poster, slogan, score, opening state and a
 * reason line, and offers fade-in want-to-see and buy buttons. init binds a ShowMo, logs an
 * exposure, and wires the click handlers to navigation, login and FilmFavorPresenter. The view
 * then keeps the favourite button in step through FavoriteManager callbacks and FavorChangeEvent
 * posts from EventBus, which are registered only while attached. A Palette pass over the loaded
 * poster posts the poster's colour with the item position, so a parent can tint the matching item.
 * Most methods first offer their call to the static $surgeonFlag hook.
 */
package com.taobao.movie.android.app.community.youmaylike;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.palette.graphics.Palette;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDoFavorView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.YouMayLikeModel;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.utils.OscarUtilV2;

import de.greenrobot.event.EventBus;

import java.util.Date;

import unnamed.AppEntry;
import unnamed.DensityUtil4;
import unnamed.FavorChangeEvent;
import unnamed.FilmFavorPresenter;
import unnamed.ImmersionStatusBar;
import unnamed.IntPair;
import unnamed.LoginBindListener;
import unnamed.LoginManagerProxy;
import unnamed.ResourceUtils;
import unnamed.StringBuilderUtil2;
import unnamed.UiUtils;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import unnamed.WantedTipHelper;

public class YouMayLikeView extends FrameLayout implements IFilmDoFavorView,
        FavoriteManager.notifyFavorite {
    /**
     * Static and shared by all instances. Each method below that checks it asks
     * InstrumentAPI.support whether the hook handles that method's key. If so, the arguments go to
     * surgeon$dispatch and the method returns without running its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    private MoImageView colonLeft;
    private MoImageView colonRight;
    private TextView filmNameTxt;
    private TextView scoreTxt;
    private TextView filmStateTxt;
    private FrameLayout filmPostLayout;
    private IconFontTextView arrowTxt;
    private MoImageView filmPostImg;
    private TextView reasonTxt;
    private View line;
    private TextView filmSloganTxt;
    /**
     * The adapter position passed to init. onEventMainThread compares it with
     * FavorChangeEvent.position to decide whether this card shows or hides its buttons.
     */
    private int index;
    private Space btnSpace;

    private IconFontTextView ticketIconFont;
    private IconFontTextView favorIconFont;

    private FilmFavorPresenter filmDoFavorPresenter;
    /**
     * The show last bound by init. Favourite updates, event handling and the logged-in want-to-see
     * toggle read it, and updateFavorStatue writes userShowStatus back into it.
     */
    private ShowMo mShowMo;
    /**
     * Only set when the poster's Palette has a muted swatch. It stays 0 until then, and it is not
     * changed when the vibrant fallback is posted instead.
     */
    private int backgroundColor;

    /**
     * Pixel margins for the two quote images, computed once in the constructor and applied by
     * init's pre-draw listener.
     */
    private int marginTop;
    private int marginRight;
    private int marginLeft;
    /**
     * Created lazily on the first showWantedTip call, and only if the context is still alive.
     */
    private WantedTipHelper wantedTipUtil;

    public YouMayLikeView(Context context) {
        this(context, null);
    }

    public YouMayLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the card layout into this view and looks up every child once. All later methods
     * assume these lookups succeeded.
     */
    public YouMayLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.youmaylike_view_layout, this, true);
        filmPostLayout = view.findViewById(R.id.film_post_layout);
        colonLeft = view.findViewById(R.id.colon_left);
        filmSloganTxt = view.findViewById(R.id.film_slogan_txt);
        colonRight = view.findViewById(R.id.colon_right);
        filmNameTxt = findViewById(R.id.film_name_txt);
        scoreTxt = view.findViewById(R.id.score_txt);
        line = view.findViewById(R.id.line);
        arrowTxt = view.findViewById(R.id.arrow_txt);
        filmPostImg = findViewById(R.id.film_post_img);
        reasonTxt = findViewById(R.id.reason_txt);
        filmStateTxt = findViewById(R.id.film_state_txt);
        ticketIconFont = findViewById(R.id.ticket_iconfont);
        favorIconFont = findViewById(R.id.favor_iconfont);
        btnSpace = findViewById(R.id.btn_space);
        // Created here but only attached in onAttachedToWindow, so favourite toggles need the view
        // to be attached.
        filmDoFavorPresenter = new FilmFavorPresenter();
        // A fixed image URL is loaded until init replaces it with showMo.poster.
        filmPostImg.setUrl("https://gw.alicdn.com/tfs/TB1clcNcAL0gK0jSZFtXXXQCXXa-620-900.png");
        // Converts dp to pixels with the display density and truncates. On a density-3 screen, 6
        // dp gives 18 px, 12 dp gives 36 px and 5 dp gives 15 px.
        marginTop = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, DensityUtil4.getDisplayMetrics()));
        marginLeft = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, DensityUtil4.getDisplayMetrics()));
        marginRight = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, DensityUtil4.getDisplayMetrics()));
    }

    /**
     * Binds one show to the card. Both showMo and model must be non-null, or nothing is bound and
     * no exposure is logged. Call it again for each reuse: it replaces the click listeners and
     * adds a fresh one-shot pre-draw listener each time.
     */
    public void init(ShowMo showMo, YouMayLikeModel model, int itemPos) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, showMo, model, itemPos});
            return;
        }
        if (model == null || showMo == null) {
            return;
        }

        //曝光UT统计
        UtTracker
                .instance
                .bindView(filmPostImg)
                .setEventName("ContentExpose")
                .setEventId(StringBuilderUtil2.createBuilder("ContentExpose.").append(showMo.id).toString())
                .addProps("show_id", showMo.id, "track_info", showMo.trackInfo)
                .send();
        // parse runs before any field of showMo is read for display, and before the show is kept
        // in mShowMo.
        index = itemPos;
        showMo.parse();
        mShowMo = showMo;
        filmSloganTxt.setText(showMo.reason);
        // A non-empty showTag wins. Otherwise replaceNameSeparators is called on showMo before
        // getDirectorAndLeadingRole reads it.
        if (TextUtils.isEmpty(showMo.showTag)) {
            OscarUtilV2.replaceNameSeparators(showMo);
            reasonTxt.setText(OscarUtilV2.getDirectorAndLeadingRole(showMo));
        } else {
            reasonTxt.setText(showMo.showTag);
        }

        // The two quote images and the slogan are shown or hidden together, so an empty reason
        // leaves no stray quote marks.
        colonLeft.setVisibility(TextUtils.isEmpty(showMo.reason) ? GONE : VISIBLE);
        filmSloganTxt.setVisibility(TextUtils.isEmpty(showMo.reason) ? GONE : VISIBLE);
        colonRight.setVisibility(TextUtils.isEmpty(showMo.reason) ? GONE : VISIBLE);

        final ViewGroup.MarginLayoutParams colonLeftParams = (ViewGroup.MarginLayoutParams) colonLeft.getLayoutParams();
        final ViewGroup.MarginLayoutParams colonRightParams = (ViewGroup.MarginLayoutParams) colonRight.getLayoutParams();

        // Line count is only known after layout, so the margins are chosen just before drawing.
        // With a slogan of two or more lines, both quotes get the 6 dp top margin and sit lower. A
        // single line keeps them at top margin 0.
        filmSloganTxt.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public boolean onPreDraw() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    return (boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                }
                if (filmSloganTxt.getLineCount() > 1) {
                    colonLeftParams.setMargins(marginLeft, marginTop, marginRight, 0);
                    colonRightParams.setMargins(marginRight, marginTop, marginLeft, 0);
                } else {
                    colonLeftParams.setMargins(marginLeft, 0, marginRight, 0);
                    colonRightParams.setMargins(marginRight, 0, marginLeft, 0);
                }
                colonLeft.setLayoutParams(colonLeftParams);
                colonRight.setLayoutParams(colonRightParams);

                // The listener removes itself so it runs once per init. Returning false cancels
                // this draw pass, which lets the new layout params take effect before the slogan
                // is first drawn.
                filmSloganTxt.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

        filmNameTxt.setText(showMo.showName);
        filmPostImg.setUrl(showMo.poster);

        // Status null or 2 hides the favourite button and the spacer. Status 1 shows the favoured
        // heart, and any other value shows the unfavoured heart. The button fades in through
        // showAnimateBtn.
        if (showMo.userShowStatus != null) {
            if (showMo.userShowStatus == 2) {
                favorIconFont.setVisibility(GONE);
                btnSpace.setVisibility(GONE);
            } else {
                showAnimateBtn(favorIconFont);
                if (showMo.userShowStatus == 1) {//已经点赞
                    favorIconFont.setText(R.string.icon_font_heart_favored);
                    favorIconFont.setBackgroundResource(R.drawable.youmaylike_ticket_bg);
                } else {//未点赞
                    favorIconFont.setText(R.string.icon_font_heart_unfavored);
                    favorIconFont.setBackgroundResource(R.drawable.you_may_like_favor_normal_bg);
                }
            }
        } else {
            favorIconFont.setVisibility(GONE);
            btnSpace.setVisibility(GONE);
        }

        // With no available schedule, the ticket button and the spacer are hidden. Either button
        // missing therefore removes the gap between them.
        if (OscarUtilV2.INSTANCE.hasAvailableSchedule(showMo)) {
            showAnimateBtn(ticketIconFont);
        } else {
            ticketIconFont.setVisibility(GONE);
            btnSpace.setVisibility(GONE);
        }
        // Each lambda captures this call's showMo, so a reused view acts on the show it was last
        // bound to.
        this.setOnClickListener(v -> onContentClick(showMo, v));
        favorIconFont.setOnClickListener(v -> onWantToSeeClick(showMo, v));
        ticketIconFont.setOnClickListener(v -> onBuyClick(showMo, v));

        // A remark equal to this literal is never displayed, so scoreTxt is cleared instead.
        if (!TextUtils.equals(showMo.uiRemarkStr, "暂无评分")) {
            scoreTxt.setText(showMo.uiRemarkStr);
        } else {
            scoreTxt.setText("");
        }
        // Compared against TimeSyncer's server time rather than the device clock. An opening day
        // not after now shows the fixed label, and a future opening day shows uiDateStr.
        if (!DateUtils.isDateAfter(showMo.getOpenDay(),
                TimeSyncer.INSTANCE.getServerTime())) {
            filmStateTxt.setText("正在热映");
        } else {
            filmStateTxt.setText(showMo.uiDateStr);
        }
        // Set after the new poster URL, so the palette is taken from this show's poster. Returning
        // false from both callbacks leaves drawing and error handling to MoImageView.
        filmPostImg.setRequestListener(new MoImageView.SimpleRequestListener() {
                                           private static transient ISurgeon $surgeonFlag;

                                           @Override
                                           public boolean onResourceReady(Object obj, String model, int w, int h) {
                                               if (InstrumentAPI.support($surgeonFlag, "2")) {
                                                   return (boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, obj, model, w, h});
                                               }
                                               // Only Bitmap results are analysed, over the whole
                                               // image with up to 32 colours. The palette is
                                               // generated asynchronously, and the result goes to
                                               // PaletteColorListener with this card's position.
                                               if (obj instanceof Bitmap) {
                                                   Bitmap bitmap = (Bitmap) obj;
                                                   Palette
                                                           .from(bitmap)
                                                           .clearFilters()
                                                           .setRegion(0, 0, bitmap.getWidth(), bitmap.getHeight())
                                                           .maximumColorCount(32)
                                                           .generate(new PaletteColorListener(YouMayLikeView.this, itemPos));
                                               }
                                               return false;
                                           }

                                           @Override
                                           public boolean onLoadFailed(@Nullable Exception e, String model) {
                                               if (InstrumentAPI.support($surgeonFlag, "1")) {
                                                   return (boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, e, model});
                                               }
                                               return false;
                                           }
                                       }
        );
    }

    /**
     * Returns an empty string for a null date. Otherwise it returns the formatted date, two
     * spaces, then the string resource, for example formatted date + "  " + resource text.
     */
    private String addPostfixForChineseDateFormatStr(Context context, int id, Date date) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return (String) $surgeonFlag.surgeon$dispatch("15", new Object[]{this, context, id, date});
        }
        if (date == null) {
            return "";
        }
        return DateUtils.formatDate(date) + "  " + context.getString(id);
    }

    /**
     * Returns 0 until a muted swatch has been found for the current poster.
     */
    public int getBackgroundColor() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (int) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        return backgroundColor;
    }

    /**
     * 取海报的主色，记录为背景色并通知对应位置
     */
    static final class PaletteColorListener implements Palette.PaletteAsyncListener {
        /**
         * A strong reference to the card, kept until Palette delivers its result.
         */
        private final YouMayLikeView outerView;
        private final int position;

        PaletteColorListener(YouMayLikeView outerView, int position) {
            this.outerView = outerView;
            this.position = position;
        }

        /**
         * A null palette posts nothing. With a muted swatch, its RGB is stored and posted as
         * IntPair(color, position). Without one, the vibrant colour is posted, or the light grey
         * fallback if there is none, and the stored colour is left unchanged.
         */
        @Override
        public final void onGenerated(@Nullable Palette palette) {
            int pos = this.position;
            YouMayLikeView view = this.outerView;
            if (palette != null) {
                Palette.Swatch swatch = palette.getMutedSwatch();
                int vibrantColor = palette.getVibrantColor(ResourceUtils.parseColor("#f3f6fb"));
                if (swatch != null) {
                    view.backgroundColor = swatch.getRgb();
                    EventBus.getDefault().post(new IntPair(swatch.getRgb(), pos));
                } else {
                    EventBus.getDefault().post(new IntPair(vibrantColor, pos));
                }
            }
        }

    }

    // Registered on every attach and unregistered in onDetachedFromWindow, so a reattached view
    // gets favourite changes and EventBus events again.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        filmDoFavorPresenter.attachView(this);
        FavoriteManager.getInstance().registerDefault(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            $surgeonFlag.surgeon$dispatch("17", new Object[]{this});
            return;
        }
        super.onDetachedFromWindow();
        FavoriteManager.getInstance().unRegisterDefault(this);
        EventBus.getDefault().unregister(this);
        if (filmDoFavorPresenter != null)
            filmDoFavorPresenter.detachView(false);
    }

    /**
     * Handles an EventBus event on the main thread. Position -1 hides all buttons. A position for
     * another card hides this card's buttons. For this card's position, buttons that are already
     * visible are left alone, and otherwise they fade in. For example, index 3 with status 0 and a
     * schedule animates both buttons, then shows the spacer.
     */
    public void onEventMainThread(FavorChangeEvent event) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, event});
            return;
        }
        if (event.position != -1) {
            if (index == event.position) {
                // Returning here prevents replaying the fade-in on buttons that are already shown.
                if (favorIconFont.getVisibility() == VISIBLE || btnSpace.getVisibility() == VISIBLE || ticketIconFont.getVisibility() == VISIBLE) {
                    return;
                }
                if (mShowMo != null && mShowMo.userShowStatus != null && mShowMo.userShowStatus != 2) {
                    showAnimateBtn(favorIconFont);
                }

                if (mShowMo != null && OscarUtilV2.INSTANCE.hasAvailableSchedule(mShowMo)) {
                    showAnimateBtn(ticketIconFont);
                }
            } else {
                favorIconFont.setVisibility(GONE);
                btnSpace.setVisibility(GONE);
                ticketIconFont.setVisibility(GONE);
            }

            // showAnimateBtn sets VISIBLE immediately, before the animation runs, so this check
            // already sees buttons that have just been animated in.
            if (favorIconFont.getVisibility() == VISIBLE && ticketIconFont.getVisibility() == VISIBLE) {
                btnSpace.setVisibility(VISIBLE);
            }
        } else {
            favorIconFont.setVisibility(GONE);
            btnSpace.setVisibility(GONE);
            ticketIconFont.setVisibility(GONE);
        }

    }

    /**
     * Makes the view visible at alpha 0, then after 100 ms runs a 200 ms fade to 1 together with a
     * slide from 50 px above to its resting position.
     */
    private void showAnimateBtn(View iconFont) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            $surgeonFlag.surgeon$dispatch("16", new Object[]{this, iconFont});
            return;
        }
        iconFont.setAlpha(0.0f);
        iconFont.setVisibility(VISIBLE);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(iconFont, "alpha", 0f, 1f);
        alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnim.setDuration(200);
        ObjectAnimator tranAnim = ObjectAnimator.ofFloat(iconFont, "translationY", -50, 0);
        tranAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        tranAnim.setDuration(200);
        AnimatorSet ani = new AnimatorSet();
        ani.playTogether(alphaAnim, tranAnim);
        ani.setStartDelay(100);
        ani.start();
    }

    /**
     * 点赞成功，更新UI状态
     *
     * @param showId 演出id
     * @param status 演出的想看状态，0：没有点赞;1:已点赞
     */
    @Override
    public void onFavoriteChange(String showId, boolean favor, Integer wantedNum, int status) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, showId, favor, wantedNum, status});
            return;
        }
        // Forwards to updateFavorStatue, which ignores changes for any show other than mShowMo.
        updateFavorStatue(showId, favor, wantedNum, status);
    }

    /**
     * 展示想看提示
     */
    @Override
    public void showWantedTip(boolean favor, final ShowResultIndexMo movieMo, String spm) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, favor, movieMo, spm});
            return;
        }
        // Skipped when the context is no longer alive, so no tip is shown for a finished screen.
        if (UiUtils.isContextAlive(getContext())) {
            if (wantedTipUtil == null) {
                wantedTipUtil = new WantedTipHelper(getContext());
            }
            wantedTipUtil.showWantedTipDefault(favor, movieMo, spm);
        }
    }

    @Override
    public void updateFavorStatue(String id, boolean favor, Integer wantedNum, int status) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, id, favor, wantedNum, status});
            return;
        }
        // Only the bound show is updated. Status 1 and 0 show the button and spacer with the
        // favoured or unfavoured heart, and 2 hides them. Any other value is stored but leaves the
        // views as they are.
        if (mShowMo != null && TextUtils.equals(mShowMo.id, id)) {
            mShowMo.userShowStatus = status;
            if (status == 1) {
                favorIconFont.setVisibility(VISIBLE);
                btnSpace.setVisibility(VISIBLE);
                favorIconFont.setText(R.string.icon_font_heart_favored);
                favorIconFont.setBackgroundResource(R.drawable.youmaylike_ticket_bg);
            } else if (status == 0) {
                favorIconFont.setVisibility(VISIBLE);
                btnSpace.setVisibility(VISIBLE);
                favorIconFont.setText(R.string.icon_font_heart_unfavored);
                favorIconFont.setBackgroundResource(R.drawable.you_may_like_favor_normal_bg);
            } else if (status == 2) {
                favorIconFont.setVisibility(GONE);
                btnSpace.setVisibility(GONE);
            }
        }
    }

    @Override
    public Activity getActivity() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (Activity) $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        }
        // Requires the view's context to be a BaseActivity, or the cast throws.
        return (BaseActivity) getContext();
    }

    @Override
    public void doFilmFavorStart() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Shows a progress dialog while a favourite request runs, if the activity is alive.
        if (UiUtils.isActivityAlive((BaseActivity) getContext())) {
            ((BaseActivity) getContext()).showProgressDialog("");
        }
    }

    @Override
    public void doFilmFavorFinish() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        if (UiUtils.isActivityAlive((BaseActivity) getContext())) {
            // The translucent status bar is reapplied to the window before the progress dialog is
            // dismissed.
            ImmersionStatusBar.setTranslucentStatusBar(((BaseActivity) getContext()).getWindow(), (BaseActivity) getContext());
            ((BaseActivity) getContext()).dismissProgressDialog();
        }
    }

    //不支持
    @Override
    public void showLoadingView(boolean isLoading) {
        // Only the hook is consulted. Without it, this call does nothing.
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, isLoading});
        }
    }

    //不支持
    @Override
    public void showContentView(boolean isContent, Object object) {
        // Only the hook is consulted. Without it, this call does nothing.
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, isContent, object});
        }
    }

    //不支持
    @Override
    public void showEmpty() {
        // Only the hook is consulted. Without it, this call does nothing.
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this});
        }
    }

    //不支持
    @Override
    public void showError(boolean isShowError, int reloadType, int netType, String info) {
        // Only the hook is consulted. Without it, this call does nothing.
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this, isShowError, reloadType, netType, info});
        }
    }

    //不支持
    @Override
    public void onRefreshClick() {
        // Only the hook is consulted. Without it, this call does nothing.
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this});
        }
    }

    /**
     * Logs the click with show id and track info, then opens the show detail page, passing the id
     * under "showid".
     */
    private void onContentClick(ShowMo showMo, View view) {
        UtTracker2.trackControl("ContentClick", "show_id", showMo.id, "track_info", showMo.trackInfo);
        Bundle bundle = new Bundle();
        bundle.putString("showid", showMo.id);
        AppEntry
                .getSession()
                .from(getContext())
                .withAction("showdetail", INavigator.ActionBizType.TPP)
                .withParams(bundle)
                .toPage(0);
    }

    /**
     * The click is logged with the current status. A logged-in user toggles mShowMo at once.
     * Otherwise login is requested, and on success the captured showMo is toggled, but only if the
     * activity is still alive.
     */
    private void onWantToSeeClick(final ShowMo showMo, View view) {
        UtTracker2.trackControl("WantToSeeClick", "show_id", showMo.id, "track_info", showMo.trackInfo, "status", showMo.getUserShowStatus() + "");
        if (LoginManagerProxy.instance.isLogin()) {
            filmDoFavorPresenter.toggleWant(mShowMo);
        } else {
            LoginManagerProxy.instance.doLogin(true, new LoginBindListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onLoginSuccess() {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    if (!UiUtils.isActivityAlive((BaseActivity) getContext())) {
                        return;
                    }
                    filmDoFavorPresenter.toggleWant(showMo);
                }
            });
        }
    }

    /**
     * Logs the click, then opens the cinema list, passing the show's id and name under
     * "KEY_MOVIE_ID" and "showname".
     */
    private void onBuyClick(ShowMo showMo, View view) {
        UtTracker2.trackControl("BuyClick", "show_id", showMo.id, "track_info", showMo.trackInfo);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MOVIE_ID", showMo.id);
        bundle.putString("showname", showMo.showName);
        AppEntry
                .getSession()
                .from(getContext())
                .withAction("cinemalist", INavigator.ActionBizType.TPP)
                .withParams(bundle)
                .toPage(0);
    }

}
