/*
 * Static helpers that Android screens call to fade a toolbar, check whether UI objects are still
 * usable, and do small view and text chores. A family of fade methods maps an alpha value onto an
 * MToolBar and its status bar, each with a slightly different rule. The toolbar's background,
 * divider line, title and button text colors and the status bar's dark mode each follow that
 * alpha. Each fade method reads the toolbar's title bar afresh, keeps no state between calls and
 * returns early when the toolbar, its title bar or the host is missing or going away. The liveness
 * checks are reused by each other and by a tail of alias methods that only delegate.
 */
package com.taobao.movie.android.commonui.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.FineTextSizeColorSpan;
import com.taobao.movie.android.commonui.widget.MTitleBarView;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.utils.DisplayCutoutSupport;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import java.text.DecimalFormat;

public class UiUtils {
    /**
     * Fades a fragment's toolbar from a transparent to an opaque white background as alpha rises
     * toward 1; values of 1 or more are treated as exactly 1. The fragment must be non-null,
     * because isAdded is called on it before any null check.
     */
    public static void applyFragmentToolBarFade(Fragment fragment, MToolBar toolBar, float alpha,
                                                boolean lightModeFont) {
        if (toolBar == null
            || toolBar.getTitleBar() == null
            || !fragment.isAdded()) {
            return;
        }
        // At exactly 0 the title bar is GONE and takes no space; between 0 and 1 it is INVISIBLE
        // and keeps its layout space; at 1 or above it is VISIBLE.
        if (alpha < 1f) {
            if (alpha == 0) {
                toolBar.getTitleBar().setVisibility(View.GONE);
            } else {
                toolBar.getTitleBar().setVisibility(View.INVISIBLE);
            }
        } else {
            toolBar.getTitleBar().setVisibility(View.VISIBLE);
        }
        // At full opacity the status bar is put in dark mode whatever lightModeFont says; below
        // it, dark mode is turned off only when lightModeFont is true. A hidden fragment leaves
        // the status bar untouched.
        if (alpha >= 1f) {
            alpha = 1f;
            if (!fragment.isHidden()) {
                if (lightModeFont) {
                    ImmersionStatusBar.setFragmentStatusBarDarkMode(fragment, true);
                } else {
                    ImmersionStatusBar.setFragmentStatusBarDarkMode(fragment, true);
                }
            }
        } else {
            if (!fragment.isHidden()) {
                if (lightModeFont) {
                    ImmersionStatusBar.setFragmentStatusBarDarkMode(fragment, false);
                } else {
                    ImmersionStatusBar.setFragmentStatusBarDarkMode(fragment, true);
                }
            }
        }

        // Packs alpha into the top byte: alpha 0.5 gives (int) 127.5 = 127, so 0x7F000000, and
        // ORing 0xffffff yields white at that opacity.
        int alphaInt = ((int) (alpha * 255)) << 24;
        toolBar.setBackgroundColor(alphaInt | 0xffffff);

        // Grey level falls as alpha rises and is copied into all three RGB bytes: alpha 0 gives
        // 255, so 0xFFFFFF white; alpha 0.5 gives 127, so 0x7F7F7F; alpha 1 gives 0, black.
        int fontColor = (int) ((1 - alpha) * 255) & 0xff;
        fontColor = (fontColor << 16) | (fontColor << 8) | fontColor;
        // With lightModeFont the right buttons take that grey made fully opaque; otherwise they
        // stay opaque black. The title in both cases is alphaInt, which has zero RGB, so black
        // fading in with the background.
        if (lightModeFont) {
            toolBar.getTitleBar().setRight2ButtonTextColor(fontColor | 0xff000000);
            toolBar.getTitleBar().setRightButtonTextColor(fontColor | 0xff000000);
            toolBar.getTitleBar().setTitleColor(alphaInt);
        } else {
            toolBar.getTitleBar().setRight2ButtonTextColor(0xff000000);
            toolBar.getTitleBar().setRightButtonTextColor(0xff000000);
            toolBar.getTitleBar().setTitleColor(alphaInt);
        }

    }

