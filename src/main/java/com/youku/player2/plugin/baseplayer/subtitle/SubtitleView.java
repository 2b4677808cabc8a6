/*
 * Renders subtitles in three TextViews inflated from one layout: a single line shown alone, or a
 * first and second line shown together. The show methods set visibility, an optional ASS style's
 * color, shadow and font file, then the text; showSingleTitle and showFirstTitle also shrink the
 * full-screen size for long text. changeScreenMode and changeFontSizeMode rewrite sizes, widths
 * and bottom margins from dimension resources, reading the shared isFullScreen, isMovie and
 * fontSizeMode fields. setIsMovie only stores its flag, which takes effect at the next of those
 * two calls. dismissAll clears and hides every line.
 */
package com.youku.player2.plugin.baseplayer.subtitle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youku.oneplayer.core.R;
import com.youku.uplayer.AssSubtitle;

import unnamed.Logger;

public class SubtitleView extends RelativeLayout {
    /**
     * showSingleTitle hides the first/second pair and showFirstTitle hides the single view, so the
     * two layouts alternate.
     */
    private TextView singleTextView;
    private TextView firstTextView;
    private TextView secondTextView;
    /**
     * Set only by changeScreenMode; applyFontSize changes sizes only while it is true.
     */
    private boolean isFullScreen;
    /**
     * Picks the movie variants of the bottom-margin dimensions; read only when changeScreenMode or
     * changeFontSizeMode runs.
     */
    private boolean isMovie;
    /**
     * Holds one of the SUBTITLE_SIZE_* values; starts at 2, medium, and is kept through window
     * mode so returning to full screen restores it.
     */
    private int fontSizeMode = 2;

    public SubtitleView(Context context) {
        super(context);
        // Inflation runs in the constructor, so the TextView fields are assigned before any show
        // or mode call.
        initViews();
    }

    public void setIsMovie(boolean isMovie) {
        this.isMovie = isMovie;
    }

    private void initViews() {
        // Inflating with attachToRoot true adds the layout's children to this RelativeLayout and
        // returns this view as the root.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.player_subtitle_layout, this, true);
        singleTextView = root.findViewById(R.id.subtitle_single);
        firstTextView = root.findViewById(R.id.subtitle_first);
        secondTextView = root.findViewById(R.id.subtitle_second);
    }

