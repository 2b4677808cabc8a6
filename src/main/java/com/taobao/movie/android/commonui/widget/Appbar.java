/*
 * A toolbar widget that inflates a fixed layout of icon-font navigation, title, info, search and
 * menu views, sets them up from XML attributes, and then lets callers restyle, relabel and attach
 * click handlers to them. The mode field chooses between a title layout and a search layout, so
 * title calls go to title/subTitle or to info/subInfo. The style field chooses the light or dark
 * color set that setTheme applies and animateTheme blends. Measuring forces a fixed child height
 * and pads the top for the status bar once, and layout resizes the title around the visible menus.
 */
package com.taobao.movie.android.commonui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.movie.android.bricks.R;

import java.util.List;

import unnamed.BarClickListener;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.ViewRippleUtils;
import unnamed.ViewUtils4;
import unnamed.ViewUtils6;

/**
 * In init it registers itself as a lifecycle observer on the hosting activity when that activity
 * is a LifecycleOwner.
 */
public class Appbar extends Toolbar implements LifecycleObserver {
    /**
     * Shared by all instances. Most methods check it with InstrumentAPI.support under their own
     * string key; when supported, they forward this and their arguments to surgeon$dispatch and
     * skip their own body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Indices accepted by setMenuVisibility: MENU_1 targets menu1 and MENU_2 targets menu2.
     */
    public static final int MENU_1 = 0;
    public static final int MENU_2 = 1;

    /**
     * Values of the mode field. Any other value makes setMode and the title setters do nothing,
     * and makes the title getters return null.
     */
    public static final int MODE_NORMAL = 1;
    public static final int MODE_SEARCH = 2;

    /**
     * Values of the style field. setTheme and animateTheme only recolor for these two, while
     * setupSearchBtn gives every value other than THEME_LIGHT the white-pill button.
     */
    public static final int THEME_DARK = -1;
    public static final int THEME_LIGHT = 0;

    IconFontTextView menu1;
    BadgeView menu1Badge;
    IconFontTextView menu2;
    BadgeView menu2Badge;
    LinearLayout menu2Container;
    TextView menu2Text;
    IconFontTextView navigation;
    IconFontTextView title;
    IconFontTextView subTitle;
    IconFontTextView info;
    IconFontTextView subInfo;
    TextView searchBtn;
    ViewGroup searchViewContainer;
    ViewGroup searchView;
    TextView searchViewHint;
    View divider;
    IconFontTextView searchViewIcon;
    ViewGroup searchListView;
    ObservableViewFlipper searchViewFlipper;
    IconFontTextView searchListIcon;
    BadgeView infoBadge;
    TextView tvLicense;
    View compatElevation;

    /**
     * Read from attributes in init. onLayout, the title and subtitle setters and getters, and both
     * theme methods use it to pick which views to touch.
     */
    int mode;
    int style;

    /**
     * Mirrors the fit_window attribute (default true) and setFitsSystemWindows. When false,
     * setInsetTop ignores insets and onMeasure adds no status-bar padding.
     */
    boolean fitsSystemWindows;
    /**
     * Becomes true the first time setInsetTop applies a top padding, which stops onMeasure from
     * building a status-bar inset on later passes.
     */
    boolean hasSetInsets;

    /**
     * When true, onAttachedToWindow installs a navigation click listener built from the hosting
     * activity.
     */
    boolean isNavigationBack;
    /**
     * Selects the home variants: the flipper list in search mode, a drawable resource as the light
     * search background, and different hint colors.
     */
    boolean isHomeAppbar;

    /**
     * Height in pixels that onMeasure forces onto every direct child; zero, the default, leaves
     * child heights alone.
     */
    int contentHeight;

    /**
     * Passed to menu1 and menu2 as their overlay text padding in init.
     */
    Rect overlayRect1;
    Rect overlayRect2;
    /**
     * Reused by onMeasure so a measure pass does not allocate a new Rect.
     */
    Rect tempInset;
    /**
     * Called by onLicenseClicked when tvLicense is tapped; it may stay null, and taps then do
     * nothing.
     */
    public OnClickLicenseListener onClickLicenseListener;

    public interface OnClickLicenseListener {
        void onClickLicense();
    }

    public Appbar(Context context) {
        this(context, null);
    }

    public Appbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Appbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Shared transition used by setMenuVisibility to animate menus appearing and disappearing;
     * init sets its duration to 65 ms.
     */
    AutoTransition transition = new AutoTransition();