    /** Same as {@link #applyFragmentToolBarFade(Fragment, MToolBar, float, boolean)}. */
    public static void updateFragmentToolBarAlpha(Fragment fragment, MToolBar toolBar, float alpha,
                                                  boolean lightModeFont) {
        applyFragmentToolBarFade(fragment, toolBar, alpha, lightModeFont);
    }

    /**
     * Like applyFragmentToolBarFade, but it toggles the divider line instead of the title bar's
     * visibility, leaves button colors alone and also returns early on a null fragment.
     */
    public static void applyFragmentTitleBarStatus(Fragment fragment, MToolBar toolBar, float alpha, boolean lightMode) {
        if (toolBar == null
            || toolBar.getTitleBar() == null
            || fragment == null
            || !fragment.isAdded()) {
            return;
        }
        // The divider under the title bar shows only once the bar is fully opaque.
        if (alpha < 1f) {
            toolBar.getTitleBar().setLineVisable(false);
        } else {
            toolBar.getTitleBar().setLineVisable(true);
        }
        if (alpha >= 1f) {
            alpha = 1f;
            if (!fragment.isHidden()) {
                if (lightMode) {
                    ImmersionStatusBar.setFragmentStatusBarDarkMode(fragment, true);
                } else {
                    ImmersionStatusBar.setFragmentStatusBarDarkMode(fragment, true);
                }
            }
        } else {
            if (!fragment.isHidden()) {
                if (lightMode) {
                    ImmersionStatusBar.setFragmentStatusBarDarkMode(fragment, false);
                } else {
                    ImmersionStatusBar.setFragmentStatusBarDarkMode(fragment, true);
                }
            }
        }

        // Same packing as in applyFragmentToolBarFade: a white background and a black title, both
        // at the current alpha.
        int alphaInt = ((int) (alpha * 255)) << 24;
        toolBar.setBackgroundColor(alphaInt | 0xffffff);
        if (lightMode) {
            toolBar.getTitleBar().setTitleColor(alphaInt);
        } else {
            toolBar.getTitleBar().setTitleColor(alphaInt);
        }
    }

    /**
     * Fade variant that blends button text from white to black and does no isAdded check; the
     * fragment must be non-null, since isHidden is called on it.
     */
    public static void applyFragmentToolBarAlpha(Fragment fragment, MToolBar toolBar, float alpha) {
        if (toolBar == null
                || toolBar.getTitleBar() == null) {
            return;
        }
        if (alpha < 1f) {
            toolBar.getTitleBar().setLineVisable(false);
        } else {
            toolBar.getTitleBar().setLineVisable(true);
        }
        // Only values above 1 are clamped; 1 itself passes, and values below 0 are not adjusted.
        if (alpha > 1f) {
            alpha = 1f;
        }
        if (alpha >= 1f) {
            if (!fragment.isHidden()) {
                ImmersionStatusBar.setFragmentStatusBarDarkMode(fragment, true);
            }

        } else {
            if (!fragment.isHidden()) {
                ImmersionStatusBar.setFragmentStatusBarDarkMode(fragment, false);
            }
        }

        int alphaInt = ((int) (alpha * 255)) << 24;
        toolBar.setBackgroundColor(alphaInt | 0xffffff);

        int fontColor;

        // blendARGB interpolates each channel linearly, so alpha 0 gives white, 1 gives black and
        // 0.5 a mid grey.
        fontColor = ColorUtils.blendARGB(Color.WHITE, Color.BLACK, alpha);
        if (toolBar.getTitleBar().getLeftButtonView() != null) {
            toolBar.getTitleBar().getLeftButtonView().setTextColor(fontColor);
        }
        if (toolBar.getTitleBar().getRightButtonView() != null) {
            toolBar.getTitleBar().getRightButtonView().setTextColor(fontColor);
        }
        if (toolBar.getTitleBar().getTitleTextView() != null) {
            // Keeps the RGB of the color resource and replaces its alpha byte with alphaInt, so
            // the title fades in at the same rate as the background.
            int titleColor = toolBar.getContext().getResources().getColor(R.color.transparent) & 0xffffff;
            toolBar.getTitleBar().getTitleTextView().setTextColor(titleColor | alphaInt);
        }
    }

