/*
 * Renders one tab of a page indicator: a title, an optional number or description label, an
 * optional icon, a badge view and a sweeping highlight bar, all inflated from one layout inside
 * this centred LinearLayout. An OscarTabConfig supplies colours, sizes, typefaces, centring and
 * the tab type. An OscarTabModel supplies the title and badge data. The constructor builds a
 * default config before inflating, setTabMo applies the current model under that config, and
 * setSelected switches between the selected and unselected styles. onMeasure widens the tab when a
 * side label or icon would not fit, and getStart and getEnd report title positions to a parent
 * that draws an indicator under the tab.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.movie.android.home.R;

import unnamed.DensityUtil4;
import unnamed.ResourceUtils;

public class OscarPageIndicatorTabView extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Values compared against OscarTabModel.badgeType in setTabMo; they pick which side label or
     * icon a CUSTOM tab shows.
     */
    public static final String BADGETYPE_NUM = "NUM";
    public static final String BADGETYPE_DES = "DES";
    public static final String TICKET_BADGETYPE_DES = "TICKET_DES";
    public static final String BADGETYPE_ICON = "ICON";

    /**
     * Values compared against OscarTabConfig.tabType: BADGE shows only the BadgeView, CUSTOM shows
     * the model-driven icon or number label.
     */
    public static final String VIEWTYPE_BADGE = "BADGE";
    public static final String VIEWTYPE_CUSTOM = "CUSTOM";

    private View mTabView;
    private View mTabTitleZone;
    private TextView mTabTitle;
    private View mTabContent;
    private ImageView mTabHighLight;

    private TextView mCustomTabNum;
    private ImageView mCustomTabIcon;

    private BadgeView mBadgeView;

    /**
     * Read by nearly every method without a null check, so it must be set before the view is used;
     * the constructor guarantees a default.
     */
    private OscarTabConfig mTabConfig;
    /**
     * Last model passed to setTabMo, kept so showBadgeIcon can re-apply it and getIndicatorMo can
     * return it; it is stored even when no config is set yet.
     */
    private OscarTabModel mAnchorMo;

    /**
     * Starts false, so a tab is unselected until setSelected(true, ...) runs; setSelected compares
     * against this and does nothing when the state is unchanged.
     */
    private boolean mIsSelected;

    /**
     * Milliseconds for the title colour animation in setSelected.
     */
    private long animatorDuration = 300;

    /**
     * Interpolates each ARGB channel on its own, so colours blend smoothly instead of as one
     * integer. From 0xFF000000 to 0xFFFFFFFF at fraction 0.5: alpha stays 255, each colour channel
     * becomes 0 + (int)(0.5 * 255) = 127, giving 0xFF7F7F7F.
     */
    private TypeEvaluator typeEvaluator = new TypeEvaluator() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            // When InstrumentAPI.support accepts this flag, the call and its boxed arguments go to
            // surgeon$dispatch and the body below is skipped; every method here opens with the
            // same check under its own key.
            final ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return surgeon.surgeon$dispatch("1", new Object[]{this, new Float(fraction), startValue, endValue});
            }
            //1、拿到开始颜色 和 结束颜色
            int startColor = ((Integer) startValue).intValue();
            int endColor = ((Integer) endValue).intValue();
            //2、从开始颜色 和 结束颜色中 拆解出 A R G B
            int startA = (startColor >> 24) & 0xff;
            int startR = (startColor >> 16) & 0xff;
            int startG = (startColor >> 8) & 0xff;
            int startB = startColor & 0xff;

            int endA = (endColor >> 24) & 0xff;
            int endR = (endColor >> 16) & 0xff;
            int endG = (endColor >> 8) & 0xff;
            int endB = endColor & 0xff;
            //3、计算出动画执行过程 每一个 fraction 时候 颜色应该处于的位置  ,
            return (startA + (int) (fraction * (endA - startA))) << 24 |
                    (startR + (int) (fraction * (endR - startR))) << 16 |
                    (startG + (int) (fraction * (endG - startG))) << 8 |
                    (startB + (int) (fraction * (endB - startB)));
        }
    };

    public OscarPageIndicatorTabView(@NonNull Context context) {
        this(context, null);
    }

    public OscarPageIndicatorTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: initArgumemt must create mTabConfig before initView, because initView
     * ends with setTabConfig, which returns at once while mTabConfig is null.
     */
    public OscarPageIndicatorTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initArgumemt();
        initView(context);
    }

    private void initArgumemt() {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // Builds the default style only if none exists: CUSTOM type, title not centred, bold for
        // both states, 17dp title, 10dp number label, with separate selected and unselected
        // colours for the title and the number.
        if (mTabConfig == null) {
            mTabConfig = new OscarTabConfig(VIEWTYPE_CUSTOM)
                    .withFullStyle(false,
                            getResources().getColor(R.color.color_tpp_primary_main_title),
                            getResources().getColor(R.color.color_tpp_primary_assist),
                            17,
                            17,
                            Typeface.DEFAULT_BOLD,
                            Typeface.DEFAULT_BOLD,
                            getResources().getColor(R.color.common_color_1008),
                            getResources().getColor(R.color.color_tpp_primary_assist), 10, 10);
        }
    }

    private void initView(Context context) {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, context});
            return;
        }
        // Centres the inflated content inside this LinearLayout; inflate with attachToRoot false
        // keeps the layout params from the XML, and addView then attaches the content.
        setGravity(Gravity.CENTER);
        mTabView = LayoutInflater.from(context).inflate(R.layout.oscar_page_indicator_tabview, this, false);
        addView(mTabView);

        //初始化要用上全局变量
        mTabTitleZone = mTabView.findViewById(R.id.oscar_page_indicator_tab_title_zone);
        mTabTitle = mTabView.findViewById(R.id.oscar_page_indicator_tab_title);
        mTabContent = mTabView.findViewById(R.id.oscar_page_indicator_tab_content);
        mTabHighLight = mTabView.findViewById(R.id.oscar_page_indicator_tab_highlight);
        mCustomTabIcon = mTabView.findViewById(R.id.oscar_page_indicator_custom_tab_icon);
        mCustomTabNum = mTabView.findViewById(R.id.oscar_page_indicator_custom_tab_num);
        mBadgeView = mTabView.findViewById(R.id.oscar_page_indicator_tab_badge);
        // Applies the default config's centring to the title zone now that mTabTitleZone exists.
        setTabConfig(mTabConfig);
    }

    @Override
    public void setSelected(boolean selected) {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, new Boolean(selected)});
            return;
        }
        // The framework's setSelected always animates the change; call the two-argument form to
        // skip the animation.
        setSelected(selected, false);
    }

    /**
     * 设置默认选中状态
     *
     * @param selected
     * @param skipAnimation “是否跳过动画”
     */
    public void setSelected(boolean selected, boolean skipAnimation) {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, new Boolean(selected), new Boolean(skipAnimation)});
            return;
        }
        // Repeating the current state returns here without restyling. Because mIsSelected starts
        // false, setSelected(false) on a new tab changes nothing.
        if (mIsSelected == selected) {
            return;
        }
        mIsSelected = selected;
        // The typeface changes at once in both paths; only colour can be animated.
        mTabTitle.setTypeface(mIsSelected ? mTabConfig.selectedTypeface : mTabConfig.unselectedTypeface);
        if (skipAnimation) {
            // The immediate path sets the final colour and the dp text size.
            mTabTitle.setTextColor(mIsSelected ? mTabConfig.selectedTextColor : mTabConfig.unselectedTextColor);
            mTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mIsSelected ? mTabConfig.selectedTextSize : mTabConfig.unselectedTextSize);
        } else {
            // The animated path drives the title's textColor property through typeEvaluator over
            // animatorDuration. It starts from the config colour of the old state, not from the
            // colour currently shown, and leaves the title text size as it is.
            if (mIsSelected) {
                //取消 -> 选中  文字的变色动画
                ObjectAnimator colorAnimator = ObjectAnimator.ofObject(mTabTitle, "textColor",
                        typeEvaluator, mTabConfig.unselectedTextColor, mTabConfig.selectedTextColor);
                colorAnimator.setDuration(animatorDuration);
                colorAnimator.start();
            } else {
                //选中 -> 取消  文字的变色动画
                ObjectAnimator colorAnimator = ObjectAnimator.ofObject(mTabTitle, "textColor",
                        typeEvaluator, mTabConfig.selectedTextColor, mTabConfig.unselectedTextColor);
                colorAnimator.setDuration(animatorDuration);
                colorAnimator.start();
            }
        }
        // Only CUSTOM tabs restyle the number label on selection, using the config's number size
        // in dp and the number colour for the new state.
        if (TextUtils.equals(mTabConfig.tabType, VIEWTYPE_CUSTOM)) {
            mCustomTabNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                    mIsSelected ? OscarTabConfig.getSelectedNumTextSize(mTabConfig)
                            : OscarTabConfig.getUnselectedNumTextSize(mTabConfig));
            mCustomTabNum.setTextColor(mIsSelected ? mTabConfig.selectedNumTextColor : mTabConfig.unselectedNumTextColor);
        }
    }

    public void setWidgetId(String widgetId) {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, widgetId});
            return;
        }
        // Passes the widget id on to the badge view when the layout has one.
        if (mBadgeView != null) {
            mBadgeView.setWidgetId(widgetId);
        }
    }

    public void setUpBadge(BadgeView.StyleDelegate delegate) {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, delegate});
            return;
        }
        // Needs both a badge view and a delegate; the badge is registered with the BadgeManager
        // for this context only after its style delegate is set.
        if (mBadgeView != null && delegate != null) {
            mBadgeView.setStyleDelegate(delegate);
            BadgeManager.getInstance(getContext()).registerBadgeView(mBadgeView);
        }
    }

    public void setTabConfig(OscarTabConfig config) {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, config});
            return;
        }
        // Returns without changes until both the title zone and a current config exist, so the
        // constructor must create the default config first.
        if (mTabTitleZone == null || mTabConfig == null) {
            return;
        }
        mTabConfig = config;
        // The cast assumes the title zone sits inside a RelativeLayout. Passing 0 as the rule
        // value clears CENTER_IN_PARENT, and the single-argument addRule sets it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTabTitleZone.getLayoutParams();
        if (!mTabConfig.centerTitle) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        // Setting the params again makes the layout pick up the changed rule.
        mTabTitleZone.setLayoutParams(layoutParams);
    }

    public void setTabMo(OscarTabModel mo) {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, mo});
            return;
        }
        // A null model or a view without inflated content leaves everything untouched, and the
        // previous model stays in mAnchorMo.
        if (mo == null || mTabView == null) {
            return;
        }
        mAnchorMo = mo;
        // The model is kept even without a config, so a later showBadgeIcon can apply it.
        if (mTabConfig == null) {
            return;
        }
        // A null title is shown as empty text. The title style is then reapplied for the current
        // selection state without animation.
        mTabTitle.setText(mo.title == null ? "" : mo.title);
        mTabTitle.setTypeface(mIsSelected ? mTabConfig.selectedTypeface : mTabConfig.unselectedTypeface);
        mTabTitle.setTextColor(mIsSelected ? mTabConfig.selectedTextColor : mTabConfig.unselectedTextColor);
        mTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mIsSelected ? mTabConfig.selectedTextSize : mTabConfig.unselectedTextSize);

        // BADGE tabs hide both custom views and show the BadgeView, whatever the model's badgeType
        // is.
        if (TextUtils.equals(mTabConfig.tabType, VIEWTYPE_BADGE)) {
            //1、显示BadgeIcon
            mCustomTabIcon.setVisibility(GONE);
            mCustomTabNum.setVisibility(GONE);
            mBadgeView.setVisibility(VISIBLE);
        } else if (TextUtils.equals(mTabConfig.tabType, VIEWTYPE_CUSTOM)) {

            //1、获取布局样式
            ViewGroup.LayoutParams layoutParams = mCustomTabNum.getLayoutParams();
            mBadgeView.setVisibility(GONE);
            // With visible false, a CUSTOM tab hides its icon and label, whatever the badge type.
            if(mAnchorMo.visible){
                if (TextUtils.equals(mo.badgeType, BADGETYPE_ICON)) {
                    //1、显示BadgeIcon
                    mCustomTabIcon.setVisibility(VISIBLE);
                    // A resource id of 0 keeps whatever image the icon already had.
                    if (mo.iconResId != 0) {
                        mCustomTabIcon.setImageResource(mo.iconResId);
                    }
                    mCustomTabNum.setVisibility(GONE);
                } else if (TextUtils.equals(mo.badgeType, BADGETYPE_NUM)) {
                    // The margin is only touched when the params support margins. NUM sets an 8dp
                    // top margin, removes padding and shows numText as it is, with no empty-text
                    // check.
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = DensityUtil4.dp2px(8.0F);
                        mCustomTabNum.setLayoutParams(layoutParams);
                    }
                    mCustomTabNum.setPadding(0, 0, 0, 0);
                    mCustomTabIcon.setVisibility(GONE);
                    mCustomTabNum.setVisibility(VISIBLE);
                    mCustomTabNum.setText(mo.numText);
                } else if (TextUtils.equals(mo.badgeType, BADGETYPE_DES)) {

                    // DES uses a 6dp top margin, and an empty or null numText hides the label
                    // instead of showing an empty pill.
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = DensityUtil4.dp2px(6.0F);
                        mCustomTabNum.setLayoutParams(layoutParams);
                    }

                    if (TextUtils.isEmpty(mo.numText)) {
                        mCustomTabNum.setVisibility(GONE);
                    } else {
                        mCustomTabNum.setVisibility(VISIBLE);
                        // Padding of 4dp by 2dp around the text.
                        mCustomTabNum.setPadding(DensityUtil4.dp2px(4.0F), DensityUtil4.dp2px(2.0F), DensityUtil4.dp2px(4.0F), DensityUtil4.dp2px(2.0F));
                        mCustomTabNum.setTextColor(mIsSelected ? mTabConfig.selectedNumTextColor : mTabConfig.unselectedNumTextColor);
                        // This one-argument setTextSize takes scaled pixels (sp), while
                        // setSelected sets the same label in dp; the two can differ when the
                        // user's font scale is not 1.
                        mCustomTabNum.setTextSize(
                                mIsSelected ? OscarTabConfig.getSelectedNumTextSize(mTabConfig)
                                        : OscarTabConfig.getUnselectedNumTextSize(mTabConfig));
                        mCustomTabNum.setText(mo.numText);
                        // Only positive resource ids are loaded as the label background; a failed
                        // lookup is swallowed and the old background stays.
                        if (mo.iconResId > 0) {
                            try {
                                mCustomTabNum.setBackground(ResourceUtils.getDrawable(mo.iconResId));
                            } catch (Exception e) {
                                //ignore
                            }
                        }
                    }
                } else if (TextUtils.equals(mo.badgeType, TICKET_BADGETYPE_DES)) {

                    // TICKET_DES is the only branch that sets leftMargin (to -4dp, with a 0 top
                    // margin); the other branches leave whatever left margin is already there.
                    // Otherwise it behaves like DES.
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = DensityUtil4.dp2px(0.0F);
                        ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = DensityUtil4.dp2px(-4.0F);
                        mCustomTabNum.setLayoutParams(layoutParams);
                    }
                    if (TextUtils.isEmpty(mo.numText)) {
                        mCustomTabNum.setVisibility(GONE);
                    } else {
                        mCustomTabNum.setVisibility(VISIBLE);
                        mCustomTabNum.setPadding(DensityUtil4.dp2px(4.0F), DensityUtil4.dp2px(2.0F), DensityUtil4.dp2px(4.0F), DensityUtil4.dp2px(2.0F));
                        mCustomTabNum.setTextColor(mIsSelected ? mTabConfig.selectedNumTextColor : mTabConfig.unselectedNumTextColor);
                        mCustomTabNum.setTextSize(
                                mIsSelected ? OscarTabConfig.getSelectedNumTextSize(mTabConfig)
                                        : OscarTabConfig.getUnselectedNumTextSize(mTabConfig));
                        mCustomTabNum.setText(mo.numText);
                        if (mo.iconResId > 0) {
                            try {
                                mCustomTabNum.setBackground(ResourceUtils.getDrawable(mo.iconResId));
                            } catch (Exception e) {
                                //ignore
                            }
                        }
                    }
                }
            }else{
                mCustomTabIcon.setVisibility(GONE);
                mCustomTabNum.setVisibility(GONE);
            }

        }
        // Applying a model always stops and hides the highlight, so highLight has to be called
        // again after setTabMo.
        cancleHighLight();
    }

    /**
     * Re-applies the stored model, which brings back the icon, label or badge as the model and
     * config describe; with no stored model nothing changes.
     */
    private void showBadgeIcon() {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this});
            return;
        }
        setTabMo(mAnchorMo);
    }

    /**
     * Hides the icon, the number label and the badge view together, without touching mAnchorMo.
     */
    private void dismissBadgeIcon() {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this});
            return;
        }
        mCustomTabIcon.setVisibility(GONE);
        mCustomTabNum.setVisibility(GONE);
        mBadgeView.setVisibility(GONE);
    }

    /**
     * Cancels the highlight's animation, if any, and hides the view. The animation stays attached,
     * so a later highLight restarts that same animation.
     */
    private void cancleHighLight() {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        Animation animation = mTabHighLight.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        mTabHighLight.setVisibility(GONE);
    }

    /**
     * 初始化高亮动画Tab
     */
    public void highLight() {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        // measure(0, 0) passes an UNSPECIFIED spec, so the title reports its natural size even
        // before layout. The highlight is then sized to that width and height.
        mTabHighLight.setVisibility(VISIBLE);
        mTabTitle.measure(0, 0);

        ViewGroup.LayoutParams params = mTabHighLight.getLayoutParams();
        params.width = mTabTitle.getMeasuredWidth();
        params.height = mTabTitle.getMeasuredHeight();

        mTabHighLight.setLayoutParams(params);

        // The translation is built only on the first call; later calls restart it with the start
        // and end computed then, even if the title has changed size.
        if (mTabHighLight.getAnimation() == null) {
            mTabHighLight.measure(0, 0);
            // The sweep runs from half the highlight's width left of the origin to half its width
            // past the title's right edge (title left plus title width), with integer halving.
            // With a measured width of 80 and a title from 10 to 90: start -40, end 90 + 40 = 130.
            float start = 0 - (mTabHighLight.getMeasuredWidth() / 2);
            float end = (mTabTitle.getLeft() + mTabTitle.getMeasuredWidth()) + (mTabHighLight.getMeasuredWidth() / 2);
            TranslateAnimation animation = new TranslateAnimation(start, end, 0, 0);
            // One sweep takes 2000 ms and restarts from the beginning forever, until
            // cancleHighLight cancels it.
            animation.setDuration(2000);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.RESTART);
            mTabHighLight.setAnimation(animation);
        }
        mTabHighLight.getAnimation().start();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, new Boolean(changed), new Integer(l), new Integer(t), new Integer(r), new Integer(b)});
            return;
        }
        // Caps the right edge passed to the LinearLayout at the parent's measured width. With r =
        // 500 and a parent 400 wide, 400 is used; with no parent, r is used as given.
        ViewGroup parent = (ViewGroup) getParent();
        int w = r;
        if (parent != null) {
            w = parent.getMeasuredWidth();
            w = r <= w ? r : w;
        }
        super.onLayout(changed, l, t, w, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)});
            return;
        }
        // The first measure gives the title's width. Each check below may measure a second time
        // with a wider size in the same mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The number label counts only when visible and not empty. Its text width is measured with
        // its own paint, and its left margin is added.
        if (this.mCustomTabNum != null && mCustomTabNum.getVisibility() == VISIBLE && !TextUtils.isEmpty(mCustomTabNum.getText())) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // A size of 0, for example from an UNSPECIFIED spec, gives nothing to compare against,
            // so the first measurement stands. This return also skips the icon check below.
            if (width <= 0) {
                return;
            }
            int textWidth = mTabTitle.getMeasuredWidth();
            float numWidth = mCustomTabNum.getPaint().measureText(mCustomTabNum.getText().toString());
            // distance is the free space on each side of the title. If the label is wider, the tab
            // grows by twice the shortfall so the title stays centred. With width 200, title 120
            // and a label 50 wide plus a 4 margin: distance 40, needed 54, new width 200 + 2 × 14
            // = 228.
            int distance = width - textWidth;
            distance /= 2;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCustomTabNum.getLayoutParams();
            numWidth += params.leftMargin;
            if (distance < numWidth) {
                int newWidth = (int) (width + 2 * (numWidth - distance));
                super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.getMode(widthMeasureSpec))
                        , heightMeasureSpec);
            }
        }

        // Same widening for a visible icon, using its measured width plus left margin. Both checks
        // start from the original spec width, so when both apply the icon check's measurement is
        // the one kept.
        if (this.mCustomTabIcon != null && mCustomTabIcon.getVisibility() == VISIBLE) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            if (width <= 0) {
                return;
            }
            int textWidth = mTabTitle.getMeasuredWidth();
            float numWidth = mCustomTabIcon.getMeasuredWidth();
            int distance = width - textWidth;
            distance /= 2;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCustomTabIcon.getLayoutParams();
            numWidth += params.leftMargin;
            if (distance < numWidth) {
                int newWidth = (int) (width + 2 * (numWidth - distance));
                super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.getMode(widthMeasureSpec))
                        , heightMeasureSpec);
            }
        }
    }

    @NonNull
    public CharSequence getTitle() {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (CharSequence) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // Returns empty text when the title view was never found.
        return mTabTitle == null ? "" : mTabTitle.getText();
    }

    public int getTitleWidth() {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return ((Integer) surgeon.surgeon$dispatch("10", new Object[]{this})).intValue();
        }
        if (mTabTitle == null) {
            return 0;
        }
        // A width of 0 is taken to mean "not measured yet", so the title is measured with an
        // UNSPECIFIED spec to get its natural width.
        int width = mTabTitle.getMeasuredWidth();
        if (width == 0) {
            mTabTitle.measure(0, 0);
            width = mTabTitle.getMeasuredWidth();
        }
        return width;
    }

    /**
     * Adds the left offsets and left paddings of the views from this tab down to the title, plus
     * mTabContent's left, then centres a mark tabPointWidth wide under the title. With a 60px
     * title and a 20px mark, the last term adds (60 - 20) / 2 = 20. It needs laid-out views to
     * give real positions.
     */
    public int getStart(int tabPointWidth) {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return ((Integer) surgeon.surgeon$dispatch("9", new Object[]{this, new Integer(tabPointWidth)})).intValue();
        }
        return getLeft() + getPaddingLeft()
                + mTabView.getLeft() + mTabView.getPaddingLeft()
                + mTabTitleZone.getLeft() + mTabTitleZone.getPaddingLeft()
                + mTabTitle.getLeft() + mTabContent.getLeft()
                + (mTabTitle.getMeasuredWidth() - tabPointWidth) / 2;
    }

    public int getEnd() {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return ((Integer) surgeon.surgeon$dispatch("11", new Object[]{this})).intValue();
        }
        // The title's right edge is relative to its own parent, and only this tab's left is added,
        // so inner offsets are not counted as they are in getStart.
        return getLeft() + mTabTitle.getRight();
    }

    public BadgeView getBadgeView() {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return (BadgeView) surgeon.surgeon$dispatch("18", new Object[]{this});
        }
        return mBadgeView;
    }

    public OscarTabModel getIndicatorMo() {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            return (OscarTabModel) surgeon.surgeon$dispatch("20", new Object[]{this});
        }
        return mAnchorMo;
    }

    /**
     * Style values shared between setTabMo and setSelected. It is filled by one of two chained
     * builders, each returning the same instance.
     */
    public static class OscarTabConfig {
        private static transient ISurgeon $surgeonFlag;

        public boolean centerTitle;

        public int selectedNumTextColor;
        public int selectedTextColor;
        public int selectedTextSize;
        /**
         * The number sizes are private and read through the static getters below, which take the
         * config as an argument.
         */
        private int selectedNumTextSize;
        public Typeface selectedTypeface;

        public int unselectedNumTextColor;
        public int unselectedTextColor;
        public int unselectedTextSize;
        private int unselectedNumTextSize;
        public Typeface unselectedTypeface;

        /**
         * Compared with VIEWTYPE_BADGE and VIEWTYPE_CUSTOM; any other value shows the title only
         * and leaves the custom views and badge as they were.
         */
        public String tabType;

        public OscarTabConfig(String tabType) {
            this.tabType = tabType;
        }

        /**
         * Sets only the title style. Number colours and sizes stay at their previous values, which
         * are 0 on a new config.
         */
        public OscarTabConfig withStyle(boolean centerTitle,
                                        int selectedTextColor, int unselectedTextColor,
                                        int selectedTextSize, int unselectedTextSize,
                                        Typeface selectedTypeface, Typeface unselectedTypeface) {
            final ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (OscarTabConfig) surgeon.surgeon$dispatch("2", new Object[]{this, new Boolean(centerTitle), new Integer(selectedTextColor), new Integer(unselectedTextColor), new Integer(selectedTextSize), new Integer(unselectedTextSize), selectedTypeface, unselectedTypeface});
            }
            this.centerTitle = centerTitle;
            this.selectedTextColor = selectedTextColor;
            this.unselectedTextColor = unselectedTextColor;
            this.selectedTextSize = selectedTextSize;
            this.unselectedTextSize = unselectedTextSize;
            this.selectedTypeface = selectedTypeface;
            this.unselectedTypeface = unselectedTypeface;
            return this;
        }

        /**
         * Sets the title style plus the number label's colours and sizes, which CUSTOM tabs use in
         * setSelected and in the DES branches of setTabMo.
         */
        public OscarTabConfig withFullStyle(boolean centerTitle,
                                            int selectedTextColor, int unselectedTextColor,
                                            int selectedTextSize, int unselectedTextSize,
                                            Typeface selectedTypeface, Typeface unselectedTypeface,
                           /*提供一个数字的*/int selectedNumTextColor, int unSelectedNumTextColor,
                                            int selectedNumTextSize, int unSelectedNumTextSize) {
            final ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (OscarTabConfig) surgeon.surgeon$dispatch("1", new Object[]{this, new Boolean(centerTitle), new Integer(selectedTextColor), new Integer(unselectedTextColor), new Integer(selectedTextSize), new Integer(unselectedTextSize), selectedTypeface, unselectedTypeface, new Integer(selectedNumTextColor), new Integer(unSelectedNumTextColor), new Integer(selectedNumTextSize), new Integer(unSelectedNumTextSize)});
            }
            this.centerTitle = centerTitle;
            this.selectedTextColor = selectedTextColor;
            this.unselectedTextColor = unselectedTextColor;
            this.selectedTextSize = selectedTextSize;
            this.unselectedTextSize = unselectedTextSize;
            this.selectedTypeface = selectedTypeface;
            this.unselectedTypeface = unselectedTypeface;

            this.selectedNumTextColor = selectedNumTextColor;
            this.selectedNumTextSize = selectedNumTextSize;
            this.unselectedNumTextSize = unSelectedNumTextSize;
            this.unselectedNumTextColor = unSelectedNumTextColor;
            return this;
        }

        static int getSelectedNumTextSize(OscarTabConfig config) {
            return config.selectedNumTextSize;
        }

        static int getUnselectedNumTextSize(OscarTabConfig config) {
            return config.unselectedNumTextSize;
        }
    }

    /**
     * Data for one tab. badgeType picks the CUSTOM display, numText is the label text, iconResId
     * is an icon or label background (0 or less is ignored for a background), and visible defaults
     * to true.
     */
    public static class OscarTabModel {
        public String title;
        public String subtitle;
        public String numText;
        public String badgeType;
        public int iconResId;
        public int sortOrder;
        public boolean visible = true;
    }
}
