/*
 * Holds one run of text with its styling and turns it into a list of Android span objects for a
 * rich text view. Builder2 collects the style values, and build copies them into a node whose
 * listeners start null and whose span list is not made yet. createSpans first adds style spans for
 * the values that are set, then four gesture spans whose delegates call the node's listeners, then
 * optional shadow and typeface spans; the list is cached in spans. Each listener setter either
 * builds the list on first use or rewires the delegate on the cached gesture span, and every
 * rebuilding toSpans call replaces the cache and the four gesture span fields.
 */
package com.taobao.android.dinamicx.view.richtext.node;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.android.dinamicx.view.richtext.ClickSpanDelegate;
import com.taobao.android.dinamicx.view.richtext.LongClickSpanDelegate;
import com.taobao.android.dinamicx.view.richtext.span.CloneableLongClickSpan;
import com.taobao.android.dinamicx.view.richtext.span.CloneableNoStyleClickSpan;
import com.taobao.android.dinamicx.view.richtext.span.CloneableShadowSpan;
import com.taobao.android.dinamicx.view.richtext.span.CloneableUnderlineSpan;

import java.util.LinkedList;
import java.util.List;

import unnamed.TypefaceCache;

/**
 * 文字节点, 含文字已经文字特征(字体, 字号, 颜色, 下划线), 不绘制
 */
public class StyledTextNode implements RichTextNode {
    /**
     * Gesture spans from the latest createSpans call; each rebuild replaces all four, so the
     * listener setters reach only the spans in the newest list.
     */
    private CloneableNoStyleClickSpan linkClickSpan;
    private CloneableLongClickSpan linkLongClickSpan;
    private CloneableNoStyleClickSpan tapClickSpan;
    private CloneableLongClickSpan longTapClickSpan;

    private String text;
    /**
     * Null means no foreground color span is added; Builder2 sets it only through setTextColor.
     */
    private Integer textColor;
    /**
     * Size in dp for AbsoluteSizeSpan; zero or a negative value adds no size span.
     */
    private int fontSize;
    private int underlineColor;
    /**
     * underline and strikethrough act as flags: any non-zero value adds the span, so 2 works the
     * same as 1.
     */
    private int underline;
    private int strikethrough;

    private boolean bold;
    private boolean italic;

    // start<手势交互>
    private OnLinkTapListener linkTapListener;
    /**
     * All four listeners are null after build and are read when createSpans wires the delegates,
     * so a listener set before the first span build is wired directly.
     */
    private OnLongPressListener longPressListener;
    private OnTapListener tapListener;
    private OnLongTapListener longTapListener;
    // end<手势交互>

    private Integer shadowColor;
    /**
     * A shadow span needs a non-zero radius and a non-null shadowColor; dx and dy default to 0.
     */
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;

    private Integer backgroundColor;
    /**
     * The path and the AssetManager must both be set, and the device must be on API 28 or later,
     * before a typeface span is added.
     */
    private String typefaceAssetPath;
    private AssetManager assetManager;

    // start<数据>
    private String linkUrl;
    /**
     * linkUrl goes to the link tap listener and longPressData to the long press listener when
     * their spans fire.
     */
    private String longPressData;
    // end<数据>

    private List<Object> spans;


    /**
     * Only Builder2.build creates nodes.
     */
    private StyledTextNode() {
    }