    /**
     * Activity variant for a colored bar: the divider is always hidden and status bar dark mode is
     * always off. Blending white with white gives white for every alpha, so the left button text
     * stays white.
     */
    public static void applyLightToolBarAlpha(Activity activity, MToolBar toolBar, float alpha) {
        if (toolBar == null
                || toolBar.getTitleBar() == null
                || activity == null || activity.isFinishing()) {
            return;
        }
        toolBar.getTitleBar().setLineVisable(false);
        ImmersionStatusBar.setStatusBarDarkMode(activity, false);
        // Only the top is clamped, so 1.5 becomes 1 while smaller values pass unchanged.
        alpha = alpha >= 1 ? 1 : alpha;
        int fontColor = ColorUtils.blendARGB(Color.WHITE, Color.WHITE, alpha);
        if (toolBar.getTitleBar().getLeftButtonView() != null) {
            toolBar.getTitleBar().getLeftButtonView().setTextColor(fontColor);
        }
        // The fixed RGB gets an alpha byte of 255 times alpha: alpha 0.4 gives 102, so 0x66. The
        // toolbar is also made visible on every call.
        int bgColor = 0x6F74BC & 0xffffff;
        toolBar.setBackgroundColor(ColorUtils.setAlphaComponent(bgColor, (int) (255 * alpha)));
        toolBar.setVisibility(View.VISIBLE);
    }

    /**
     * Activity variant: a white background and black title fade in together while button text
     * blends from white to black. Status bar dark mode is on only at full opacity.
     */
    public static void applyDarkToolBarAlpha(Activity activity, MToolBar toolBar, float alpha) {
        if (toolBar == null
                || toolBar.getTitleBar() == null
                || activity == null || activity.isFinishing()) {
            return;
        }
        if (alpha < 1f) {
            toolBar.getTitleBar().setLineVisable(false);
        } else {
            toolBar.getTitleBar().setLineVisable(true);
        }
        if (alpha >= 1f) {
            alpha = 1f;
            ImmersionStatusBar.setStatusBarDarkMode(activity, true);
        } else {
            ImmersionStatusBar.setStatusBarDarkMode(activity, false);
        }
        // All three buttons share the same blended color, and each is skipped when absent.
        int fontColor = ColorUtils.blendARGB(Color.WHITE, Color.BLACK, alpha);
        if (toolBar.getTitleBar().getLeftButtonView() != null) {
            toolBar.getTitleBar().getLeftButtonView().setTextColor(fontColor);
        }
        if (toolBar.getTitleBar().getRightButtonView() != null) {
            toolBar.getTitleBar().getRightButtonView().setTextColor(fontColor);
        }
        if (toolBar.getTitleBar().getRight2ButtonView() != null) {
            toolBar.getTitleBar().getRight2ButtonView().setTextColor(fontColor);
        }

        // The title is black with an alpha of 255 times alpha; the title bar is found by the id
        // R.id.titlebar rather than through getTitleBar.
        int bgColor = 0x000000 & 0xffffff;
        int titleColor = ColorUtils.setAlphaComponent(bgColor, (int) (255 * alpha));
        MTitleBarView mtb = toolBar.findViewById(R.id.titlebar);
        if (mtb != null) {
            mtb.setTitleColor(titleColor);
        }
        // The title bar itself is made transparent, so the white fill comes only from the
        // toolbar's own background.
        bgColor = 0xFFFFFF & 0xffffff;
        bgColor = ColorUtils.setAlphaComponent(bgColor, (int) (255 * alpha));
        mtb.setBackgroundColor(Color.TRANSPARENT);
        toolBar.setBackgroundColor(bgColor);
    }

