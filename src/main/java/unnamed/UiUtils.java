/*
 * Static Android helpers: navigation bar detection from display heights, visibility toggles that
 * report whether anything changed, rendering a view to a bitmap, text with one styled <b> span,
 * and liveness checks for activities, contexts and fragments. The fadeTitleBar variants take a
 * scroll fraction and restyle an MToolBar: background alpha, title and button colors, divider
 * line, and status bar darkness through ImmersionStatusBar. In most variants the bar moves from a
 * clear background with white buttons at 0 to opaque white with black buttons at 1. Several short
 * methods only forward to another one, so behavior changes belong in the target.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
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

import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.FineTextSizeColorSpan;
import com.taobao.movie.android.commonui.widget.MTitleBarView;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.utils.DisplayCutoutSupport;

import java.text.DecimalFormat;

public class UiUtils {
    //判断是否有虚拟按键
    public static boolean hasNavigationBar(Activity activity) {
        // getSize gives the area the app can use and getRealSize the full display, so a height gap
        // between them is what counts as a navigation bar.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        boolean hasNavigationBar;
        //兼容刘海屏的机型
        if (DisplayCutoutSupport.hasNotch(activity)) {
            // On notched devices the gap is compared with DensityUtil4's navigation bar height: an
            // exact match returns true (2200 + 140 == 2340), a smaller gap returns false, and a
            // larger or zero gap falls through to the plain comparison.
            int realSizeY = realSize.y;
            int sizeY = size.y;
            if (realSizeY != sizeY) {
                int navigationbarheight = DensityUtil4.getNavigationBarHeight();
                if ((sizeY + navigationbarheight) == realSize.y) {
                    if ((size.y + navigationbarheight) == realSize.y) {
                        hasNavigationBar = true;
                    } else {
                        hasNavigationBar = true;
                    }
                    return hasNavigationBar;
                }
                //依据竖屏计算的导航栏高度加上显示高度大于实际高度时，视为没有虚拟按键
                if ((size.y + navigationbarheight) > realSize.y) {
                    return false;
                }
            }
        }
        // Without a notch, any height difference at all is treated as a navigation bar.
        if (realSize.y == size.y) {
            hasNavigationBar = false;
        } else {
            hasNavigationBar = true;
        }
        return hasNavigationBar;
    }

    public static boolean setVisibilityAll(int visibility, View... views) {
        // True if at least one view's visibility actually changed; null entries are skipped and an
        // empty array gives false.
        boolean needRefreshLayout = false;
        for (View view : views) {
            if (view != null) {
                if (view.getVisibility() != visibility) {
                    view.setVisibility(visibility);
                    needRefreshLayout = true;
                }
            }
        }
        return needRefreshLayout;
    }

    public static boolean setVisibility2(View view, int visibility) {
        // Writes only when the value differs, so an unchanged or null view gives false.
        boolean changed = false;
        if (null != view && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
            changed = true;
        }
        return changed;
    }

    @Deprecated
    public static void setTextWithBoldSpan(TextView tv, String text, float textSizeDip, int textNormalColor) {
        // A null view is ignored, and null or empty text hides the view instead of showing blank
        // text.
        if (null == tv) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
            return;
        }
        // A color of 0 means keep the view's current text color, so fully transparent black can't
        // be requested here.
        int textColor = textNormalColor != 0 ? textNormalColor : tv.getCurrentTextColor();
        // A size of zero or less keeps the view's current size in pixels; a positive size is in
        // dip and converted with DensityUtil4.dip2px.
        int textSizeDis = (int) (textSizeDip <= 0 ? (int) tv.getTextSize() : DensityUtil4.dip2px(textSizeDip));
        tv.setVisibility(View.VISIBLE);
        // Only the text between <b> and </b> is sized and colored, and the tags are removed from
        // what is shown.
        tv.setText(buildHighlightText(text, textSizeDis, textColor), TextView.BufferType.SPANNABLE);
    }

    public static String formatNumber(int number) {
        // Groups digits by thousands, e.g. 1234567 becomes 1,234,567; the separator comes from the
        // default locale.
        DecimalFormat myformat = new DecimalFormat("#,###");
        return myformat.format(number);
    }

    public static Bitmap viewToBitmap(Context mContext, View mView) {
        // A null view gives null; mContext must be non-null because its display metrics supply the
        // width.
        if (mView == null)
            return null;
        // The view is measured at exactly the screen width and an unspecified height, so it takes
        // its full content height.
        int width = DisplayMetrics.getwidthPixels(mContext.getResources().getDisplayMetrics());
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // (1 << 30) - 1 is the largest size a MeasureSpec can hold, because its top two bits store
        // the mode.
        int heightSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.UNSPECIFIED);
        mView.measure(widthSpec, heightSpec);

        // Layout has to follow measure so that draw uses the measured bounds; a measured width or
        // height of 0 makes createBitmap throw.
        mView.layout(0, 0, mView.getMeasuredWidth(), mView.getMeasuredHeight());
        Bitmap mBitmap = Bitmap.createBitmap(mView.getMeasuredWidth(),
                mView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas mCanvas = new Canvas(mBitmap);

        mView.draw(mCanvas);
        return mBitmap;
    }

    /** The name the order price holder uses for buildHighlightText (size in pixels). */
    public static SpannableStringBuilder styleText(String text, int textSizePx, int textColor) {
        return buildHighlightText(text, textSizePx, textColor);
    }

    @Deprecated
    public static SpannableStringBuilder buildHighlightText(String text, int popTextSizeDip, int nameTextColor) {
        // Null text gives null, not an empty builder.
        if (text == null)
            return null;
        // Only the first <b> and the first </b> are found; length counts the characters between
        // them. In "a<b>12</b>c", boldStart is 1, boldEnd is 6 and length is 6 - 1 - 3 = 2.
        int boldStart = text.indexOf("<b>");
        int boldEnd = text.indexOf("</b>");
        int length = boldEnd - boldStart - "<b>".length();

        // After the tags are stripped, the styled part begins at boldStart in the new string:
        // "a12c" is styled over 1..3.
        String textStr = text.replace("<b>", "");
        textStr = textStr.replace("</b>", "");

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textStr);
        // The size goes to FineTextSizeColorSpan unchanged; the callers in this class pass pixels.
        FineTextSizeColorSpan styleSpan = new FineTextSizeColorSpan(popTextSizeDip,nameTextColor);
        // No span is added when <b> is missing or </b> comes before it. INCLUSIVE_EXCLUSIVE
        // extends the style to text inserted at the span's start but not at its end.
        if (boldStart >= 0 && length >= 0) {
            spannableStringBuilder.setSpan(styleSpan, boldStart, boldStart + length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }


    public static boolean isActivityAlive(Activity activity) {
        // Checks only isFinishing; isContextAlive also checks isDestroyed for activities.
        return activity != null && !activity.isFinishing();
    }

    /** The same as isActivityAlive. */
    public static boolean isActivityValid(Activity activity) {
        return isActivityAlive(activity);
    }

    public static boolean isContextAlive(Context context){
        // Application contexts always count as alive, and any other type that is not an Activity
        // gives false.
        if(context == null){
            return false;
        }else if(context instanceof Application){
            return true;
        }else if(context instanceof Activity){
            Activity activity = (Activity)context;
            return isActivityAlive(activity) && !activity.isDestroyed();
        }else{
            return false;
        }
    }
    public static boolean isContextAliveDeep(Context context){
        if(context == null){
            return false;
        }else if(context instanceof Application){
            return true;
        }else if(context instanceof Activity){
            Activity activity = (Activity)context;
            return isActivityAlive(activity) && !activity.isDestroyed();
        }else if(context instanceof ContextWrapper){
            return isContextAlive(((ContextWrapper)context).getBaseContext());
        }else{
            return false;
        }
    }

    public static boolean isFragmentHiddenWithin(Fragment fragment, int levels){
        // Checks at most levels fragments, starting with this one: levels 2 covers the fragment
        // and its parent. Returns true at the first hidden one, and false at a null parent or when
        // levels run out.
        if(fragment == null || levels <= 0){
            return false;
        }
        boolean isHidden = fragment.isHidden();
        return isHidden || isFragmentHiddenWithin(fragment.getParentFragment(), levels - 1);
    }

    public static boolean isFragmentAttached(Fragment fragment) {
        // Needs a context, isAdded and a host activity that isn't finishing; a null at any step
        // gives false.
        if (fragment != null && fragment.getContext() != null && fragment.isAdded() && isActivityAlive(fragment.getActivity())) {
            return true;
        }
        return false;
    }


    public static boolean isViewFullyVisible(View view) {
        // isShown also requires every ancestor to be visible.
        if ((view == null) || view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        // The local visible rect must start at 0,0 and cover the view's full width and height, so
        // clipping by a parent or a screen edge gives false.
        view.getLocalVisibleRect(rect);
        if (rect.left < 0 || rect.top < 0 || (rect.right - rect.left != view.getWidth()) || ((rect.bottom - rect.top) != view.getHeight())) {
            return false;
        }
        return true;
    }

    /**
     * ====黑版本====
     * 滚动时渐变标题栏 传入Activity
     *
     * @param mContext      Activity Context
     * @param mTopBarLayout TopBar
     * @param scrollAlpha   目前滚动透明度值 (0.0 -- 1.0f)
     */
    public static void fadeTitleBarForActivity(Activity mContext, MToolBar mTopBarLayout, float scrollAlpha) {
        if (mTopBarLayout == null || mTopBarLayout.getTitleBar() == null || mContext == null || mContext.isFinishing()) {
            return;
        }
        // The divider line shows only at full scroll.
        if (scrollAlpha < 1.0f) {
            mTopBarLayout.getTitleBar().setLineVisable(false);
        } else {
            mTopBarLayout.getTitleBar().setLineVisable(true);
        }

        // Values above 1 are clamped to 1 and the status bar is set dark; below 1 it is set light.
        // Negative values are not clamped.
        if (scrollAlpha >= 1.0f) {
            scrollAlpha = 1.0f;
            ImmersionStatusBar.setStatusBarDark(mContext, true);
        } else {
            ImmersionStatusBar.setStatusBarDark(mContext, false);
        }

        // Button text goes from white at 0 to black at 1, with a mid gray at 0.5.
        int blendedArgb = ColorUtils.blendARGB(Color.WHITE, Color.BLACK, scrollAlpha);

        if (mTopBarLayout.getTitleBar().getLeftButtonView() != null) {
            mTopBarLayout.getTitleBar().getLeftButtonView().setTextColor(blendedArgb);
        }
        if (mTopBarLayout.getTitleBar().getRightButtonView() != null) {
            mTopBarLayout.getTitleBar().getRightButtonView().setTextColor(blendedArgb);
        }
        if (mTopBarLayout.getTitleBar().getRight2ButtonView() != null) {
            mTopBarLayout.getTitleBar().getRight2ButtonView().setTextColor(blendedArgb);
        }
        // Scales the fraction to 0..255, e.g. 0.4 gives 102.
        int alpha = (int) (scrollAlpha * 255);
        // Color.TRANSPARENT has zero RGB, so the title becomes black carrying only the scrolled
        // alpha.
        int alphaColor = ColorUtils.setAlphaComponent(Color.TRANSPARENT, alpha);

        MTitleBarView mTitleBarView = mTopBarLayout.findViewById(R.id.titlebar);
        if (mTitleBarView != null) {
            mTitleBarView.setTitleColor(alphaColor);
        }
        // The background is white with the same alpha, going from clear to opaque white. The inner
        // title bar is kept transparent so that only the outer background shows.
        int bottomAlphaColor = ColorUtils.setAlphaComponent(0xffffff, alpha);
        mTitleBarView.setBackgroundColor(Color.TRANSPARENT);
        mTopBarLayout.setBackgroundColor(bottomAlphaColor);

    }

    /**
     * ====综合 fragment====
     * 滚动时渐变标题栏 传入Fragment
     *
     * @param mContext      Activity Context
     * @param mTopBarLayout TopBar
     * @param scrollAlpha   目前滚动透明度值 (0.0 -- 1.0f)
     */
    public static void fadeTitleBarForFragment(Fragment mContext, MToolBar mTopBarLayout, float scrollAlpha) {
        // mContext must be non-null, since its isHidden decides whether the status bar is changed.
        if (mTopBarLayout == null || mTopBarLayout.getTitleBar() == null) {
            return;
        }

        if (scrollAlpha < 1.0f) {
            mTopBarLayout.getTitleBar().setLineVisable(false);
        } else {
            mTopBarLayout.getTitleBar().setLineVisable(true);
        }

        if (scrollAlpha > 1.0f) {
            scrollAlpha = 1.0f;
        }
        if (scrollAlpha >= 1.0f) {
            scrollAlpha = 1.0f;
            // A hidden fragment leaves the status bar unchanged.
            if (!mContext.isHidden()) {
                ImmersionStatusBar.setFragmentStatusBarDark(mContext, true);
            }
        } else {
            if (!mContext.isHidden()) {
                ImmersionStatusBar.setFragmentStatusBarDark(mContext, false);
            }
        }

        // Alpha is shifted into the top byte: 0.5 gives 127 << 24 = 0x7F000000, which OR 0xffffff
        // makes a half-transparent white background.
        int alpha = (int) (scrollAlpha * 255) << 24;
        int bottomAlphaColor = alpha | 0xffffff;
        mTopBarLayout.setBackgroundColor(bottomAlphaColor);

        int blendedArgb = ColorUtils.blendARGB(Color.WHITE, Color.BLACK, scrollAlpha);

        if (mTopBarLayout.getTitleBar().getLeftButtonView() != null) {
            mTopBarLayout.getTitleBar().getLeftButtonView().setTextColor(blendedArgb);
        }
        if (mTopBarLayout.getTitleBar().getRightButtonView() != null) {
            mTopBarLayout.getTitleBar().getRightButtonView().setTextColor(blendedArgb);
        }

        if (mTopBarLayout.getTitleBar().getTitleTextView() != null) {
            // The title keeps the RGB of color_tpp_primary_transparent but takes the scrolled
            // alpha, so it fades in together with the background.
            int titleBgAlphaColor = mTopBarLayout.getContext().getResources().getColor(R.color.color_tpp_primary_transparent) & 0xffffff;
            int titleColor = alpha | titleBgAlphaColor;
            mTopBarLayout.getTitleBar().getTitleTextView().setTextColor(titleColor);
        }
    }

    /**
     * ====综合 fragment====
     * 滚动时渐变标题栏背景和标题
     */
    public static void fadeTitleBarForFragmentFlagged(Fragment mContext, MToolBar mTopBarLayout, float scrollAlpha, boolean isBlack) {
        if (mTopBarLayout == null || mTopBarLayout.getTitleBar() == null) {
            return;
        }
        // Unlike fadeTitleBarForFragment, this also returns for a null or detached fragment.
        if (mContext == null || !mContext.isAdded()) {
            return;
        }

        if (scrollAlpha < 1.0f) {
            mTopBarLayout.getTitleBar().setLineVisable(false);
        } else {
            mTopBarLayout.getTitleBar().setLineVisable(true);
        }
        if (scrollAlpha >= 1.0f) {
            scrollAlpha = 1.0f;
            if (!mContext.isHidden()) {
                ImmersionStatusBar.setFragmentStatusBarDark(mContext, true);
            }
        } else {
            if (!mContext.isHidden()) {
                // Below full scroll the status bar is set dark only when isBlack is false.
                ImmersionStatusBar.setFragmentStatusBarDark(mContext, !isBlack);
            }
        }

        int alpha = (int) (scrollAlpha * 255) << 24;
        int bottomAlphaColor = 0xffffff | alpha;
        mTopBarLayout.setBackgroundColor(bottomAlphaColor);


        // Only the top byte is set, so the title is black with the scrolled alpha.
        mTopBarLayout.getTitleBar().setTitleColor(alpha);
    }


    /**
     * 渐变右边的按钮
     */
    public static void fadeRightButtonsForFragment(Fragment mContext, MToolBar mTopBarLayout, float scrollAlpha, boolean isBlack) {
        if (mTopBarLayout == null || mTopBarLayout.getTitleBar() == null) {
            return;
        }
        // mContext must be non-null here; only the bar is null-checked above.
        if (!mContext.isAdded()) {
            return;
        }
        // The whole title bar is switched: GONE at exactly 0, INVISIBLE below 1 (negative values
        // too) so it keeps its space, and VISIBLE at 1 or more.
        if (scrollAlpha < 1.0f) {
            if (scrollAlpha == 0.0F) {
                mTopBarLayout.getTitleBar().setVisibility(View.GONE);
            } else {
                mTopBarLayout.getTitleBar().setVisibility(View.INVISIBLE);
            }
        } else {
            mTopBarLayout.getTitleBar().setVisibility(View.VISIBLE);
        }
        if (scrollAlpha >= 1.0f) {
            scrollAlpha = 1.0f;
            if (!mContext.isHidden()) {
                ImmersionStatusBar.setFragmentStatusBarDark(mContext, true);
            }
        } else {
            if (!mContext.isHidden()) {
                ImmersionStatusBar.setFragmentStatusBarDark(mContext, !isBlack);
            }
        }

        int alpha = (int) (scrollAlpha * 255) << 24;
        //背景
        int bottomAlphaColor = 0xffffff | alpha;
        mTopBarLayout.setBackgroundColor(bottomAlphaColor);


        //文字颜色随滚动由白变黑
        int textMagicColor = (int) ((1 - scrollAlpha) * 255) & 0xFF;
        textMagicColor = (textMagicColor << 16) | (textMagicColor << 8) | (textMagicColor);

        // With isBlack the two right buttons fade from white to opaque black; otherwise they stay
        // opaque black. The title is alpha black in both cases.
        if (isBlack) {
            mTopBarLayout.getTitleBar().setRight2ButtonTextColor(textMagicColor | 0xff000000);
            mTopBarLayout.getTitleBar().setRightButtonTextColor(0xff000000 | textMagicColor);
            mTopBarLayout.getTitleBar().setTitleColor(alpha);
        } else {
            mTopBarLayout.getTitleBar().setRight2ButtonTextColor(0xff000000);
            mTopBarLayout.getTitleBar().setRightButtonTextColor(0xff000000);
            mTopBarLayout.getTitleBar().setTitleColor(alpha);
        }
    }


    /**
     * 滚动时渐变标题栏 传入Activity
     *
     * @param mContext      Activity Context
     * @param mTopBarLayout TopBar
     * @param scrollAlpha   目前滚动透明度值 (0.0 -- 1.0f)
     */
    public static void fadeTitleBarWithLog(Activity mContext, MToolBar mTopBarLayout, float scrollAlpha) {
        if (mTopBarLayout == null || mTopBarLayout.getTitleBar() == null || mContext == null || mContext.isFinishing()) {
            return;
        }
        // Logs the fraction on every call before restyling.
        Logger4.log("syncSimlimarCommentTitleBar", " " + scrollAlpha);
        if (scrollAlpha < 1.0f) {
            mTopBarLayout.getTitleBar().setLineVisable(false);
        } else {
            mTopBarLayout.getTitleBar().setLineVisable(true);
        }

        if (scrollAlpha >= 1.0f) {
            scrollAlpha = 1.0f;
            ImmersionStatusBar.setStatusBarDark(mContext, true);
        } else {
            ImmersionStatusBar.setStatusBarDark(mContext, false);
        }

        int blendedArgb = ColorUtils.blendARGB(Color.WHITE, Color.BLACK, scrollAlpha);

        if (mTopBarLayout.getTitleBar().getLeftButtonView() != null) {
            mTopBarLayout.getTitleBar().getLeftButtonView().setTextColor(blendedArgb);
        }
        if (mTopBarLayout.getTitleBar().getRightButtonView() != null) {
            mTopBarLayout.getTitleBar().getRightButtonView().setTextColor(blendedArgb);
        }
        if (mTopBarLayout.getTitleBar().getRight2ButtonView() != null) {
            mTopBarLayout.getTitleBar().getRight2ButtonView().setTextColor(blendedArgb);
        }
        int alpha = (int) (scrollAlpha * 255);
        int alphaColor = ColorUtils.setAlphaComponent(Color.TRANSPARENT, alpha);

        MTitleBarView mTitleBarView = mTopBarLayout.findViewById(R.id.titlebar);

        if (mTitleBarView != null) {
            // Here the title follows the white-to-black blend used for the buttons, not the alpha
            // black of fadeTitleBarForActivity.
            mTitleBarView.setTitleColor(blendedArgb);
        }

        int bottomAlphaColor = ColorUtils.setAlphaComponent(0xffffff, alpha);

        mTitleBarView.setBackgroundColor(Color.TRANSPARENT);
        mTopBarLayout.setBackgroundColor(bottomAlphaColor);

    }

    /**
     * 滚动时渐变标题栏 传入Activity
     *
     * @param mContext        Activity Context
     * @param mTopBarLayout   TopBar
     * @param scrollAlpha     目前滚动透明度值 (0.0 -- 1.0f)
     * @param isImmersionBar  是否使用沉浸式
     */
    public static void fadeTitleBarWithButtonTint(final Activity mContext, final MToolBar mTopBarLayout, float scrollAlpha, boolean isImmersionBar) {
        if (mTopBarLayout == null || mTopBarLayout.getTitleBar() == null || mContext == null || mContext.isFinishing()) {
            return;
        }
        if (scrollAlpha < 1.0f) {
            mTopBarLayout.getTitleBar().setLineVisable(false);
        } else {
            mTopBarLayout.getTitleBar().setLineVisable(true);
        }

        if (scrollAlpha >= 1.0f) {
            scrollAlpha = 1.0f;
            ImmersionStatusBar.setStatusBarDark(mContext, true);
        } else {
            // Below full scroll the status bar is dark only when isImmersionBar is false.
            ImmersionStatusBar.setStatusBarDark(mContext, !isImmersionBar);
        }

        int blendedArgb = ColorUtils.blendARGB(Color.WHITE, Color.BLACK, scrollAlpha);

        if (mTopBarLayout.getTitleBar().getLeftButtonView() != null) {
            // Without immersion, all three buttons keep the fixed color_tpp_primary_main_title
            // instead of the blend.
            int color = isImmersionBar ? blendedArgb : ResourceUtils
                    .getColor(R.color.color_tpp_primary_main_title);
            mTopBarLayout.getTitleBar().getLeftButtonView().setTextColor(color);
        }
        if (mTopBarLayout.getTitleBar().getRightButtonView() != null) {
            int color = isImmersionBar ? blendedArgb : ResourceUtils
                    .getColor(R.color.color_tpp_primary_main_title);
            mTopBarLayout.getTitleBar().getRightButtonView().setTextColor(color);
        }
        if (mTopBarLayout.getTitleBar().getRight2ButtonView() != null) {
            int color = !isImmersionBar ? ResourceUtils
                    .getColor(R.color.color_tpp_primary_main_title) : blendedArgb;
            mTopBarLayout.getTitleBar().getRight2ButtonView().setTextColor(color);
        }

        int alpha = (int) (scrollAlpha * 255);
        int alphaColor = ColorUtils.setAlphaComponent(Color.TRANSPARENT, alpha);
        if (mTopBarLayout.getTitleBar().getTitleTextView() != null) {
            // The title is black with the scrolled alpha; the background is white with that alpha,
            // e.g. 0.4 gives 0x66FFFFFF.
            mTopBarLayout.getTitleBar().getTitleTextView().setTextColor(alphaColor);
        }
        int bottomAlphaColor = ColorUtils.setAlphaComponent(Color.WHITE, alpha);
        // Here the title bar from getTitleBar is cleared, not a view looked up by id.
        mTopBarLayout.getTitleBar().setBackgroundColor(Color.TRANSPARENT);
        mTopBarLayout.setBackgroundColor(bottomAlphaColor);

    }

    /**
     * 滚动时渐变 标题栏（含副标题）、 传入 Activity
     *
     * @param mContext      Activity Context
     * @param mTopBarLayout TopBar
     * @param scrollAlpha   目前滚动透明度值 (0.0 -- 1.0f)
     */
    public static void fadeTitleBarWithSubtitle(Activity mContext, MToolBar mTopBarLayout, float scrollAlpha) {
        if (mTopBarLayout == null || mTopBarLayout.getTitleBar() == null || mContext == null || mContext.isFinishing()) {
            return;
        }
        if (scrollAlpha < 1.0f) {
            mTopBarLayout.getTitleBar().setLineVisable(false);
        } else {
            mTopBarLayout.getTitleBar().setLineVisable(true);
        }

        if (scrollAlpha >= 1.0f) {
            scrollAlpha = 1.0f;
            ImmersionStatusBar.setStatusBarDark(mContext, true);
        } else {
            ImmersionStatusBar.setStatusBarDark(mContext, false);
        }

        int blendedArgb = ColorUtils.blendARGB(Color.WHITE, Color.BLACK, scrollAlpha);

        if (mTopBarLayout.getTitleBar().getLeftButtonView() != null) {
            mTopBarLayout.getTitleBar().getLeftButtonView().setTextColor(blendedArgb);
        }
        if (mTopBarLayout.getTitleBar().getRightButtonView() != null) {
            mTopBarLayout.getTitleBar().getRightButtonView().setTextColor(blendedArgb);
        }
        if (mTopBarLayout.getTitleBar().getRight2ButtonView() != null) {
            mTopBarLayout.getTitleBar().getRight2ButtonView().setTextColor(blendedArgb);
        }

        int alpha = (int) (scrollAlpha * 255);
        int alphaColor = ColorUtils.setAlphaComponent(Color.TRANSPARENT, alpha);
        // The subtitle is gray 0x808080 with the same alpha as the black main title, so both fade
        // in together.
        int alphaColorGray = ColorUtils.setAlphaComponent(0x808080, alpha);

        if (mTopBarLayout.getTitleBar().getTitleTextView() != null) {
            // Both texts are looked up inside getTitleView; the getTitleTextView check only
            // decides whether this block runs.
            TextView titleMain = mTopBarLayout.getTitleBar().getTitleView().findViewById(R.id.title);
            TextView titleSub = mTopBarLayout.getTitleBar().getTitleView().findViewById(R.id.subtitle);
            titleMain.setTextColor(alphaColor);
            titleSub.setTextColor(alphaColorGray);
        }

        int bottomAlphaColor = ColorUtils.setAlphaComponent(0xffffff, alpha);
        mTopBarLayout.getTitleBar().setBackgroundColor(Color.TRANSPARENT);
        mTopBarLayout.setBackgroundColor(bottomAlphaColor);

    }

    /** Same as isFragmentAttached. */
    public static boolean isFragmentAlive(Fragment fragment) {
        return isFragmentAttached(fragment);
    }

    /** Same as setVisibility2. */
    public static boolean setVisibility(View view, int visibility) {
        return setVisibility2(view, visibility);
    }

    /** Same as setVisibility2, under the name the sale goods popup uses. */
    public static boolean setViewVisibility(View view, int visibility) {
        return setVisibility2(view, visibility);
    }
}
