/*
 * Shows HTML-formatted text in a TextView capped at a collapsed line count, with a toggle button
 * that switches to an expanded limit. setText parses the stored content, swaps link spans for
 * MyURLSpan so taps reach onUrlClickListener, hides the whole view when the text is empty, and
 * picks the line cap from mCollapsed. onMeasure then shows the toggle button only when the text
 * overflows the collapsed limit. onClick flips mCollapsed, relabels the button, notifies mListener
 * and re-applies the stored content so the new cap takes effect.
 */
package com.taobao.movie.android.commonui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taobao.movie.android.bricks.R;

/**
 * 可展开的文本控件
 */
public class ExpandableThemeTextView extends RelativeLayout implements View.OnClickListener {

    protected TextView mTv;
    protected TextView mButton;
    private OnExpandStateChangeListener mListener;
    private String mExpandText;
    private String mCollapseText;

    /**
     * Starts true, so the first setText caps the text at mMinCollapsedLines and the button reads
     * mExpandText.
     */
    private boolean mCollapsed = true;
    /**
     * Line cap in the expanded state; Integer.MAX_VALUE leaves the text effectively uncapped.
     */
    private int mMaxCollapsedLines = Integer.MAX_VALUE;
    /**
     * Line cap in the collapsed state, and the threshold onMeasure uses to decide whether the
     * toggle button is needed.
     */
    private int mMinCollapsedLines = 6;
    private View.OnClickListener onTextClickListener;
    private OnUrlClickListener onUrlClickListener;
    /**
     * Last raw string given to setText, never null; onClick parses it again on each toggle.
     */
    private String content;

    public ExpandableThemeTextView(Context context) {
        this(context, null);
    }