    /**
     * Activity variant where lightMode chooses the button colors. True blends them from white to
     * black; false uses the fixed primary title color resource. Below full opacity, status bar
     * dark mode is set to the opposite of lightMode.
     */
    public static void applyActivityToolBarAlpha(Activity activity, MToolBar toolBar, float alpha,
                                                 boolean lightMode) {
        if (toolBar == null
                || toolBar.getTitleBar() == null
                || activity == null || activity.isFinishing()) {
            return;
        }
        if (alpha < 1f) {
            toolBar.getTitleBar().setLineVisable(false);
        } else {
            toolBar.getTitleBar().setLineVisable(true);
        }

        if (alpha >= 1f) {
            alpha = 1f;
            ImmersionStatusBar.setStatusBarDarkMode(activity, true);
        } else {
            ImmersionStatusBar.setStatusBarDarkMode(activity, !lightMode);
        }

        int fontColor = ColorUtils.blendARGB(Color.WHITE, Color.BLACK, alpha);
        if (toolBar.getTitleBar().getLeftButtonView() != null) {
            // When lightMode is false, fontColor is replaced by the resource color here, so the
            // later buttons see that same color again; when true, it keeps the blended value.
            fontColor = lightMode ? fontColor
                    : ResHelper.getColor(com.taobao.movie.android.component.R.color.color_tpp_primary_main_title);
            toolBar.getTitleBar().getLeftButtonView().setTextColor(fontColor);
        }
        if (toolBar.getTitleBar().getRightButtonView() != null) {
            fontColor = lightMode ? fontColor
                    : ResHelper.getColor(com.taobao.movie.android.component.R.color.color_tpp_primary_main_title);
            toolBar.getTitleBar().getRightButtonView().setTextColor(fontColor);
        }
        if (toolBar.getTitleBar().getRight2ButtonView() != null) {
            fontColor = lightMode ? fontColor
                    : ResHelper.getColor(com.taobao.movie.android.component.R.color.color_tpp_primary_main_title);
            toolBar.getTitleBar().getRight2ButtonView().setTextColor(fontColor);
        }


        // Here the title text view comes from getTitleTextView, and black with the current alpha
        // is applied to it directly.
        int bgColor = 0x000000 & 0xffffff;
        int titleColor = ColorUtils.setAlphaComponent(bgColor, (int) (255 * alpha));
        if (toolBar.getTitleBar().getTitleTextView() != null) {
            toolBar.getTitleBar().getTitleTextView().setTextColor(titleColor);
        }
        bgColor = 0xFFFFFF & 0xffffff;
        bgColor = ColorUtils.setAlphaComponent(bgColor, (int) (255 * alpha));
        toolBar.getTitleBar().setBackgroundColor(Color.TRANSPARENT);
        toolBar.setBackgroundColor(bgColor);
    }

    /**
     * Variant for a custom title view holding a title and a subtitle. Both fade in with the
     * background, and button text blends from white to black.
     */
    public static void applyActivityToolBarWithSubtitle(Activity activity, MToolBar toolBar, float alpha) {
        if (toolBar == null
                || toolBar.getTitleBar() == null
                || activity == null || activity.isFinishing()) {
            return;
        }
        if (alpha < 1f) {
            toolBar.getTitleBar().setLineVisable(false);
        } else {
            toolBar.getTitleBar().setLineVisable(true);
        }

        if (alpha >= 1f) {
            alpha = 1f;
            ImmersionStatusBar.setStatusBarDarkMode(activity, true);
        } else {
            ImmersionStatusBar.setStatusBarDarkMode(activity, false);
        }

        int fontColor = ColorUtils.blendARGB(Color.WHITE, Color.BLACK, alpha);
        if (toolBar.getTitleBar().getLeftButtonView() != null) {
            toolBar.getTitleBar().getLeftButtonView().setTextColor(fontColor);
        }
        if (toolBar.getTitleBar().getRightButtonView() != null) {
            toolBar.getTitleBar().getRightButtonView().setTextColor(fontColor);
        }
        if (toolBar.getTitleBar().getRight2ButtonView() != null) {
            toolBar.getTitleBar().getRight2ButtonView().setTextColor(fontColor);
        }


        int bgColor = 0x000000 & 0xffffff;
        int titleColor = ColorUtils.setAlphaComponent(bgColor, (int) (255 * alpha));
        // The subtitle uses the fixed RGB 0x808080 at the same alpha as the title: alpha 0.5 gives
        // an alpha byte of 127.
        int subTitleColor = ColorUtils.setAlphaComponent(0x808080, (int) (255 * alpha));
        // The guard checks getTitleTextView, but the views are then looked up inside getTitleView.
        // That custom view must contain both R.id.title and R.id.subtitle, because neither lookup
        // is null-checked.
        if (toolBar.getTitleBar().getTitleTextView() != null) {
            View customView = toolBar.getTitleBar().getTitleView();
            TextView title = customView.findViewById(R.id.title);
            TextView subtitle = customView.findViewById(R.id.subtitle);
            title.setTextColor(titleColor);
            subtitle.setTextColor(subTitleColor);
        }
        bgColor = 0xFFFFFF & 0xffffff;
        bgColor = ColorUtils.setAlphaComponent(bgColor, (int) (255 * alpha));
        toolBar.getTitleBar().setBackgroundColor(Color.TRANSPARENT);
        toolBar.setBackgroundColor(bgColor);
    }