    /**
     * Inflates layout_appbar into this toolbar, reads the Appbar attributes, binds the child
     * views, and then applies mode, theme, texts and menu settings. Views must be bound before
     * setMode, setTheme and the setters run, because they dereference them. Any exception is
     * printed and swallowed, so a failure leaves the widget partly set up instead of failing
     * construction.
     */
    protected void init(Context context, @Nullable AttributeSet attrs) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context, attrs});
            return;
        }
        try {
            LayoutInflater.from(context).inflate(R.layout.layout_appbar, this, true);

            // attrs is null when the single-argument constructor is used; each getter below then
            // falls back to its default argument when nothing supplies a value.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Appbar);
            // 是否适配系统窗口
            fitsSystemWindows = array.getBoolean(R.styleable.Appbar_fit_window, true);
            // 是否返回上一页
            isNavigationBack = array.getBoolean(R.styleable.Appbar_navigation_back, false);
            // 是否显示下划线
            boolean isShowDivider = array.getBoolean(R.styleable.Appbar_show_divider, false);
            // 是否显示投影
            boolean isShowElevation = array.getBoolean(R.styleable.Appbar_show_elevation, false);
            // 是否显示返回箭头
            boolean isShowNavigation = array.getBoolean(R.styleable.Appbar_show_navigation, true);
            // 是否显示菜单1
            boolean isShowMenu1 = array.getBoolean(R.styleable.Appbar_menu1_show, false);
            // 是否显示菜单2
            boolean isShowMenu2 = array.getBoolean(R.styleable.Appbar_menu2_show, false);
            // 是否显示执照等信息
            boolean isShowLicense = array.getBoolean(R.styleable.Appbar_show_license, false);
            // 是否是首页的appbar
            isHomeAppbar = array.getBoolean(R.styleable.Appbar_home_appbar, false);
            // 搜索提示文字
            String searchViewHint = array.getString(R.styleable.Appbar_search_view_hint);
            // 菜单1叠加文字
            String menu1OverlayText = array.getString(R.styleable.Appbar_menu1_overlay_text);
            // 菜单2叠加文字
            String menu2OverlayText = array.getString(R.styleable.Appbar_menu2_overlay_text);
            // 菜单1叠加文字边距
            int menu1OverlayTopMargin = array.getDimensionPixelSize(R.styleable.Appbar_menu1_overlay_top_margin, 0);
            // 菜单2叠加文字边距
            int menu2OverlayTopMargin = array.getDimensionPixelSize(R.styleable.Appbar_menu2_overlay_top_margin, 0);
            // 标题栏高度
            contentHeight = array.getDimensionPixelSize(R.styleable.Appbar_content_height, 0);
            // 菜单1图标
            String menu1Icon = array.getString(R.styleable.Appbar_menu1_icon_font);
            // 菜单2图标
            String menu2Icon = array.getString(R.styleable.Appbar_menu2_icon_font);
            // 菜单1叠加文字颜色
            int menu1OverlayTextColor = array.getColor(R.styleable.Appbar_menu1_overlay_text_color, Color
                    .BLACK);
            // 菜单2叠加文字颜色
            int menu2OverlayTextColor = array.getColor(R.styleable.Appbar_menu2_overlay_text_color, Color
                    .BLACK);
            // title
            String title = array.getString(R.styleable.Appbar_title);
            // subTitle
            String subTitle = array.getString(R.styleable.Appbar_sub_title);
            // appbar模式
            mode = array.getInt(R.styleable.Appbar_mode_enum, MODE_NORMAL);
            // 皮肤模式
            style = array.getInt(R.styleable.Appbar_style_enum, THEME_LIGHT);

            // Must follow the last attribute read, because the TypedArray cannot be used after
            // recycling.
            array.recycle();

            // Only the top edge carries the attribute margin; the left, right and bottom overlay
            // padding stay zero.
            overlayRect1 = new Rect(0, menu1OverlayTopMargin, 0, 0);
            overlayRect2 = new Rect(0, menu2OverlayTopMargin, 0, 0);

            navigation = findViewById(R.id.navigation);

            this.title = findViewById(R.id.title);
            this.subTitle = findViewById(R.id.sub_title);

            searchView = findViewById(R.id.search_view);
            this.searchViewHint = findViewById(R.id.search_view_hint);
            divider = findViewById(R.id.divider);
            searchViewIcon = findViewById(R.id.search_view_icon);

            searchListView = findViewById(R.id.search_list_view);
            searchViewFlipper = findViewById(R.id.search_list_view_flipper);
            searchListIcon = findViewById(R.id.search_list_view_icon);

            searchBtn = findViewById(R.id.search_btn);

            info = findViewById(R.id.txt_info);
            subInfo = findViewById(R.id.txt_sub);

            menu2Container = findViewById(R.id.menu_action2_container);
            menu1 = findViewById(R.id.menu_action1);
            menu2 = findViewById(R.id.menu_action2);
            menu2Text = findViewById(R.id.menu_action2_text);

            compatElevation = findViewById(R.id.compat_elevation);

            infoBadge = findViewById(R.id.badge_info);
            menu1Badge = findViewById(R.id.badge_menu1);
            menu2Badge = findViewById(R.id.badge_menu2);
            tvLicense = findViewById(R.id.tv_license);
            // 搜索
            searchViewContainer = findViewById(R.id.search_view_container);
            // 初始化动画时间
            transition.setDuration(65);
            ViewRippleUtils.postViewState(searchViewContainer, false);
            // 设置搜索动画
            setupSearchViewFlipper(context);
            // 扩大图标点击热区
            ViewUtils4.expandToParent(searchListIcon, DensityUtil4.dpToPx(10));

            tvLicense.setBackground(ShapeBuilder.create()
                                                .solidColor(ResourceUtils.getColor(R.color
                                                        .color_tpp_primary_10_black))
                                                .padding(0, DensityUtil4.dpToPxFloat(5), 0,
                                                        DensityUtil4.dpToPxFloat(5)).build());
            // 设置模式和样式
            setMode(mode);
            // setTheme is called here only for the dark style, so a light appbar keeps the
            // inflated layout's colors until setTheme or animateTheme runs.
            if (this.style == THEME_DARK) {
                setTheme(this.style, false);
            }


            // setupNavigation builds the ripple background before it applies the show flag.
            setupNavigation(isShowNavigation);
            setupInfo();
            setTitle(title);
            setSubTitle(subTitle);
            // A missing attribute gives null, which setSearchViewHint ignores, so the layout's own
            // hint text stays.
            setSearchViewHint(searchViewHint);

            // Icon text, overlay text, overlay color and overlay padding come from the attributes;
            // the menu is GONE unless menu1_show is true.
            if (this.menu1 != null) {
                this.menu1.setText(menu1Icon);
                this.menu1.setOverlayText(menu1OverlayText);
                this.menu1.setOverlayTextColor(menu1OverlayTextColor);
                this.menu1.setOverlayTextPadding(overlayRect1);
                this.menu1.setVisibility(isShowMenu1 ? VISIBLE : GONE);
            }

            if (this.menu2 != null) {
                this.menu2.setText(menu2Icon);
                this.menu2.setOverlayText(menu2OverlayText);
                this.menu2.setOverlayTextColor(menu2OverlayTextColor);
                this.menu2.setOverlayTextPadding(overlayRect2);
                this.menu2.setVisibility(isShowMenu2 ? VISIBLE : GONE);
            }

            // showElevation sets a 3 dp elevation or none, and hides compatElevation in both
            // cases.
            showElevation(isShowElevation);
            showDivider(isShowDivider);

            // tvLicense gets its enlarged touch area and its click forwarding only when
            // show_license is true at construction.
            tvLicense.setVisibility(isShowLicense ? VISIBLE : GONE);
            if (isShowLicense) {
                ViewUtils4.expandToParent(tvLicense, 20);
                // The lambda goes through dispatchLicenseClick to onLicenseClicked, which reads
                // onClickLicenseListener at tap time, so the listener may be set after init.
                tvLicense.setOnClickListener(v -> dispatchLicenseClick(this, v));
            }

            // Registration happens only when the returned Activity is a LifecycleOwner; a null
            // result fails the instanceof check and registration is skipped.
            Activity activity = ViewUtils6.getActivity(this);
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static forwarder used by the license click lambda in init; it calls the private
     * onLicenseClicked on the given appbar.
     */
    public static void dispatchLicenseClick(Appbar appbar, View view) {
        appbar.onLicenseClicked(view);
    }

    /**
     * Static forwarder to navigateBack, which calls onBackPressed on the given activity.
     */
    public static void onBackPressedClick(Activity activity, View view) {
        navigateBack(activity, view);
    }

    /**
     * Caps the info text width at one fifth of the screen width, for example 216 px on a 1080 px
     * wide screen. onLayout compares info's width with this cap to decide on the transparent
     * shader.
     */
    private void setupInfo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        if (info != null) {
            info.setMaxWidth(DensityUtil4.screenWidth() / 5);
        }
    }

    /**
     * Gives the navigation icon a ripple background and then applies the show flag through
     * showNavigation, which also runs when navigation is null and then does nothing. The
     * transparent drawable is the ripple's content and the white oval is its mask, so the light
     * gray ripple is clipped to an oval.
     */
    private void setupNavigation(boolean show) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, show});
            return;
        }
        if (navigation != null) {
            GradientDrawable normal = new GradientDrawable();
            normal.setColor(Color.WHITE);
            normal.setShape(GradientDrawable.OVAL);

            GradientDrawable pressed = new GradientDrawable();
            pressed.setColor(Color.TRANSPARENT);

            RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(Color.LTGRAY), pressed, normal);
            // fullHot - halfHot is 12 dp and fullHot + halfHot is 36 dp, so the hotspot is a 24 dp
            // square centered at (24 dp, 24 dp).
            int fullHot = DensityUtil4.dpToPx(24);
            int halfHot = DensityUtil4.dpToPx(12);
            rippleDrawable.setHotspotBounds(fullHot - halfHot, fullHot - halfHot, fullHot + halfHot, fullHot +
                    halfHot);

            navigation.setBackground(rippleDrawable);
        }
        showNavigation(show);
    }

    /**
     * Restyles searchBtn from the stored style. Light uses the bg_appbar_search_btn drawable with
     * white text; any other value uses a white shape with 18 dp corners and black text. setTheme
     * and animateTheme call it last so the button follows the style field.
     */
    private void setupSearchBtn() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        searchBtn.setBackground(style == THEME_LIGHT ? ResourceUtils.getDrawable(R.drawable
                .bg_appbar_search_btn) : ShapeBuilder.create().radius(DensityUtil4.dpToPxFloat(18
        )).solidColor(Color.WHITE).build());

        searchBtn.setTextColor(style == THEME_LIGHT ? Color.WHITE : Color.BLACK);
    }

    /**
     * Entries slide in from the bottom and out to the top, switching every 3000 ms once
     * setSearchShadeList starts flipping. It runs once from init, before any entries exist.
     */
    private void setupSearchViewFlipper(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, context});
            return;
        }
        searchViewFlipper.setInAnimation(context, R.anim.slide_in_from_bottom_tpp);
        searchViewFlipper.setOutAnimation(context, R.anim.slide_out_to_top_tpp);
        searchViewFlipper.setFlipInterval(3000);
    }

    /**
     * Blends the colors toward the target style by fraction: 0 gives the other style's colors and
     * 1 gives the target's. Callers pass the same target repeatedly. Only a call with fraction
     * exactly 1.0 stores the target in the style field, and after that, calls with the same target
     * return at once. setupSearchBtn reads the stored style, so the search button switches only at
     * fraction 1.
     */
    public void animateTheme(int style, @FloatRange(from = 0, to = 1) float fraction) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, style, fraction});
            return;
        }
        // Example: after animateTheme(THEME_DARK, 1f), later animateTheme(THEME_DARK, x) calls
        // return here, while animateTheme(THEME_LIGHT, x) still blends.
        if (style == this.style) {
            return;
        }

        // The comparison is exact, so a last value such as 0.999f blends the colors almost fully
        // but leaves style unchanged.
        if (fraction == 1.0f) {
            this.style = style;
        }

        final int light = ContextCompat.getColor(getContext(), R.color.appbar_light);
        final int lightSub = ContextCompat.getColor(getContext(), R.color.appbar_light_sub);
        final int lightHint = ContextCompat.getColor(getContext(), R.color.appbar_light_hint);
        final int lightPrimary = ContextCompat.getColor(getContext(), R.color.appbar_light_primary);

        final int dark = ContextCompat.getColor(getContext(), R.color.appbar_dark);
        final int darkSub = ContextCompat.getColor(getContext(), R.color.appbar_dark_sub);
        final int darkHint = ContextCompat.getColor(getContext(), R.color.appbar_dark_hint);
        final int darkPrimary = ContextCompat.getColor(getContext(), R.color.appbar_dark_primary);

        if (style == THEME_LIGHT) {
            // blendARGB interpolates each channel linearly, so fraction 0 gives the dark color and
            // fraction 1 the light one.
            final int color = ColorUtils.blendARGB(dark, light, fraction);
            final int colorSub = ColorUtils.blendARGB(darkSub, lightSub, fraction);
            final int colorPrimary = ColorUtils.blendARGB(darkPrimary, lightPrimary, fraction);
            // Alpha rises from 0x33 to 0xFF while RGB stays F5F5F5. At fraction 0.5 the alpha is
            // 51 + 0.5 × 204 = 153, which is 0x99.
            final int searchBgColor = ColorUtils.blendARGB(0x33F5F5F5, 0xFFF5F5F5, fraction);

            // For a non-home appbar this equals searchBgColor, and only the non-home branch below
            // applies it.
            final int searchBgColorForLiveHome = isHomeAppbar ? ColorUtils.blendARGB(0xFFFFFFFF,
                    0xFFFFFFFF, fraction) : searchBgColor;

            // 文字
            this.navigation.setTextColor(color);
            this.title.setTextColor(color);
            this.subTitle.setTextColor(colorSub);
            this.info.setTextColor(colorPrimary);
            this.subInfo.setTextColor(colorPrimary);
            this.menu1.setTextColor(color);
            this.menu2.setTextColor(color);
            if (mode == MODE_SEARCH) {
                // 搜索
                if (isHomeAppbar) {
                    // 首页
                    searchViewContainer.setBackgroundResource(R.drawable
                            .home_search_light_background);
                } else {
                    // An existing GradientDrawable is recolored in place, which keeps its shape
                    // and corners and avoids a new drawable on every call. Otherwise a new one
                    // with 18 dp corners is created.
                    Drawable mBg = searchViewContainer.getBackground();
                    GradientDrawable drawable;
                    if (mBg instanceof GradientDrawable) {
                        drawable = (GradientDrawable) mBg;
                        drawable.setColor(searchBgColorForLiveHome);
                        searchViewContainer.setBackground(drawable);
                    } else {
                        drawable = new GradientDrawable();
                        drawable.setColor(searchBgColorForLiveHome);
                        drawable.setCornerRadius(DensityUtil4.dpToPxFloat(18));
                        searchViewContainer.setBackground(drawable);
                    }
                }

                // For the home appbar the hint blends toward tpp_gray_3 instead of
                // appbar_light_hint.
                final int searchViewHintColor = ColorUtils.blendARGB(darkHint, isHomeAppbar ?
                        ContextCompat.getColor(getContext(), R.color.tpp_gray_3) : lightHint, fraction);

                // 搜索图标
                setSearchViewHintColor(searchViewHintColor, false);
                // 操作1
                menu1.setOverlayTextColor(color);
                // 操作2
                menu2.setOverlayTextColor(color);
            }
        } else if (style == THEME_DARK) {
            final int color = ColorUtils.blendARGB(light, dark, fraction);
            final int colorSub = ColorUtils.blendARGB(lightSub, darkSub, fraction);
            final int colorPrimary = ColorUtils.blendARGB(lightPrimary, darkPrimary, fraction);
            // Mirror of the light branch: alpha falls from 0xFF to 0x33 as fraction rises.
            final int searchBgColor = ColorUtils.blendARGB(0xFFF5F5F5, 0x33F5F5F5, fraction);

            // 文字
            this.navigation.setTextColor(color);
            this.title.setTextColor(color);
            this.subTitle.setTextColor(colorSub);
            this.info.setTextColor(colorPrimary);
            this.subInfo.setTextColor(colorPrimary);
            this.menu1.setTextColor(color);
            this.menu2.setTextColor(color);
            // 执照
            this.tvLicense.setTextColor(ResourceUtils.getColor(R.color.white));

            if (mode == MODE_SEARCH) {
                // 搜索
                Drawable mBg = searchViewContainer.getBackground();
                GradientDrawable drawable;
                if (mBg instanceof GradientDrawable) {
                    drawable = (GradientDrawable) mBg;
                    drawable.setColor(searchBgColor);
                    searchViewContainer.setBackground(drawable);
                } else {
                    drawable = new GradientDrawable();
                    drawable.setColor(searchBgColor);
                    drawable.setCornerRadius(DensityUtil4.dpToPxFloat(18));
                    searchViewContainer.setBackground(drawable);
                }

                // For the home appbar a fixed color_tpp_primary_60_white replaces the blended hint
                // color.
                final int searchViewHintColor = ColorUtils.blendARGB(lightHint, darkHint, fraction);
                // 搜索图标
                setSearchViewHintColor(isHomeAppbar ? ResourceUtils.getColor(R.color
                        .color_tpp_primary_60_white) : searchViewHintColor, false);
                // 操作1
                menu1.setOverlayTextColor(color);
                // 操作2
                menu2.setOverlayTextColor(color);
            }
        }

        // Runs at every fraction but uses the stored style, which changes only when fraction
        // reaches 1.
        this.setupSearchBtn();
    }

    /**
     * Applies insets.top as top padding through setInsetTop, which also sets hasSetInsets, and
     * then lets the framework handle the insets. onMeasure also calls this with a
     * status-bar-height inset until insets have been applied once.
     */
    @Override
    protected boolean fitSystemWindows(Rect insets) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Boolean) surgeon.surgeon$dispatch("8", new Object[]{this, insets});
        }

        setInsetTop(insets.top);
        return super.fitSystemWindows(insets);
    }

    /**
     * Returns the menu1 bound in init; it is null if init failed before binding it.
     */
    public IconFontTextView getAppbarMenu1() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "45")) {
            return (IconFontTextView) surgeon.surgeon$dispatch("45", new Object[]{this});
        }

        return menu1;
    }

    public IconFontTextView getAppbarMenu2() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "46")) {
            return (IconFontTextView) surgeon.surgeon$dispatch("46", new Object[]{this});
        }

        return menu2;
    }

    public IconFontTextView getAppbarNavigation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "44")) {
            return (IconFontTextView) surgeon.surgeon$dispatch("44", new Object[]{this});
        }

        return navigation;
    }

    /**
     * Depends on mode: subTitle in normal mode, subInfo in search mode, and null for any other
     * value. These are the same views setSubTitle writes to.
     */
    public IconFontTextView getAppbarSubTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "50")) {
            return (IconFontTextView) surgeon.surgeon$dispatch("50", new Object[]{this});
        }

        if (this.mode == MODE_NORMAL) {
            return this.subTitle;
        }
        if (this.mode == MODE_SEARCH) {
            return this.subInfo;
        }
        return null;
    }

    /**
     * Depends on mode: title in normal mode, info in search mode, and null otherwise, matching
     * where setTitle writes.
     */
    public IconFontTextView getAppbarTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "49")) {
            return (IconFontTextView) surgeon.surgeon$dispatch("49", new Object[]{this});
        }

        if (this.mode == MODE_NORMAL) {
            return this.title;
        }
        if (this.mode == MODE_SEARCH) {
            return this.info;
        }
        return null;
    }

    /**
     * Returns 0 for a non-home appbar and for a missing or empty flipper, so a result of 0 does
     * not show whether any entries exist.
     */
    public int getCurrentSearchHintIndex() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            return (Integer) surgeon.surgeon$dispatch("28", new Object[]{this});
        }

        int currentIndex = 0;
        if (isHomeAppbar && searchViewFlipper != null && searchViewFlipper.getChildCount() > 0) {
            View currentView = searchViewFlipper.getCurrentView();
            currentIndex = searchViewFlipper.indexOfChild(currentView);
        }
        return currentIndex;
    }

    public BadgeView getInfoBadge() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "52")) {
            return (BadgeView) surgeon.surgeon$dispatch("52", new Object[]{this});
        }

        return infoBadge;
    }

    public BadgeView getMenu1Badge() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "53")) {
            return (BadgeView) surgeon.surgeon$dispatch("53", new Object[]{this});
        }

        return this.menu1Badge;
    }

    public BadgeView getMenu2Badge() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "54")) {
            return (BadgeView) surgeon.surgeon$dispatch("54", new Object[]{this});
        }

        return menu2Badge;
    }

    public ViewGroup getMenu2Container() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "48")) {
            return (ViewGroup) surgeon.surgeon$dispatch("48", new Object[]{this});
        }

        return menu2Container;
    }

    public TextView getMenu2Text() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "47")) {
            return (TextView) surgeon.surgeon$dispatch("47", new Object[]{this});
        }

        return menu2Text;
    }

    /**
     * Returns the outer searchViewContainer, not the inner searchView, so changes apply to the
     * whole search box.
     */
    public ViewGroup getSearchView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "51")) {
            return (ViewGroup) surgeon.surgeon$dispatch("51", new Object[]{this});
        }

        return searchViewContainer;
    }

    public ObservableViewFlipper getSearchViewFlipper() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "43")) {
            return (ObservableViewFlipper) surgeon.surgeon$dispatch("43", new Object[]{this});
        }

        return searchViewFlipper;
    }

    /**
     * Holds the last committed style: setTheme stores it at once, and animateTheme stores it only
     * at fraction 1.
     */
    public int getStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (Integer) surgeon.surgeon$dispatch("15", new Object[]{this});
        }

        return style;
    }

    /**
     * When navigation_back is set and an activity is found, a BarClickListener built from that
     * activity and 4 is installed through setNavigationOnClickListener. It therefore lands on the
     * custom navigation view only if that view is visible at attach time. This runs on every
     * attach and replaces an earlier listener on the same target.
     */
    @Override
    protected void onAttachedToWindow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        super.onAttachedToWindow();
        Activity activity = ViewUtils6.getActivity(this);
        if (activity != null && isNavigationBack) {
            BarClickListener l = new BarClickListener(activity, 4);
            setNavigationOnClickListener(l);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, changed, l, t, r, b});
            return;
        }

        super.onLayout(changed, l, t, r, b);

        // In search mode the shader is turned on only when info's width equals its max width, the
        // cap from setupInfo. In every other case it is turned off.
        if (mode == MODE_SEARCH && info != null && info.getMaxWidth() == info.getWidth()) {
            info.useTransparentShader(true);
        } else if (info != null) {
            info.useTransparentShader(false);
        }


        // Adds up the width and all margins, gone margins included, of each visible menu, then
        // subtracts that sum twice from the appbar width, taking the same room off both sides of
        // the title. Example: width 1080 px, density 3, only menu1 visible at 120 px with no
        // margins gives min(1080 − 240 − 24, 1080 − 288) = min(816, 792) = 792 px.
        if (mode == MODE_NORMAL) {
            int maxWidth = 0;
            final ViewGroup.LayoutParams params = title.getLayoutParams();
            if (menu1.getVisibility() == VISIBLE) {
                maxWidth += menu1.getWidth();
                // The cast requires the menus' layout params to be ConstraintLayout params; other
                // params would throw ClassCastException during layout.
                ConstraintLayout.LayoutParams temP = (ConstraintLayout.LayoutParams) menu1.getLayoutParams();
                maxWidth += temP.leftMargin + temP.rightMargin + temP.goneLeftMargin + temP.goneRightMargin +
                        temP.goneStartMargin + temP.goneEndMargin;
            }

            if (menu2Container.getVisibility() == VISIBLE) {
                maxWidth += menu2Container.getWidth();
                ConstraintLayout.LayoutParams temP = (ConstraintLayout.LayoutParams) menu2Container.getLayoutParams();
                maxWidth += temP.leftMargin + temP.rightMargin + temP.goneLeftMargin + temP.goneRightMargin +
                        temP.goneStartMargin + temP.goneEndMargin;
            }

            int temp = Math.min(getWidth() - maxWidth * 2 - DensityUtil4.dpToPx(8), getWidth() - DensityUtil4
                    .dpToPx(96));

            // Updating only on change avoids calling setLayoutParams, and so requesting another
            // layout, on every pass. A non-positive result leaves the title width as it was.
            if (temp > 0 && temp != params.width) {
                params.width = temp;
                title.setLayoutParams(params);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, widthMeasureSpec, heightMeasureSpec});
            return;
        }
        // Overrides each direct child's height before measuring, so contentHeight wins over the
        // height the layout declares. Children without layout params are skipped.
        if (contentHeight > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                ViewGroup.LayoutParams params = getChildAt(i).getLayoutParams();
                if (params != null) {
                    params.height = contentHeight;
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Until real insets have been applied, this pads the top by the status bar height on each
        // measure. The first setInsetTop call sets hasSetInsets and ends it.
        if (fitsSystemWindows && !hasSetInsets) {
            if (tempInset == null) {
                tempInset = new Rect();
            }
            tempInset.set(0, DensityUtil4.statusBarHeight(), 0, 0);
            fitSystemWindows(tempInset);
        }
    }

    /**
     * Sets all text views to one content color and builds the search box and search button
     * backgrounds from the background color. style is not stored, so a later setTheme or
     * animateTheme call rebuilds the button from the stored style.
     */
    public void setColorTheme(@ColorInt int content, @ColorInt int background) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, content, background});
            return;
        }
        navigation.setTextColor(content);
        this.title.setTextColor(content);
        this.subTitle.setTextColor(content);
        this.info.setTextColor(content);
        this.subInfo.setTextColor(content);
        this.menu1.setTextColor(content);
        this.menu2.setTextColor(content);

        if (mode == MODE_SEARCH) {
            // 搜索文本框容器
            final ShapeBuilder builder = ShapeBuilder.create();
            // 24 dp corners, a 1 dp stroke in the background color and a fixed F5F5F5 fill.
            searchViewContainer.setBackground(builder.radius(DensityUtil4.dpToPxFloat(24))
                                                     .stroke(DensityUtil4.dpToPx(1), background)
                                                     .solidColor(0xFFF5F5F5).build());
            // 搜索提示文字 图标 搜索文本框分隔线
            setDefaultThemeSearchViewHintColor();
            // 操作1
            menu1.setOverlayTextColor(content);
            // 操作2
            menu2.setOverlayTextColor(content);
        }

        // 搜索按钮
        searchBtn.setBackground(ShapeBuilder.create().radius(DensityUtil4.dpToPxFloat(18))
                                            .solidColor(background).build());
        searchBtn.setTextColor(Color.WHITE);
    }

    /**
     * Passes cg_3 to the search icon, hint and flipper entries through setSearchViewHintColor,
     * then gives the divider cg_5 at full alpha, so the divider ends up a different color from the
     * hint.
     */
    public void setDefaultThemeSearchViewHintColor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this});
            return;
        }
        setSearchViewHintColor(ResourceUtils.getColor(R.color.cg_3), false);
        if (divider != null) {
            divider.setBackgroundColor(ResourceUtils.getColor(R.color.cg_5));
            divider.setAlpha(1f);
        }
    }

    /**
     * Only stores the flag that setInsetTop and onMeasure read; the framework view's own setting
     * is not changed.
     */
    @Override
    public void setFitsSystemWindows(boolean fitSystemWindows) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "55")) {
            surgeon.surgeon$dispatch("55", new Object[]{this, fitSystemWindows});
            return;
        }
        this.fitsSystemWindows = fitSystemWindows;
    }

    /**
     * Applies insetTop as top padding only when fitsSystemWindows is true, keeping the other
     * padding. It also sets hasSetInsets, which ends the status-bar fallback in onMeasure.
     */
    public void setInsetTop(int insetTop) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, insetTop});
            return;
        }
        if (this.fitsSystemWindows) {
            hasSetInsets = true;
            setPadding(getPaddingLeft(), insetTop, getPaddingRight(), getPaddingBottom());
        }
    }

    /**
     * Makes the navigation icon a 27 dp square with a 9 dp rounded, half-transparent black
     * background, 15 sp text, a 12 dp left margin and 4 dp left padding. Its layout params must be
     * MarginLayoutParams or the cast throws.
     */
    public void setLeftIconImmersiveStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        if (navigation != null) {
            ShapeBuilder.create()
                        .radius(DensityUtil4.dpToPxFloat(9))
                        .solidColor(ResourceUtils.parseColor("#80000000"))
                        .into(navigation);
            navigation.setTextSize(15);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) navigation
                    .getLayoutParams();
            params.setMargins(DensityUtil4.dpToPx(12), 0, 0, 0);
            params.width = DensityUtil4.dpToPx(27);
            params.height = DensityUtil4.dpToPx(27);
            navigation.setPadding(DensityUtil4.dpToPx(4), 0, 0, 0);
            navigation.setLayoutParams(params);
        }
    }

    public void setMenu1OnClickListener(View.OnClickListener onClickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "38")) {
            surgeon.surgeon$dispatch("38", new Object[]{this, onClickListener});
            return;
        }
        if (menu1 != null) {
            menu1.setOnClickListener(onClickListener);
        }
    }

    public void setMenu2ContainerBackgroundResource(int resId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "41")) {
            surgeon.surgeon$dispatch("41", new Object[]{this, resId});
            return;
        }

        if (menu2Container != null) {
            menu2Container.setBackgroundResource(resId);
        }
    }

    /**
     * Moves click handling to the whole menu2 container: menu2 is made non-clickable and disabled
     * so the container takes the taps. Only menu2 is null-checked; menu2Container is used as it
     * is.
     */
    public void setMenu2ContainerOnClickLister(View.OnClickListener onclicktTpp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            surgeon.surgeon$dispatch("42", new Object[]{this, onclicktTpp});
            return;
        }
        if (menu2 != null) {
            menu2.setClickable(false);
            menu2.setEnabled(false);
            menu2Container.setOnClickListener(onclicktTpp);
        }
    }

    /**
     * Makes menu2 clickable and attaches the listener; it does not call setEnabled.
     */
    public void setMenu2OnClickListener(View.OnClickListener onclicktTpp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            surgeon.surgeon$dispatch("39", new Object[]{this, onclicktTpp});
            return;
        }
        if (menu2 != null) {
            menu2.setClickable(true);
            menu2.setOnClickListener(onclicktTpp);
        }
    }

    /**
     * Shows menu2Text whenever text is set, null and empty text included.
     */
    public void setMenu2Text(String menu2Str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "40")) {
            surgeon.surgeon$dispatch("40", new Object[]{this, menu2Str});
            return;
        }
        if (menu2Text != null) {
            menu2Text.setVisibility(VISIBLE);
            menu2Text.setText(menu2Str);
        }
    }

    /**
     * Unknown menu indices do nothing. Each change first starts the shared 65 ms transition on
     * this appbar so the visibility change animates. MENU_2 changes menu2 itself, while onLayout
     * reserves title room by menu2Container's visibility.
     */
    public void setMenuVisibility(int menu, int visibility) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, menu, visibility});
            return;
        }
        if (menu == MENU_1 && menu1 != null) {
            TransitionManager.beginDelayedTransition(this, transition);
            menu1.setVisibility(visibility);
        }
        if (menu == MENU_2 && menu2 != null) {
            TransitionManager.beginDelayedTransition(this, transition);
            menu2.setVisibility(visibility);
        }
    }

    /**
     * Switches visibility between the normal and search layouts; other values change nothing.
     * subTitle is hidden in search mode but not shown again in normal mode, where setSubTitle
     * decides its visibility. The mode field is not written here.
     */
    public void setMode(int mode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, mode});
            return;
        }
        if (mode == MODE_NORMAL) {
            this.searchViewContainer.setVisibility(GONE);

            this.title.setVisibility(VISIBLE);

            this.info.setVisibility(GONE);
            this.subInfo.setVisibility(GONE);
        } else if (mode == MODE_SEARCH) {
            this.searchViewContainer.setVisibility(VISIBLE);

            if (isHomeAppbar) {
                searchView.setVisibility(View.GONE);
                searchListView.setVisibility(View.VISIBLE);
            } else {
                searchView.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
            }

            this.title.setVisibility(GONE);
            this.subTitle.setVisibility(GONE);

            this.info.setVisibility(VISIBLE);
            this.subInfo.setVisibility(VISIBLE);
        }
    }

    public void setNavigationColor(@ColorInt int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, color});
            return;
        }
        if (navigation != null) {
            navigation.setTextColor(color);
        }
    }

    /**
     * Uses the custom navigation view when it is visible at call time; otherwise the listener goes
     * to the Toolbar's own navigation button. Call showNavigation(true) first if the custom view
     * should get it.
     */
    @Override
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            surgeon.surgeon$dispatch("33", new Object[]{this, listener});
            return;
        }
        if (navigation != null && navigation.getVisibility() == View.VISIBLE) {
            navigation.setOnClickListener(listener);
        } else {
            super.setNavigationOnClickListener(listener);
        }
    }

    public void setOnClickLicenseListener(OnClickLicenseListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "56")) {
            surgeon.surgeon$dispatch("56", new Object[]{this, listener});
            return;
        }
        this.onClickLicenseListener = listener;
    }

    public void setOnClickSearchBtnListener(View.OnClickListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            surgeon.surgeon$dispatch("36", new Object[]{this, listener});
            return;
        }
        if (searchBtn != null) {
            searchBtn.setOnClickListener(listener);
        }
    }

    /**
     * With no listener set, license taps are ignored.
     */
    private void onLicenseClicked(View v) {
        if (onClickLicenseListener != null) {
            onClickLicenseListener.onClickLicense();
        }
    }

    private static void navigateBack(Activity activity, View v) {
        activity.onBackPressed();
    }

    /**
     * Does for menu1 what setLeftIconImmersiveStyle does for navigation: a 27 dp square, 9 dp
     * corners, half-transparent black background, 18 sp text and a 4 dp right margin. It also
     * needs MarginLayoutParams.
     */
    public void setRightIconImmersiveStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        if (menu1 != null) {
            ShapeBuilder.create()
                        .radius(DensityUtil4.dpToPxFloat(9))
                        .solidColor(ResourceUtils.parseColor("#80000000"))
                        .into(menu1);
            menu1.setTextSize(18);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) menu1.getLayoutParams();
            params.setMargins(0, 0, DensityUtil4.dpToPx(4), 0);
            params.width = DensityUtil4.dpToPx(27);
            params.height = DensityUtil4.dpToPx(27);
            menu1.setLayoutParams(params);
        }
    }

    public void setSearchListIconClickListener(View.OnClickListener onclicktTpp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{this, onclicktTpp});
            return;
        }
        if (searchListIcon != null) {
            searchListIcon.setOnClickListener(onclicktTpp);
        }
    }

    /**
     * Replaces the flipper entries with one single-line, 12 dp, vertically centered TextView per
     * list item, including duplicate items. A missing flipper or a null or empty list leaves the
     * current entries and flipping untouched. Flipping is stopped before the old children are
     * removed.
     */
    public void setSearchShadeList(List<String> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this, list});
            return;
        }
        if (this.searchViewFlipper == null || CollectionUtils6.isEmpty(list)) {
            return;
        }

        searchViewFlipper.stopFlipping();

        searchViewFlipper.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(list.get(i));
            textView.setLines(1);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            // Copies only the hint's color, not the alpha that setSearchViewHintColor sets, so new
            // entries show at full alpha until that method runs again.
            textView.setTextColor(this.searchViewHint.getCurrentTextColor());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            searchViewFlipper.addView(textView, i);
        }

        // isFlipping is false here after stopFlipping, so flipping starts whenever there are at
        // least two entries; a single entry stays still.
        if (list.size() > 1 && !searchViewFlipper.isFlipping()) {
            searchViewFlipper.startFlipping();
        }
    }

    public void setSearchViewHint(CharSequence hint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this, hint});
            return;
        }
        if (searchViewHint != null && hint != null) {
            searchViewHint.setText(hint);
        }
    }

    /**
     * Gives one color to the search icon, divider, list icon, hint and every flipper child. With
     * isLive, the divider's alpha is 0.2 and the hint's and flipper children's is 0.6; otherwise
     * all go back to 1. Flipper children that are not TextViews get only the alpha.
     */
    public void setSearchViewHintColor(@ColorInt int color, boolean isLive) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            surgeon.surgeon$dispatch("29", new Object[]{this, color, isLive});
            return;
        }
        if (searchViewIcon != null) {
            searchViewIcon.setTextColor(color);
        }

        if (divider != null) {
            divider.setBackgroundColor(color);
            divider.setAlpha(isLive ? 0.2f : 1f);
        }

        if (searchListIcon != null) {
            searchListIcon.setTextColor(color);
        }

        if (searchViewHint != null) {
            searchViewHint.setTextColor(color);
            searchViewHint.setAlpha(isLive ? 0.6f : 1f);
        }

        if (searchViewFlipper != null) {
            for (int i = 0; i < searchViewFlipper.getChildCount(); i++) {
                View child = searchViewFlipper.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(color);
                }
                child.setAlpha(isLive ? 0.6f : 1f);
            }
        }
    }

    public void setSearchViewOnClickListener(View.OnClickListener onclicktTpp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35")) {
            surgeon.surgeon$dispatch("35", new Object[]{this, onclicktTpp});
            return;
        }
        if (searchViewContainer != null) {
            searchViewContainer.setOnClickListener(onclicktTpp);
        }
    }

    /**
     * Writes to subTitle in normal mode and to subInfo in search mode; null changes neither text
     * nor visibility. In normal mode an empty string hides subTitle and any other text shows it.
     * In search mode setMode decides subInfo's visibility.
     */
    public void setSubTitle(CharSequence title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this, title});
            return;
        }
        if (mode == MODE_NORMAL && subTitle != null && title != null) {
            subTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
            subTitle.setText(title);
        }

        if (mode == MODE_SEARCH && subInfo != null && title != null) {
            subInfo.setText(title);
        }
    }

    /**
     * Same mode routing as setSubTitle; mode values other than the two constants change nothing.
     */
    public void setSubTitleColor(@ColorInt int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this, color});
            return;
        }
        if (mode == MODE_NORMAL && subTitle != null) {
            subTitle.setTextColor(color);
        }

        if (mode == MODE_SEARCH && subInfo != null) {
            subInfo.setTextColor(color);
        }
    }

    /**
     * Same as setTheme(style, false), so menu2 gets the theme's normal color.
     */
    public void setTheme(int style) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, style});
            return;
        }
        setTheme(style, false);
    }

    /**
     * Writes into title in normal mode or into info in search mode, and ignores null. This body
     * does not set the Toolbar's built-in title. If it runs before init has set mode, mode is 0
     * and neither branch runs.
     */
    @Override
    public void setTitle(CharSequence title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, title});
            return;
        }
        if (mode == MODE_NORMAL && this.title != null && title != null) {
            this.title.setText(title);
        }

        if (mode == MODE_SEARCH && info != null && title != null) {
            info.setText(title);
        }
    }

    /**
     * Same mode routing as setTitle: title in normal mode, info in search mode.
     */
    public void setTitleColor(@ColorInt int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this, color});
            return;
        }
        if (mode == MODE_NORMAL && title != null) {
            title.setTextColor(color);
        }

        if (mode == MODE_SEARCH && info != null) {
            info.setTextColor(color);
        }
    }

    /**
     * Attaches the listener to whichever view holds the title in the current mode.
     */
    public void setTitleOnClickListener(View.OnClickListener onclicktTpp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            surgeon.surgeon$dispatch("37", new Object[]{this, onclicktTpp});
            return;
        }
        if (mode == MODE_NORMAL && title != null) {
            title.setOnClickListener(onclicktTpp);
        }

        if (mode == MODE_SEARCH && info != null) {
            info.setOnClickListener(onclicktTpp);
        }
    }

    /**
     * Stores style at once and applies the fixed light or dark color set; in either theme,
     * menu2Gray gives menu2 color_tpp_primary_gray_c8 instead. A style other than the two
     * constants only updates the field and the search button. Unlike animateTheme, the search
     * background is always built new instead of recolored, and the license color is left alone.
     */
    public void setTheme(int style, boolean menu2Gray) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, style, menu2Gray});
            return;
        }
        this.style = style;
        if (style == THEME_LIGHT) {
            // 文字
            navigation.setTextColor(ContextCompat.getColor(getContext(), R.color.appbar_light));
            this.title.setTextColor(ContextCompat.getColor(getContext(), R.color.appbar_light));
            this.subTitle.setTextColor(ContextCompat.getColor(getContext(), R.color
                    .appbar_light_sub));
            this.info.setTextColor(ContextCompat.getColor(getContext(), R.color
                    .appbar_light_primary));
            this.subInfo.setTextColor(ContextCompat.getColor(getContext(), R.color
                    .appbar_light_primary));
            this.menu1.setTextColor(ContextCompat.getColor(getContext(), R.color.appbar_light));
            if (menu2Gray) {
                this.menu2.setTextColor(ContextCompat.getColor(getContext(), R.color
                        .color_tpp_primary_gray_c8));
            } else {
                this.menu2.setTextColor(ContextCompat.getColor(getContext(), R.color.appbar_light));
            }

            // The home appbar gets a drawable resource as its light search background; others get
            // a new F5F5F5 shape with 24 dp corners.
            if (mode == MODE_SEARCH) {
                // 搜索
                if (isHomeAppbar) {
                    // 首页
                    searchViewContainer.setBackgroundResource(R.drawable
                            .home_search_light_background);
                } else {
                    GradientDrawable drawable;
                    drawable = new GradientDrawable();
                    drawable.setColor(0xFFF5F5F5);
                    drawable.setCornerRadius(DensityUtil4.dpToPxFloat(24));
                    searchViewContainer.setBackground(drawable);
                }

                final int searchViewHintColor = ContextCompat.getColor(getContext(), isHomeAppbar ?
                        R.color.tpp_gray_3 : R.color.appbar_light_hint);

                // 搜索图标
                setSearchViewHintColor(searchViewHintColor, false);
                // 操作1
                menu1.setOverlayTextColor(ContextCompat.getColor(getContext(), R.color.appbar_light));
                // 操作2
                menu2.setOverlayTextColor(ContextCompat.getColor(getContext(), R.color.appbar_light));
            }
        } else if (style == THEME_DARK) {
            // 文字
            navigation.setTextColor(ContextCompat.getColor(getContext(), R.color.appbar_dark));
            this.title.setTextColor(ContextCompat.getColor(getContext(), R.color.appbar_dark));
            this.subTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.appbar_dark_sub));
            this.info.setTextColor(ContextCompat.getColor(getContext(), R.color
                    .appbar_dark_primary));
            this.subInfo.setTextColor(ContextCompat.getColor(getContext(), R.color
                    .appbar_dark_primary));
            this.menu1.setTextColor(ContextCompat.getColor(getContext(), R.color.appbar_dark));
            if (menu2Gray) {
                this.menu2.setTextColor(ContextCompat.getColor(getContext(), R.color
                        .color_tpp_primary_gray_c8));
            } else {
                this.menu2.setTextColor(ContextCompat.getColor(getContext(), R.color.appbar_dark));
            }

            // The dark search box uses 18 dp corners, not the 24 dp of the light one, over a
            // 0x33-alpha F5F5F5 fill.
            if (mode == MODE_SEARCH) {
                // 搜索
                GradientDrawable drawable;
                drawable = new GradientDrawable();
                drawable.setColor(0x33F5F5F5);
                drawable.setCornerRadius(DensityUtil4.dpToPxFloat(18));
                searchViewContainer.setBackground(drawable);

                // 搜索图标
                setSearchViewHintColor(ContextCompat.getColor(getContext(), R.color.appbar_dark_hint), false);
                // 操作1
                menu1.setOverlayTextColor(ContextCompat.getColor(getContext(), R.color.appbar_dark));
                // 操作2
                menu2.setOverlayTextColor(ContextCompat.getColor(getContext(), R.color.appbar_dark));
            }
        }

        setupSearchBtn();
    }

    public void showDivider(boolean visible) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{this, visible});
            return;
        }
        setElevation(0);
    }

    /**
     * Uses the view's elevation: 3 dp when visible, 0 otherwise; compatElevation is hidden in both
     * cases.
     */
    public void showElevation(boolean visible) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{this, visible});
            return;
        }
        setElevation(visible ? DensityUtil4.dpToPxFloat(3) : 0f);
        compatElevation.setVisibility(GONE);
    }

    /**
     * Hiding uses GONE, so the icon gives up its space, and setNavigationOnClickListener then
     * targets the Toolbar's own button.
     */
    public void showNavigation(boolean show) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, show});
            return;
        }
        if (navigation != null) {
            navigation.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