    /**
     * Builds a new list on each call. Example: fontSize 14, a text color and bold give a 14dp size
     * span, a color span and a bold StyleSpan, then the four gesture spans, for seven entries;
     * bold and italic together give two separate StyleSpans.
     */
    private List<Object> createSpans() {
        LinkedList<Object> result = new LinkedList<>();
        if (fontSize > 0) {
            result.add(new AbsoluteSizeSpan(fontSize, true));
        }
        if (textColor != null) {
            result.add(new ForegroundColorSpan(textColor));
        }
        if (underline != 0) {
            result.add(new CloneableUnderlineSpan(underlineColor));
        }
        if (strikethrough != 0) {
            result.add(new StrikethroughSpan());
        }
        if (bold) {
            result.add(new StyleSpan(android.graphics.Typeface.BOLD));
        }
        if (italic) {
            result.add(new StyleSpan(android.graphics.Typeface.ITALIC));
        }
        if (backgroundColor != null) {
            result.add(new BackgroundColorSpan(backgroundColor));
        }

        // The gesture spans are added even when no listener is set, so a later setter always has a
        // span to rewire.
        linkClickSpan = new CloneableNoStyleClickSpan();
        linkLongClickSpan = new CloneableLongClickSpan();
        tapClickSpan = new CloneableNoStyleClickSpan();
        longTapClickSpan = new CloneableLongClickSpan();
        result.add(linkClickSpan);
        result.add(linkLongClickSpan);
        result.add(tapClickSpan);
        result.add(longTapClickSpan);

        // A listener present at this point is called directly by the delegate; a listener set
        // later goes through the setters, whose delegates check for null again.
        if (linkTapListener != null) {
            linkClickSpan.setClickDelegate(new ClickSpanDelegate() {
                @Override
                public void onClick(@NonNull View view) {
                    linkTapListener.onLinkTap(linkUrl);
                }
            });
        }
        if (longPressListener != null) {
            linkLongClickSpan.setLongClickSpanDelegate(new LongClickSpanDelegate() {
                @Override
                public boolean onLongClick(@NonNull View view) {
                    return longPressListener.onLongPress(longPressData);
                }
            });
        }
        if (tapListener != null) {
            tapClickSpan.setClickDelegate(new ClickSpanDelegate() {
                @Override
                public void onClick(@NonNull View view) {
                    tapListener.onTap();
                }
            });
        }
        if (longTapListener != null) {
            longTapClickSpan.setLongClickSpanDelegate(new LongClickSpanDelegate() {
                @Override
                public boolean onLongClick(@NonNull View view) {
                    // The long tap delegate reports true even though the listener itself returns
                    // nothing.
                    longTapListener.onLongTap();
                    return true;
                }
            });
        }

        if (shadowRadius != 0 && shadowColor != null) {
            result.add(new CloneableShadowSpan(shadowRadius, shadowDx, shadowDy, shadowColor));
        }
        // TypefaceSpan with a Typeface argument exists from API 28, so older devices get no
        // typeface span. The typeface is loaded from the asset and handed to TypefaceCache
        // together with its path.
        if (typefaceAssetPath != null && assetManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            result.add(new TypefaceSpan(
                    TypefaceCache.getInstance().getOrCache(
                            typefaceAssetPath,
                            Typeface.createFromAsset(assetManager, typefaceAssetPath)
                    )
            ));
        }

        return result;
    }