    /**
     * Same flow as applyDarkToolBarAlpha, except the title takes the blended button color, so it
     * goes from white to black rather than fading in as black. Each call logs the alpha it
     * received.
     */
    public static void syncCommentTitleBarAlpha(Activity activity, MToolBar toolBar, float alpha) {
        if (toolBar == null
                || toolBar.getTitleBar() == null
                || activity == null || activity.isFinishing()) {
            return;
        }
        ShawshankLog.log("syncSimlimarCommentTitleBar", " " + alpha);
        if (alpha < 1f) {
            toolBar.getTitleBar().setLineVisable(false);
        } else {
            toolBar.getTitleBar().setLineVisable(true);
        }

        if (alpha >= 1f) {
            alpha = 1f;
            ImmersionStatusBar.setStatusBarDarkMode(activity, true);
        } else {
            ImmersionStatusBar.setStatusBarDarkMode(activity, false);
        }

        int fontColor = ColorUtils.blendARGB(Color.WHITE, Color.BLACK, alpha);
        if (toolBar.getTitleBar().getLeftButtonView() != null) {
            toolBar.getTitleBar().getLeftButtonView().setTextColor(fontColor);
        }
        if (toolBar.getTitleBar().getRightButtonView() != null) {
            toolBar.getTitleBar().getRightButtonView().setTextColor(fontColor);
        }
        if (toolBar.getTitleBar().getRight2ButtonView() != null) {
            toolBar.getTitleBar().getRight2ButtonView().setTextColor(fontColor);
        }


        int bgColor = 0x000000 & 0xffffff;
        int titleColor = ColorUtils.setAlphaComponent(bgColor, (int) (255 * alpha));
        MTitleBarView mtb = toolBar.findViewById(R.id.titlebar);

        if (mtb != null) {
            mtb.setTitleColor(fontColor);
        }

        bgColor = 0xFFFFFF & 0xffffff;
        bgColor = ColorUtils.setAlphaComponent(bgColor, (int) (255 * alpha));
        mtb.setBackgroundColor(Color.TRANSPARENT);
        toolBar.setBackgroundColor(bgColor);
    }


    /**
     * Activity 是否存活
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    /**
     * BaseActivity 是否存活
     */
    public static boolean isBaseActivityAlive(BaseActivity activity) {
        return activity != null && !activity.isFinishing();
    }

    /**
     * An Application always counts as alive, and an Activity counts only if it is neither
     * finishing nor destroyed. Null gives false, and so does every other Context type, such as a
     * Service or a wrapper around an Activity.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Application) {
            return true;
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return isActivityAlive(activity) && !activity.isDestroyed();
        }
        return false;

    }

    /**
     * hidden 可以检测队列中的Fragment 是否hidden
     */
    public static boolean isFragmentHiddenInParents(Fragment fragment, int needCheckLevel) {
        // Walks up through getParentFragment, spending one level per step. Level 1 checks only
        // this fragment, and level 3 checks it, its parent and its grandparent. The walk returns
        // false once levels run out or there is no parent.
        if (fragment == null || needCheckLevel <= 0) {
            return false;
        }
        if (fragment.isHidden()) {
            return true;
        } else {
            return isFragmentHiddenInParents(fragment.getParentFragment(), --needCheckLevel);
        }
    }

    /**
     * Fragment 是否存活
     */
    public static boolean isFragmentAttached(Fragment fragment) {
        // Needs the fragment added and its host activity not finishing; a null getActivity makes
        // isActivityAlive return false.
        return fragment != null
                && fragment.isAdded()
                && isActivityAlive(fragment.getActivity());
    }

