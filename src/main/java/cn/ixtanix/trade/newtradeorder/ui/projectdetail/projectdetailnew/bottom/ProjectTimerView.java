/*
 * Draws a countdown bar with day, hour, minute and second digits, a text line, a remind-me button
 * and an optional buy-now banner. The host pushes each tick through setCountDownTime. That method
 * picks flipping MTabDigit views or plain bold TextViews, then shows or hides the remind button
 * from the remaining time. The TextView digits are used when remote config asks for them, after a
 * digit error or flip failure (these set a flag that stays on), or for a tick whose day string is
 * longer than two characters. showViewAnimation slides the bar between full and half position, and
 * the mode it last chose drives isHideHalfCountdownUi.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.OnCountdownAnimationEndListener;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.FlashSaleInfo;
import cn.ixtanix.trade.view.MTabDigit;

import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;

import unnamed.AppContext2;
import unnamed.BuyNowTipDialog;
import unnamed.AppEntry;
import unnamed.LogUtil8;
import unnamed.OrangeConfig2;
import unnamed.ProductDetailTracker;

public class ProjectTimerView extends FrameLayout implements MTabDigit.DigitErrorListener {

    /**
     * Every method first asks InstrumentAPI.support with its own key. If that succeeds, the call
     * goes to surgeon$dispatch with this and the arguments, and value-returning methods cast its
     * result.
     */
    private static transient ISurgeon $surgeonFlag;

    private static final String TAG = "CountdownUi";
    private static final String KEY_DIGIT_VIEW_DOWNGRADE = "digit_view_downgrade";
    private static final String GROUP_DIGIT_VIEW_DOWNGRADE = "project_countdown_digit_view_downgrade";

    private TextView mRemindMeV;

    /**
     * Remembers which remind-button state was last applied. Setting it back to INIT after a parse
     * failure lets the next enableClickRemindMeBtn call show the button again.
     */
    private TypeEnum minType = TypeEnum.INIT;//1:大于10分钟   2：小于10分钟
    /**
     * The remind button stays only while more than this many whole minutes remain. Minutes 10
     * keeps it; minutes 9 hides it.
     */
    private final int minMark = 9;//9分钟以内进入不可点击状态
    private String mProjectId;
    /**
     * Kept alongside the text line so the animation-end callback can pass it on. The callback
     * stays silent while this is empty.
     */
    public String mRemindText;
    /**
     * After init, nothing in this class sets it back to false. Once set, every later tick uses the
     * TextView digits.
     */
    private boolean isForceDowngrade2SafeCountdown = false;//强制降级使用TextView绘制倒计时

    private Context mContex;
    private View mNewCountDownLayout;

    /**
     * 默认暂时显示全量倒计时
     */
    private boolean isShowFullCountdownUi = true;
    /**
     * Starts true, so a bar that has never been animated counts as full.
     */
    private ImageView mCountDownBg;
    private ImageView mBuyNowBg;
    private TextView mStartSellTimeTv;
    private MTabDigit mDayDigit;
    private MTabDigit mHourDigit;
    private MTabDigit mMinuteDigit;
    private MTabDigit mSecondDigit;

    /**
     * The V2 TextViews hold the same four fields as the flip digits. showSafeTextViewCountdownUi
     * keeps exactly one of the two sets visible.
     */
    private TextView mDayDigitV2;
    private TextView mHourDigitV2;
    private TextView mMinuteDigitV2;
    private TextView mSecondDigitV2;

    /**
     * Returned by setCountDownVisibility and setStrategyVisibility. TIMER means the countdown
     * layout was left visible.
     */
    public enum StateEnum {
        INIT,
        TIMER,//倒计时
        STAGORY
    }

    public enum TypeEnum {
        INIT,
        LARGER,
        LESS
    }

    /**
     * All three constructors keep the context for the buy-now dialog and build the view tree
     * through init.
     */
    public ProjectTimerView(Context context) {
        super(context);
        mContex = context;
        init();
    }

    public ProjectTimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContex = context;
        init();
    }

    public ProjectTimerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContex = context;
        init();
    }

    /**
     * Hides the remind button rather than only disabling clicks, and records LESS.
     */
    private void disEnableClickRemindMeBtn() {
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            $surgeonFlag.surgeon$dispatch("19", new Object[]{this});
            return;
        }
        if (mRemindMeV.getVisibility() == View.VISIBLE) {
            mRemindMeV.setVisibility(View.GONE);
        }
        minType = TypeEnum.LESS;
    }

    private void enableClickRemindMeBtn() {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18", new Object[]{this});
            return;
        }
        // The button is re-shown only on the transition into LARGER. This means it is not re-shown
        // on every tick while more than nine minutes remain.
        if (minType != TypeEnum.LARGER && mRemindMeV.getVisibility() != View.VISIBLE) {
            mRemindMeV.setVisibility(View.VISIBLE);
        }
        minType = TypeEnum.LARGER;
    }

    private void hideCountDownView() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        mNewCountDownLayout.setVisibility(View.GONE);
    }

    private void init() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            return;
        }

        // Inflating with this as root attaches the layout directly, so the findViewById calls
        // below resolve inside this view.
        LayoutInflater.from(getContext()).inflate(R.layout.project_detail_item_bottom_layout, this);

        mNewCountDownLayout = findViewById(R.id.id_new_project_normal_count_down_layout);

        mDayDigit = findViewById(R.id.id_project_count_down_day);
        mHourDigit = findViewById(R.id.id_project_count_down_hour);
        mMinuteDigit = findViewById(R.id.id_project_count_down_min);
        mSecondDigit = findViewById(R.id.id_project_count_down_second);

        // Routing errors from the flip digits to onDigitError lets a failing digit switch the bar
        // to TextViews.
        mDayDigit.setListener(this);
        mHourDigit.setListener(this);
        mMinuteDigit.setListener(this);
        mSecondDigit.setListener(this);

        mDayDigitV2 = findViewById(R.id.id_project_count_down_day_v2);
        mHourDigitV2 = findViewById(R.id.id_project_count_down_hour_v2);
        mMinuteDigitV2 = findViewById(R.id.id_project_count_down_min_v2);
        mSecondDigitV2 = findViewById(R.id.id_project_count_down_second_v2);
        mDayDigitV2.getPaint().setFakeBoldText(true);
        mHourDigitV2.getPaint().setFakeBoldText(true);
        mMinuteDigitV2.getPaint().setFakeBoldText(true);
        mSecondDigitV2.getPaint().setFakeBoldText(true);

        mStartSellTimeTv = findViewById(R.id.id_project_count_sell_time);
        mRemindMeV = findViewById(R.id.id_project_ticket_remind_me);
        mCountDownBg = findViewById(R.id.id_project_count_down_bg);
        mBuyNowBg = findViewById(R.id.id_project_count_down_buy_now_title);

        // 这里不要随便去掉
        mDayDigit.setChars(MTabDigit.getUnits(100));
        mHourDigit.setChars(MTabDigit.getUnits(24));
        mMinuteDigit.setChars(MTabDigit.getUnits(60));
        mSecondDigit.setChars(MTabDigit.getUnits(60));

        try {
            // A config value of 1 forces the TextView digits. A failure while reading the config
            // also forces them, while any other value keeps the flip digits.
            isForceDowngrade2SafeCountdown = OrangeConfig2.instance.getInt(GROUP_DIGIT_VIEW_DOWNGRADE, KEY_DIGIT_VIEW_DOWNGRADE, 0) == 1;
        } catch (Exception e) {
            e.printStackTrace();
            isForceDowngrade2SafeCountdown = true;
        }
        if (AppContext2.isDebuggable()) {
            LogUtil8.error(TAG, "isForceDowngrade2SafeCountdown = " + isForceDowngrade2SafeCountdown);
        }
        showSafeTextViewCountdownUi(isForceDowngrade2SafeCountdown);
    }

    /**
     * A null FlashSaleInfo makes the banner click do nothing.
     */
    private void handleBuyNowClick(FlashSaleInfo flashSaleInfo, View v) {
        if (flashSaleInfo == null) {
            return;
        }
        BuyNowTipDialog dialog = new BuyNowTipDialog(mContex, flashSaleInfo);
        dialog.show();
    }

    public boolean isHideHalfCountdownUi() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }

        // A bar that is not showing never counts as half-hidden, even if the last animation chose
        // half mode.
        if (isShowing()) {
            return !isShowFullCountdownUi;
        } else {
            return false;
        }
    }

    public boolean isShowing() {
        if (InstrumentAPI.support($surgeonFlag, "20")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("20", new Object[]{this});
        }
        //控件本身和倒计时布局都可见
        return (getVisibility() == VISIBLE && mNewCountDownLayout.getVisibility() == VISIBLE);
    }

    private void showCountDownView() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        mNewCountDownLayout.setVisibility(View.VISIBLE);
    }


    private void showSafeTextViewCountdownUi(boolean safe) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            $surgeonFlag.surgeon$dispatch("16", new Object[]{this, safe});
            return;
        }

        if (safe) {
            mDayDigitV2.setVisibility(VISIBLE);
            mHourDigitV2.setVisibility(VISIBLE);
            mMinuteDigitV2.setVisibility(VISIBLE);
            mSecondDigitV2.setVisibility(VISIBLE);
            mDayDigit.setVisibility(GONE);
            mHourDigit.setVisibility(GONE);
            mMinuteDigit.setVisibility(GONE);
            mSecondDigit.setVisibility(GONE);
        } else {
            mDayDigit.setVisibility(VISIBLE);
            mHourDigit.setVisibility(VISIBLE);
            mMinuteDigit.setVisibility(VISIBLE);
            mSecondDigit.setVisibility(VISIBLE);
            mDayDigitV2.setVisibility(GONE);
            mHourDigitV2.setVisibility(GONE);
            mMinuteDigitV2.setVisibility(GONE);
            mSecondDigitV2.setVisibility(GONE);
        }
    }

    private void updateFlipDigitView(MTabDigit digit, String c) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            $surgeonFlag.surgeon$dispatch("17", new Object[]{this, digit, c});
            return;
        }

        // Tab.charIndex gives the digit's current position in its char list, and the new value is
        // located in the same list.
        MTabDigit.Tab topC = digit.getTopChar();
        ArrayList<String> strings = digit.getChars();
        if (strings == null || topC == null) {
            return;
        }

        int childCount = strings.size();
        int oldCharPos = topC.charIndex;
        int newCharPost = strings.indexOf(c);
        // 相邻的下一个值用翻页动画，否则直接跳到目标值
        if (newCharPost == oldCharPos + 1) {
            digit.start();
        } else if (newCharPost == 0 && oldCharPos == childCount - 1) {
            digit.start();
        } else {
            digit.setChar(newCharPost);
        }
    }

    public void setBuyNow(boolean buyNow, FlashSaleInfo flashSaleInfo) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, buyNow, flashSaleInfo});
            return;
        }
        Context context = getContext();
        // Resolves the background from the current theme attribute. The TypedArray is recycled as
        // soon as the drawable is read.
        TypedArray a = context.obtainStyledAttributes(new int[]{buyNow ? R.attr.bgCountDownTipWithBuyNow : R.attr.bgCountDownTip});
        Drawable bg = a.getDrawable(0);
        a.recycle();
        mCountDownBg.setImageDrawable(bg);
        mBuyNowBg.setVisibility(buyNow ? VISIBLE : GONE);
        // Each call replaces the banner listener, so a click uses the FlashSaleInfo from the
        // latest call.
        mBuyNowBg.setOnClickListener(v -> handleBuyNowClick(flashSaleInfo, v));
    }

    @Override
    public void onDigitError(Exception e) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, e});
            return;
        }
        //降级
        isForceDowngrade2SafeCountdown = true;
        showSafeTextViewCountdownUi(true);
    }

    /**
     * d must be non-null, because its length is read before any check. m must parse as a number,
     * or the remind-button step fails and resets minType to INIT.
     */
    public void setCountDownTime(String d, String h, String m, String s) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            $surgeonFlag.surgeon$dispatch("15", new Object[]{this, d, h, m, s});
            return;
        }
        if (AppContext2.isDebuggable()) {
            LogUtil8.error(TAG, "days=" + d + " hours=" + h + " minutes=" + m + " seconds=" + s
                + " isForceDowngrade2SafeCountdown=" + isForceDowngrade2SafeCountdown);
        }
        // The flip day digit is used only for one- or two-character day strings. For example, "99"
        // flips, while "100" goes to the TextViews for this tick.
        boolean textViewDigitCountdown = isForceDowngrade2SafeCountdown || d.length() > 2;
        showSafeTextViewCountdownUi(textViewDigitCountdown);
        if (textViewDigitCountdown) {
            mDayDigitV2.setText(d);
            mHourDigitV2.setText(h);
            mMinuteDigitV2.setText(m);
            mSecondDigitV2.setText(s);
        } else {
            try {
                updateFlipDigitView(mDayDigit, d);
                updateFlipDigitView(mHourDigit, h);
                updateFlipDigitView(mMinuteDigit, m);
                updateFlipDigitView(mSecondDigit, s);
            } catch (Exception e) {
                e.printStackTrace();
                // The flip digits stay on screen for this tick. The next call sees the flag and
                // shows the TextViews.
                isForceDowngrade2SafeCountdown = true;
            }
        }

        try {
            // An empty day or hour string counts as 0. A non-numeric one throws and is caught
            // below.
            long days = !TextUtils.isEmpty(d) ? Long.valueOf(d) : 0;
            if (days > 0) {
                //大于10分钟的逻辑必须执行，日和时的UI一直都是可点
                enableClickRemindMeBtn();
                return;
            }

            long hours = !TextUtils.isEmpty(h) ? Long.valueOf(h) : 0;
            if (hours > 0) {
                //大于10分钟的逻辑必须执行，日和时的UI一直都是可点
                enableClickRemindMeBtn();
                return;
            }

            // Ticks "0", "0", "10", "30" keep the button, while "0", "0", "09", "59" hide it. The
            // seconds never take part.
            long minutes = Long.valueOf(m);
            if (minutes > minMark) {
                enableClickRemindMeBtn();
            } else {
                disEnableClickRemindMeBtn();
            }
        } catch (Exception e) {
            e.printStackTrace();
            minType = TypeEnum.INIT;
        }
    }

    /**
     * The result only says whether the countdown layout was left visible.
     */
    public StateEnum setCountDownVisibility(boolean visible, boolean useAnim) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (StateEnum) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, visible, useAnim});
        }
        if (visible) {
            showCountDownView();
            return StateEnum.TIMER;
        } else {
            hideCountDownView();
            return StateEnum.INIT;
        }
    }

    /**
     * 隐藏重置观演人，当前为空实现
     */
    public void hideResetAttendees() {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this});
        }
    }

    public StateEnum setStrategyVisibility(boolean visible) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return (StateEnum) $surgeonFlag.surgeon$dispatch("8", new Object[]{this, visible});
        }
        // The result comes only from whether the countdown layout is currently visible.
        StateEnum state = StateEnum.INIT;
        if (mNewCountDownLayout.getVisibility() == VISIBLE) {
            state = StateEnum.TIMER;
        }
        return state;
    }

    public void setOnRemindMeClickListener(OnClickListener listener) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, listener});
            return;
        }
        // A null listener keeps the previous click listener.
        if (listener != null) {
            mRemindMeV.setOnClickListener(listener);
        }
    }

    public void setProjectId(String projectId) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, projectId});
            return;
        }
        mProjectId = projectId;
    }

    public void setStrategoryClickListener(OnClickListener listener) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, listener});
        }
    }

    /**
     * 以动画切换倒计时布局的全量/一半显示
     *
     * @param full true: 全量倒计时。false：显示一半
     */
    public void showViewAnimation(boolean full, final OnCountdownAnimationEndListener listener) {
        if (InstrumentAPI.support($surgeonFlag, "21")) {
            $surgeonFlag.surgeon$dispatch("21", new Object[]{this, full, listener});
            return;
        }
        try {
            // The slide is skipped while the bar is hidden, and while the layout has height 0
            // because it is not yet measured.
            if (!isShowing()) {
                return;
            }
            int height = mNewCountDownLayout.getHeight();
            if (height <= 0) {
                return;
            }
            float startTranslateY = mNewCountDownLayout.getTranslationY();
            // Half mode shifts the layout down by half its height less 3 dp. For example, a height
            // of 120 with dp2px(3f) giving 9 yields a shift of 60 - 9 = 51 px; full mode returns
            // to 0.
            float endTranslateY = full ? 0 : (int) (height / 2f) - AppEntry.getRouter().dp2px(3f);

            // A change under 2 px is treated as already in place. No animator starts and
            // isShowFullCountdownUi stays as it was.
            if (Math.abs(endTranslateY - startTranslateY) < 2) {
                return;
            }

            // The running animator is kept in the layout's tag so a new request can cancel it
            // first, so two animators never set translationY at once. A cancelled animator still
            // calls its onAnimationEnd, passing the mode it was started with.
            Object object = mNewCountDownLayout.getTag();
            if (object instanceof ValueAnimator) {
                ((ValueAnimator) object).cancel();
            }

            ValueAnimator animator = ValueAnimator.ofFloat(startTranslateY, endTranslateY);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, animation});
                        return;
                    }
                    float value = (float) animation.getAnimatedValue();
                    mNewCountDownLayout.setTranslationY(value);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, animation});
                        return;
                    }
                    // The callback reports the mode this animator was started with, plus the
                    // current remind text.
                    if (listener != null && !TextUtils.isEmpty(mRemindText)) {
                        listener.onCountdownUiAnimationEnd(full, mRemindText);
                    }
                }
            });
            mNewCountDownLayout.setTag(animator);
            animator.start();
            // The mode is recorded when the slide starts, not when it ends, so
            // isHideHalfCountdownUi reflects the target at once.
            isShowFullCountdownUi = full;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateCountDownRemindText(String remindText) {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this, remindText});
            return;
        }
        // The text is stored before it is shown, so a slide that ends later reports the latest
        // text.
        mRemindText = remindText;
        mStartSellTimeTv.setText(remindText);
    }

    public void updateRemindMeBtnText(boolean set) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, set});
            return;
        }
        // set chooses between the "added" and "add" calendar-reminder labels.
        mRemindMeV.setText(set ? "已添加日历提醒" : "添加日历提醒");
        // 提醒按钮埋点
        ProductDetailTracker.instance.trackRemindMeClick(mRemindMeV, mProjectId, set);
    }

}