    /**
     * Shows text on the single line and hides the two-line pair. With a null style the previous
     * color, shadow and typeface remain, since nothing resets them.
     */
    public void showSingleTitle(String str, AssSubtitle.AssStyle style) {
        firstTextView.setVisibility(View.GONE);
        secondTextView.setVisibility(View.GONE);
        singleTextView.setVisibility(View.VISIBLE);
        if (style != null) {
            String primary_color = SubtitleUtils.toColorHex(style.primaryColor);
            String back_color = SubtitleUtils.toColorHex(style.backColor);
            String fontName = SubtitleUtils.getFontPath(style.font);
            // Only a path SubtitleUtils accepts is loaded; if loading throws, a warning is logged
            // and the view keeps its current typeface.
            if (SubtitleUtils.isValidPath(fontName)) {
                try {
                    Typeface tf = Typeface.createFromFile(fontName);
                    singleTextView.setTypeface(tf);
                } catch (Exception e) {
                    Logger.w("SubtitleView", "SingleTextView 使用特殊字体失败，使用系统默认字体");
                }
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // these calls sit outside the try. The back color becomes the text shadow, radius 5
            // offset 5 px here versus radius 2 offset 3 on the two-line views.
            singleTextView.setTextColor(Color.parseColor(primary_color));
            singleTextView.setShadowLayer(5, 5, 5, Color.parseColor(back_color));
        }
        singleTextView.setText(str);
        // Sizing runs after setText and compares the character count, not the laid-out line count.
        applyFontSize(singleTextView, str);
        Logger.d("SubtitleView", "showSingleTextView textSize=" + singleTextView.getTextSize());
    }

    /**
     * In full screen, steps the size down one level when the text has more characters than fit on
     * one line at the current size. Example in big mode: width 900 px and size 60 px give 15; a
     * 20-character line drops to the medium dimension, a 12-character one gets big. The estimate
     * uses the size already on the view, so after a shrink the next line is measured against the
     * smaller size. Small mode has no case and keeps what changeFontSizeMode set; window mode
     * skips everything.
     */
    private void applyFontSize(TextView textView, String str) {
        if (isFullScreen) {
            // Reads the width from layout params, which changeFontSizeMode sets to a pixel
            // dimension in full screen, not the measured width.
            int width = textView.getLayoutParams().width;
            float textSize = textView.getTextSize();
            // number of characters that fit on one line at the current size
            int screenWidth = (int) (width / textSize);
            switch (fontSizeMode) {
                case SUBTITLE_SIZE_BIG:
                    if (str.length() > screenWidth) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                            .getDimension(R.dimen.font_size_single_full_medium));
                    } else {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                            .getDimension(R.dimen.font_size_single_full_big));
                    }
                    break;
                // Medium mode steps down to small for long text, as big steps down to medium.
                case SUBTITLE_SIZE_MEDIUM:
                    if (str.length() > screenWidth) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                            .getDimension(R.dimen.font_size_single_full_small));
                    } else {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                            .getDimension(R.dimen.font_size_single_full_medium));
                    }
                    break;
            }
        }
    }

    /**
     * Shows the first line of the pair and also makes the second line visible with whatever text
     * it last held, until showSecondTitle or dismissAll changes it.
     */
    public void showFirstTitle(String str, AssSubtitle.AssStyle style) {
        singleTextView.setVisibility(View.GONE);
        firstTextView.setVisibility(View.VISIBLE);
        secondTextView.setVisibility(View.VISIBLE);
        if (style != null) {
            String primary_color = SubtitleUtils.toColorHex(style.primaryColor);
            String back_color = SubtitleUtils.toColorHex(style.backColor);
            String fontName = SubtitleUtils.getFontPath(style.font);
            if (SubtitleUtils.isValidPath(fontName)) {
                try {
                    Typeface tf = Typeface.createFromFile(fontName);
                    firstTextView.setTypeface(tf);
                } catch (Exception e) {
                    Logger.w("SubtitleView", "FirstTextView 使用特殊字体失败，使用默认字体 ");
                }
            }
            firstTextView.setTextColor(Color.parseColor(primary_color));
            firstTextView.setShadowLayer(2, 3, 3, Color.parseColor(back_color));
        }
        firstTextView.setText(str);
        // Only the first line gets the long-text shrink; the second keeps the size set by the mode
        // methods.
        applyFontSize(firstTextView, str);
    }

    /**
     * Full screen re-applies the stored fontSizeMode through changeFontSizeMode; window mode uses
     * fixed window sizes, widths and margins whatever the mode is.
     */
    public void changeScreenMode(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        if (isFullScreen) {
            changeFontSizeMode(fontSizeMode);
        } else {
            // The params are changed in place and then passed back through setLayoutParams so the
            // change triggers a new layout.
            RelativeLayout.LayoutParams singleLP = (RelativeLayout.LayoutParams) singleTextView.getLayoutParams();
            RelativeLayout.LayoutParams firstLP = (RelativeLayout.LayoutParams) firstTextView.getLayoutParams();
            RelativeLayout.LayoutParams secondLP = (RelativeLayout.LayoutParams) secondTextView.getLayoutParams();
            // firstLP's bottom margin is not touched in either branch; only the single and second
            // lines move.
            if (isMovie) { // 电影窗口
                secondLP.bottomMargin = (int) getResources().getDimension(R.dimen.margin_bottom_second_subtitle_window_movie);
                singleLP.bottomMargin = (int) getResources().getDimension(R.dimen.margin_bottom_single_subtitle_window_movie);
            } else {
                secondLP.bottomMargin = (int) getResources().getDimension(R.dimen.margin_bottom_second_subtitle_window);
                singleLP.bottomMargin = (int) getResources().getDimension(R.dimen.margin_bottom_single_subtitle_window);
            }
            singleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_single_window));
            singleLP.width = (int) getResources().getDimension(R.dimen.single_subtitle_width_window);
            singleTextView.setLayoutParams(singleLP);
            firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_single_window));
            firstLP.width = (int) getResources().getDimension(R.dimen.single_subtitle_width_window);
            firstTextView.setLayoutParams(firstLP);
            secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_second_window));
            secondLP.width = (int) getResources().getDimension(R.dimen.second_subtitle_width_window);
            secondTextView.setLayoutParams(secondLP);
        }
    }

    /**
     * Values stored in fontSizeMode and passed to changeFontSizeMode; any other value leaves text
     * sizes unchanged there.
     */
    private static final int SUBTITLE_SIZE_BIG = 1;
    private static final int SUBTITLE_SIZE_MEDIUM = 2;
    private static final int SUBTITLE_SIZE_SMALL = 3;

    /**
     * Stores the mode and applies full-screen sizes, widths and margins. It does not check
     * isFullScreen, so calling it in window mode switches the views to the full-screen layout
     * while isFullScreen stays false.
     */
    public void changeFontSizeMode(int mode) {
        this.fontSizeMode = mode;
        RelativeLayout.LayoutParams singleLP = (RelativeLayout.LayoutParams) singleTextView.getLayoutParams();
        RelativeLayout.LayoutParams firstLP = (RelativeLayout.LayoutParams) firstTextView.getLayoutParams();
        RelativeLayout.LayoutParams secondLP = (RelativeLayout.LayoutParams) secondTextView.getLayoutParams();
        // The second line's margin depends only on isMovie, while in movie layouts the single
        // line's margin also depends on the mode.
        if (isMovie) {
            secondLP.bottomMargin = (int) getResources().getDimension(R.dimen.margin_bottom_second_subtitle_full_movie);
        } else {
            secondLP.bottomMargin = (int) getResources().getDimension(R.dimen.margin_bottom_second_subtitle_full);
        }

        // Non-movie layouts use one single-line margin for every mode; movie layouts set it in the
        // switch. With a mode outside 1 to 3 in a movie layout, the single margin keeps its
        // previous value and no text size changes.
        if (!isMovie) {
            singleLP.bottomMargin = (int) getResources().getDimension(R.dimen.margin_bottom_single_subtitle_full);
        }

        switch (mode) {
            case SUBTITLE_SIZE_BIG:
                if (isMovie) {
                    singleLP.bottomMargin = (int) getResources().getDimension(R.dimen.margin_bottom_single_subtitle_full_big);
                }
                singleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_single_full_big));
                firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_single_full_big));
                secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_second_full_big));
                break;
            case SUBTITLE_SIZE_MEDIUM:
                if (isMovie) {
                    singleLP.bottomMargin = (int) getResources().getDimension(R.dimen.margin_bottom_single_subtitle_full_medium);
                }
                singleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_single_full_medium));
                firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_single_full_medium));
                secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_second_full_medium));
                break;
            case SUBTITLE_SIZE_SMALL:
                if (isMovie) {
                    singleLP.bottomMargin = (int) getResources().getDimension(R.dimen.margin_bottom_single_subtitle_full_small);
                }
                singleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_single_full_small));
                firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_single_full_small));
                secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_second_full_small));
                break;
        }
        // Widths are set for every mode, and applyFontSize later divides these full-screen widths
        // by the text size.
        singleLP.width = (int) getResources().getDimension(R.dimen.single_subtitle_width_full);
        firstLP.width = (int) getResources().getDimension(R.dimen.single_subtitle_width_full);
        secondLP.width = (int) getResources().getDimension(R.dimen.second_subtitle_width_full);
        singleTextView.setLayoutParams(singleLP);
        firstTextView.setLayoutParams(firstLP);
        secondTextView.setLayoutParams(secondLP);
    }

    /**
     * Changes no other view's visibility and applies no size adjustment, so the caller controls
     * whether the first line is showing alongside it.
     */
    public void showSecondTitle(String str, AssSubtitle.AssStyle style) {
        if (style != null) {
            String primary_color = SubtitleUtils.toColorHex(style.primaryColor);
            String back_color = SubtitleUtils.toColorHex(style.backColor);
            String fontName = SubtitleUtils.getFontPath(style.font);
            if (SubtitleUtils.isValidPath(fontName)) {
                try {
                    Typeface tf = Typeface.createFromFile(fontName);
                    secondTextView.setTypeface(tf);
                } catch (Exception e) {
                    Logger.w("SubtitleView", "SecondTextView 使用特殊字体失败，使用系统默认字体 ");
                }
            }
            secondTextView.setTextColor(Color.parseColor(primary_color));
            secondTextView.setShadowLayer(2, 3, 3, Color.parseColor(back_color));
        }
        secondTextView.setVisibility(View.VISIBLE);
        secondTextView.setText(str);
    }

    /**
     * Texts are cleared as well as hidden, so a later showFirstTitle reveals an empty second line
     * instead of a stale one.
     */
    public void dismissAll() {
        singleTextView.setText("");
        firstTextView.setText("");
        secondTextView.setText("");
        singleTextView.setVisibility(View.GONE);
        firstTextView.setVisibility(View.GONE);
        secondTextView.setVisibility(View.GONE);
    }
}