    /**
     * BaseFragment 是否存活
     */
    public static boolean isBaseFragmentAlive(BaseFragment fragment) {

        // Stricter than isFragmentAttached in also requiring a non-null context, and it checks the
        // host via getBaseActivity.
        return fragment != null
                && fragment.getContext() != null
                && fragment.isAdded()
                && isBaseActivityAlive(fragment.getBaseActivity());
    }


    /**
     * 检测view 是否完全可见
     */
    public static boolean isViewFullyVisible(View view) {
        // The visible rect is in the view's own coordinates. Only when it starts at non-negative
        // offsets and spans the full width and height does the view count as fully visible. A view
        // clipped by a parent or partly scrolled off therefore gives false.
        if (view != null
                && view.getVisibility() == View.VISIBLE && view.isShown()) {
            Rect rect = new Rect();
            view.getLocalVisibleRect(rect);
            return rect.left >= 0 && rect.top >= 0
                    && rect.right - rect.left == view.getWidth()
                    && rect.bottom - rect.top == view.getHeight();
        }
        return false;
    }

    /**
     * 同时设置多个view的visibility为一个值<br/>
     * 这里只会处理null，不会处理重复的view
     *
     * @return true：最后一个非空view有状态改动 false：无状态改动
     */
    public static boolean setVisibilityForViews(int visibility, View... vs) {
        // Each non-null view overwrites the flag, so only the last one decides it. With A changing
        // and B already at the target value, the result is false. Empty input also gives false.
        boolean needInvalidate = false;
        for (View v : vs) {
            if (v != null) {
                if (v.getVisibility() != visibility) {
                    needInvalidate = true;
                    v.setVisibility(visibility);
                } else {
                    needInvalidate = false;
                }
            }
        }
        return needInvalidate;
    }

    /**
     * 设置view的visibility
     *
     * @return true 状态不同，修改成功 false无需修改
     */
    public static boolean setViewVisibility(View view, int visibility) {
        // A null view, or one already at the requested visibility, returns false without any
        // change.
        boolean textChanged = false;
        if (view != null && view.getVisibility() != visibility) {
            textChanged = true;
            view.setVisibility(visibility);
        }
        return textChanged;
    }