    public ExpandableThemeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB) public ExpandableThemeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Attaching to this layout puts the inflated children under this view, so findViews can
        // look them up right after.
        LayoutInflater.from(getContext()).inflate(R.layout.theme_expandable_textview, this, true);
        mExpandText = "全文";
        mCollapseText = getResources().getString(R.string.commonui_unexpand);
        // The view stays hidden until setText receives non-empty text, and onMeasure skips its
        // button logic while hidden.
        this.setVisibility(GONE);
        findViews();
    }

    /**
     * Runs from init and again from onFinishInflate, so mTv and mButton are bound once the
     * constructor returns. getText falls back to an empty string while mTv is still unbound.
     */
    private void findViews() {
        mTv = findViewById(R.id.expandable_text);
        mTv.setMovementMethod(LinkMovementMethod.getInstance());
        mButton = findViewById(R.id.expand_collapse);
        // While collapsed the button offers mExpandText, while expanded it offers mCollapseText.
        mButton.setText(mCollapsed ? mExpandText : mCollapseText);
        mButton.setOnClickListener(this);
    }

    @Nullable
    public CharSequence getText() {
        if(mTv == null){
            return "";
        }
        return mTv.getText();
    }

    @Override public void onClick(View v) {
        // The state flips before the listener is called, so listeners receive the new state.
        mCollapsed = !mCollapsed;
        mButton.setText(mCollapsed ? mExpandText : mCollapseText);
        if (mListener != null) {
            mListener.onExpandStateChanged(mTv, mCollapsed);
        }
        // The line cap is applied only inside setText, so the content is parsed again to switch
        // between the two caps.
        setText(content);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getVisibility() != VISIBLE) {
            return;
        }

        // With a cap of 6, a 6-line layout whose last line is ellipsized hides text, so the button
        // shows; more than 6 lines also shows it; 5 lines hides it.
        int lines = mTv.getLayout().getLineCount();
        if ((lines == mMinCollapsedLines && mTv.getLayout().getEllipsisCount(lines - 1) > 0)
                || lines > mMinCollapsedLines) {
            mButton.setVisibility(VISIBLE);
        } else {
            mButton.setVisibility(GONE);
        }

        // Re-measure if we changed the visibility of the button
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    public void setOnTextClickListener(View.OnClickListener listener) {
        this.onTextClickListener = listener;
    }

    public void setOnUrlClickListener(OnUrlClickListener listener) {
        this.onUrlClickListener = listener;
    }


    /**
     * Parses content as HTML. Each URLSpan is swapped for a MyURLSpan so link taps go to
     * onUrlClickListener. The line limit follows mCollapsed.
     */
    public void setText(@Nullable CharSequence text) {
        // Null becomes an empty string so that a later toggle never parses null.
        content = text == null ? "" : text.toString();
        mTv.setText(Html.fromHtml(content, new Html.ImageGetter() {
            @Override public Drawable getDrawable(String source) {
                // Each image tag gets a placeholder that draws nothing until a drawable for the
                // same source is handed to it.
                return new BitmapDrawablePlaceHolder(source);
            }
        }, null));
        if (mTv.getText() instanceof Spannable) {
            int end = mTv.getText().length();
            Spannable sp = (Spannable) mTv.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // The replacement spans are built on a copy, while start and end positions are read
            // from the original spans in sp.
            SpannableStringBuilder style = new SpannableStringBuilder(mTv.getText());
            // URLSpans are rebuilt on a copy of the text, over the same ranges as the
            // originals; other spans are kept.
            for (URLSpan url : urls) {
                style.removeSpan(url);
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
                myURLSpan.setColor(mTv.getCurrentTextColor());
                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // On ACTION_UP the touch point is turned into a character offset by removing padding
            // and adding scroll. A link at that offset gets the click, otherwise
            // onTextClickListener does. Every event is reported as consumed.
            mTv.setOnTouchListener(new View.OnTouchListener() {
                @Override public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    TextView widget = (TextView) v;
                    CharSequence text = widget.getText();
                    if (text instanceof SpannableString && (action == MotionEvent.ACTION_UP)) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        x -= widget.getTotalPaddingLeft();
                        y -= widget.getTotalPaddingTop();
                        x += widget.getScrollX();
                        y += widget.getScrollY();
                        Layout layout = widget.getLayout();
                        int line = layout.getLineForVertical(y);
                        int off = layout.getOffsetForHorizontal(line, x);
                        SpannableString buffer = (SpannableString) text;
                        ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                        if(link.length == 0){
                            if(onTextClickListener != null) {
                                onTextClickListener.onClick(mTv);
                            }
                        }else{
                            link[0].onClick(widget);
                        }
                    }
                    return true;
                }
            });
            // The copy with the replaced link spans becomes the displayed text only after the
            // loop.
            mTv.setText(style);
        }
        // Visibility is decided by the argument rather than the parsed result, so null or empty
        // text hides the whole view.
        this.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        if (mCollapsed) {
            mTv.setMaxLines(mMinCollapsedLines);
        } else {
            mTv.setMaxLines(mMaxCollapsedLines);
        }
        // A new layout pass makes onMeasure recompute the button's visibility for the new text and
        // cap.
        requestLayout();
    }

    public void setText(@Nullable CharSequence text, boolean collapsed) {
        clearAnimation();
        // The state and label are set before setText so that the cap chosen there matches the
        // requested state.
        mCollapsed = collapsed;
        mButton.setText(mCollapsed ? mExpandText : mCollapseText);
        setText(text);
    }

    public void setTextColor(int color) {
        mTv.setTextColor(color);
    }


    /**
     * The callback interface used to indicate the content in this view is either collapsed or
     * expanded.
     */
    public interface OnExpandStateChangeListener {
        /**
         * Called when the expand/collapsed state is changed.
         *
         * @param textView The TextView whose state is changed.
         * @param isCollapsed True if the TextView is in collapsed state, false otherwise.
         */
        void onExpandStateChanged(TextView textView, boolean isCollapsed);
    }

    /**
     * Link span that draws in the TextView's colour at the time setText ran, always underlined. A
     * click only reports the URL to onUrlClickListener and does nothing when none is set.
     */
    public class MyURLSpan extends URLSpan {

        private int color;

        public MyURLSpan(String url) {
            super(url);
        }

        public void setColor(int color){
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            if(onUrlClickListener != null){
                onUrlClickListener.onUrlClick(widget,this.getURL());
            }
        }
    }

    public class BitmapDrawablePlaceHolder extends BitmapDrawable {

        protected Drawable drawable;
        private String source;

        public BitmapDrawablePlaceHolder(String source){
            this.source = source;
        }

        @Override
        public void draw(Canvas canvas) {
            if(drawable != null){
                drawable.draw(canvas);
            }
        }
        
        public void setDrawable(String source,Drawable drawable) {
            // Only a drawable for this placeholder's own source is accepted; drawables for other
            // image sources are ignored.
            if (TextUtils.equals(source, this.source)){
                this.drawable = drawable;
            }

        }
    }

    public interface OnUrlClickListener {
        void onUrlClick(View widget, String url);
    }
}