    @Nullable
    public Integer getTextColor() {
        return textColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    /**
     * When no list exists yet, this builds the full span list, which picks up the new listener.
     * Otherwise only the delegate of the cached link span is replaced, and lists handed out before
     * a rebuild keep their older spans.
     */
    public void setOnLinkTapListener(OnLinkTapListener listener) {
        linkTapListener = listener;
        if (spans == null) {
            spans = createSpans();
        } else {
            linkClickSpan.setClickDelegate(new ClickSpanDelegate() {
                @Override
                public void onClick(@NonNull View view) {
                    if (linkTapListener != null) {
                        linkTapListener.onLinkTap(linkUrl);
                    }
                }
            });
        }
    }

    public void setOnLongPressListener(OnLongPressListener listener) {
        longPressListener = listener;
        if (spans == null) {
            spans = createSpans();
        } else {
            // A null listener makes this delegate return false; otherwise it returns what the
            // listener gives for longPressData.
            linkLongClickSpan.setLongClickSpanDelegate(new LongClickSpanDelegate() {
                @Override
                public boolean onLongClick(@NonNull View view) {
                    return longPressListener != null && longPressListener.onLongPress(longPressData);
                }
            });
        }
    }

    public void setOnLongTapListener(OnLongTapListener listener) {
        longTapListener = listener;
        // With no spans yet, building them wires in the new listener. Otherwise this writes to
        // the span from the last createSpans call.
        if (spans == null) {
            spans = createSpans();
        } else {
            longTapClickSpan.setLongClickSpanDelegate(new LongClickSpanDelegate() {
                @Override
                public boolean onLongClick(@NonNull View view) {
                    // The delegate still returns true after the listener has been cleared.
                    if (longTapListener != null) {
                        longTapListener.onLongTap();
                    }
                    return true;
                }
            });
        }
    }

    public void setOnTapListener(OnTapListener listener) {
        tapListener = listener;
        // This follows the same rule as the long tap setter, but for the tap span.
        if (spans == null) {
            spans = createSpans();
        } else {
            tapClickSpan.setClickDelegate(new ClickSpanDelegate() {
                @Override
                public void onClick(@NonNull View view) {
                    if (tapListener != null) {
                        tapListener.onTap();
                    }
                }
            });
        }
    }

    @Override
    @NonNull
    public String getText() {
        return text;
    }

    /**
     * Passing true after a setter keeps the rewired gesture spans; passing false replaces them
     * with new ones wired from the current listeners.
     */
    @Override
    @NonNull
    public List<Object> toSpans(boolean reuseSpans) {
        // Spans are rebuilt unless reuse is requested and a cached list exists
        if (!reuseSpans || spans == null) {
            spans = createSpans();
        }
        return spans;
    }

    /**
     * This always rebuilds and overwrites the cache, so a later toSpans(true) returns this same
     * list.
     */
    @Override
    @NonNull
    public List<Object> toSpans() {
        return spans = createSpans();
    }

    /**
     * Collects style values. build can be called more than once, and each call gives a separate
     * node with the same values and no listeners.
     */
    public static class Builder2 {
        private String text;
        private Integer textColor;
        private int fontSize;
        private int underlineColor;
        private int underline;
        private int strikethrough;

        private boolean bold;
        private boolean italic;

        private Integer backgroundColor;
        private String typefaceAssetPath;
        private AssetManager assetManager;

        // start<数据>
        private String linkUrl;
        private String longPressData;
        // end<数据>

        private Integer shadowColor;
        private float shadowRadius;
        private float shadowDx;
        private float shadowDy;

        /**
         * Underline and strikethrough start at 0, so neither span is added unless their setters
         * pass a non-zero value.
         */
        public Builder2(String text) {
            this.text = text;
            underline = 0;
            strikethrough = 0;
        }

        @NonNull
        public StyledTextNode build() {
            // Listeners stay null and no spans exist yet; both are set up on the node after build.
            StyledTextNode result = new StyledTextNode();
            result.text = text;
            result.fontSize = fontSize;
            result.textColor = textColor;
            result.bold = bold;
            result.italic = italic;
            result.typefaceAssetPath = typefaceAssetPath;
            result.assetManager = assetManager;
            result.backgroundColor = backgroundColor;
            result.underlineColor = underlineColor;
            result.underline = underline;
            result.strikethrough = strikethrough;
            result.linkUrl = linkUrl;
            result.longPressData = longPressData;
            result.linkTapListener = null;
            result.longPressListener = null;
            result.tapListener = null;
            result.longTapListener = null;

            result.shadowColor = shadowColor;
            result.shadowDx = shadowDx;
            result.shadowDy = shadowDy;
            result.shadowRadius = shadowRadius;

            return result;
        }

        /**
         * Boxing the int makes backgroundColor non-null, so a background span is added for any
         * value passed, 0 included.
         */
        public Builder2 setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Both arguments are stored as given; a null in either one leaves the typeface span out.
         */
        public Builder2 setTypefaceAsset(AssetManager assetManager, String fontUri) {
            this.typefaceAssetPath = fontUri;
            this.assetManager = assetManager;
            return this;
        }

        public Builder2 setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public Builder2 setItalic(boolean italic) {
            this.italic = italic;
            return this;
        }

        /**
         * This URL is passed to the link tap listener when the link span is clicked.
         */
        public Builder2 setLinkUrl(@NonNull String linkUrl) {
            this.linkUrl = linkUrl;
            return this;
        }

        /**
         * This value is passed to the long press listener as its argument.
         */
        public Builder2 setLongPressData(String longPressData) {
            this.longPressData = longPressData;
            return this;
        }

        /**
         * If this is never called, the color stays null and no shadow span is added.
         */
        public Builder2 setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder2 setShadowDx(float shadowDx) {
            this.shadowDx = shadowDx;
            return this;
        }

        public Builder2 setShadowDy(float shadowDy) {
            this.shadowDy = shadowDy;
            return this;
        }

        /**
         * A radius of 0 turns the shadow off even when a color is set.
         */
        public Builder2 setShadowRadius(float shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        /**
         * Any non-zero value turns strikethrough on.
         */
        public Builder2 setStrikethrough(int strikethrough) {
            this.strikethrough = strikethrough;
            return this;
        }

        /**
         * Calling this makes textColor non-null, so a foreground color span is added for any value
         * passed.
         */
        public Builder2 setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * The value is in dp; only a positive value adds a size span.
         */
        public Builder2 setFontSize(int fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        /**
         * Used only when underline is non-zero.
         */
        public Builder2 setUnderlineColor(int underlineColor) {
            this.underlineColor = underlineColor;
            return this;
        }

        /**
         * Any non-zero value adds an underline span with underlineColor, which defaults to 0.
         */
        public Builder2 setUnderline(int underline) {
            this.underline = underline;
            return this;
        }

        // The value is ignored
        public Builder2 setUnusedStyle(int value) {
            return this;
        }

        // The value is ignored
        public Builder2 setUnusedFlags(int value) {
            return this;
        }

        // The value is ignored
        public Builder2 setUnusedMode(int value) {
            return this;
        }

        // The value is ignored
        public Builder2 setUnusedValue(int value) {
            return this;
        }
    }
}