    /**
     * 按屏幕宽度测量view并绘制成bitmap
     */
    public static Bitmap captureViewToBitmap(Context context, View view) {
        // Measures the view to exactly the screen width and an unbounded height, so it takes its
        // natural height. Under UNSPECIFIED the large height value only fills the spec. The view
        // is laid out at the origin and drawn into an ARGB_8888 bitmap of its measured size. The
        // context must be non-null, and a view that measures to zero width or height makes
        // createBitmap throw.
        if (view == null) {
            return null;
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = Integer.MAX_VALUE >> 1;

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 修改TextView 中<b>字体</b>字段
     * 取出第一个<b>字体</b>设置成textSize和color
     *
     * @param textSize 传0 默认获取当前textSize
     * @param color    0 默认获取当前color
     * rawText 为空时直接隐藏 tv
     */
    @Deprecated
    public static void setTextWithBoldTag(TextView tv, String rawText, float textSize, int color) {
        if (tv == null) {
            return;
        }
        // An empty or null string hides the TextView instead of showing blank text.
        if (TextUtils.isEmpty(rawText)) {
            tv.setVisibility(View.GONE);
            return;
        }
        if (color == 0) {
            color = tv.getCurrentTextColor();
        }
        // A positive size is taken as dp and converted to pixels. Zero or negative keeps the
        // current pixel size, truncated to an int.
        if (textSize <= 0) {
            textSize = (int) tv.getTextSize();
        } else {
            textSize = DisplayUtil.dip2px(textSize);
        }
        tv.setVisibility(View.VISIBLE);
        tv.setText(buildBoldTagSpannable(rawText, (int) textSize, color), TextView.BufferType.SPANNABLE);
    }

    @Deprecated
    public static SpannableStringBuilder buildBoldTagSpannable(String rawText, int textSize, int color) {
        if (rawText == null) {
            return null;
        }
        // The span covers the text between the first <b> and the first </b>. For "ab<b>cd</b>e",
        // bIndex is 2 and </b> is at 7, so length is 7 - 2 - 3 = 2. The shown text is "abcde" and
        // the span [2, 4) covers "cd".
        int bIndex = rawText.indexOf("<b>");
        int length = rawText.indexOf("</b>") - bIndex - 3;
        String showText = rawText.replace("<b>", "").replace("</b>", "");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(showText);
        // Without <b>, bIndex is -1; without </b>, length comes out negative. Either way no span
        // is set, though every tag is still stripped from the shown text. Only the first pair is
        // styled.
        if (bIndex >= 0 && length >= 0) {
            spannableStringBuilder.setSpan(new FineTextSizeColorSpan(textSize, color), bIndex, length + bIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * 用于数字显示时格式化（每3位以逗号分隔）
     */
    public static String formatNumberWithComma(int number) {
        // Groups digits by three, so 1234567 becomes "1,234,567" and 0 stays "0". Negatives keep
        // their minus sign, and the separator character comes from the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        return decimalFormat.format(number);
    }

    /**
     * 是否含有底部的系统的navigationBar<br/>
     */
    public static boolean hasNavigationBarOffset(Activity activity) {
        // Compares the full physical display height, system bars included, with the height the app
        // may use; any difference is read as a navigation bar. The activity must be non-null, and
        // only heights are compared.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point outRealSize = new Point();
        Point outScreenSize = new Point();
        display.getSize(outScreenSize);
        display.getRealSize(outRealSize);
        boolean hasNavigationBar;
        // On a notched screen a difference counts only if it exceeds the status bar height. With a
        // usable 2200, a real 2340 and a status bar of 80, 2280 is less than 2340, so true. A
        // difference of exactly 80, or less, gives false.
        if (DisplayCutoutSupport.hasNotch(activity)) {
            if (outRealSize.y != outScreenSize.y) {

                if (outScreenSize.y + DisplayUtil.getStatusBarHeight() == outRealSize.y) {
                    hasNavigationBar = outScreenSize.y + DisplayUtil.getStatusBarHeight() != outRealSize.y;
                } else {
                    hasNavigationBar = (outScreenSize.y + DisplayUtil.getStatusBarHeight() <= outRealSize.y
                            && outRealSize.y != outScreenSize.y);
                }
            } else {
                hasNavigationBar = outRealSize.y != outScreenSize.y;
            }
        } else {
            hasNavigationBar = outRealSize.y != outScreenSize.y;
        }
        return hasNavigationBar;
    }

    // Other names callers use for the liveness checks above.

    /** Not finishing and not destroyed. */
    public static boolean isActivityValid(Activity activity) {
        // Goes through isContextAlive, so a destroyed activity also counts as invalid; null gives
        // false.
        return isContextAlive(activity);
    }

    /**
     * Checks only that the activity is non-null and not finishing; it does not look at whether it
     * is destroyed.
     */
    public static boolean isActivityActive(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isContextValid(Context context) {
        return isContextAlive(context);
    }

    public static boolean isFragmentAlive(Fragment fragment) {
        return isFragmentAttached(fragment);
    }

    public static boolean isFragmentActive(Fragment fragment) {
        return isFragmentAttached(fragment);
    }

    /** Attached, with a context. */
    public static boolean isFragmentValid(Fragment fragment) {
        // isFragmentAttached already rejects null, so the short circuit makes the getContext call
        // safe to reach.
        return isFragmentAttached(fragment) && fragment.getContext() != null;
    }

    /** 14000 gives "1.4万"; see DataUtil.formatCount. */
    public static String formatNumber(int number) {
        return com.taobao.movie.android.utils.DataUtil.formatCount(number);
    }

    /**
     * Same rule as isActivityValid: non-null, not finishing and not destroyed.
     */
    public static boolean isActivityStateValid(Activity activity) {
        return isContextAlive(activity);
    }

    /**
     * Returns true only when the visibility actually changed.
     */
    public static boolean setVisibility(View view, int visibility) {
        return setViewVisibility(view, visibility);
    }

    public static boolean changeVisibility(View view, int visibility) {
        return setViewVisibility(view, visibility);
    }
}
