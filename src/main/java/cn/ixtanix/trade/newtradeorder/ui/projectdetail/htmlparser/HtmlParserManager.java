package cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses the rich-text (HTML) description of a project into a list of items in reading order:
 * text blocks (type 1, styled text with clickable links) and pictures (type 2, content = picture
 * URL, with the width and height that the img tag gives). Links report to the span listener with
 * type 0 and the URL.
 */
public class HtmlParserManager {

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;

    private static final Pattern IMG_TAG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTR = Pattern.compile("([a-zA-Z-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

    private final int maxWidth;
    private final float lineSpacing;
    private final int textSize;
    private final int indent;
    private final int padding;
    private final int textColor;

    private HtmlParserManager(int maxWidth, float lineSpacing, int textSize, int indent, int padding, int textColor) {
        this.maxWidth = maxWidth;
        this.lineSpacing = lineSpacing;
        this.textSize = textSize;
        this.indent = indent;
        this.padding = padding;
        this.textColor = textColor;
    }

    /**
     * A parser for one page: the widest picture (px), the line spacing multiplier, the text size
     * (sp), the indent and padding (dp) and the text colour.
     */
    public static HtmlParserManager create(int maxWidth, float lineSpacing, int textSize, int indent, int padding, int textColor) {
        return new HtmlParserManager(maxWidth, lineSpacing, textSize, indent, padding, textColor);
    }

    /** A tap on a link: type 0 and the link URL. */
    public interface OnSpanClickListener {
        void onSpanClick(int type, String source);
    }

    /** The items of the parsed HTML, in reading order. */
    public interface OnParseFinishedListener {
        void onParseFinished(List<ConvertedItem> items);
    }

    /**
     * One item of the parsed HTML: text (type 1) or a picture (type 2, whose content is its URL;
     * url is the link the picture leads to, if any).
     */
    public static class HtmlItem {

        public int type;
        public CharSequence content;
        public String url;
        public int width;
        public int height;
        /** Position of a picture among all pictures of the HTML (-1 for text). */
        public int index = -1;
        public int imgIndex = -1;
        public List<String> imgList;
        private int textHeight;
        private int measuredHeight;

        public int getType() {
            return type;
        }

        public CharSequence getContent() {
            return content;
        }

        public CharSequence getText() {
            return content;
        }

        public CharSequence getSpanned() {
            return content;
        }

        /** The content to show in a text view. */
        public CharSequence buildSpanned() {
            return content;
        }

        public String getHref() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getImageIndex() {
            return imgIndex;
        }

        public int getTextHeight() {
            return textHeight;
        }

        public void setTextHeight(int textHeight) {
            this.textHeight = textHeight;
        }

        public int getMeasuredHeight() {
            return measuredHeight;
        }

        public void setMeasuredHeight(int measuredHeight) {
            this.measuredHeight = measuredHeight;
        }
    }

    /** An item as the parser hands it out, numbered within the items of its type. */
    public static class ConvertedItem extends HtmlItem {

        public int typeIndex = -1;
        public ArrayList<ConvertedItem> typeItems;
    }

    /**
     * Parses the HTML and hands the items to the listener before returning.
     */
    public void parse(Context context, String html, final OnSpanClickListener spanClickListener, OnParseFinishedListener listener) {
        List<ImgAttrs> imgAttrs = readImgTags(html);
        Spanned spanned = Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable d = new ColorDrawable(Color.TRANSPARENT);
                d.setBounds(0, 0, 1, 1);
                return d;
            }
        }, null);
        SpannableStringBuilder all = new SpannableStringBuilder(spanned);
        for (final URLSpan link : all.getSpans(0, all.length(), URLSpan.class)) {
            int start = all.getSpanStart(link);
            int end = all.getSpanEnd(link);
            int flags = all.getSpanFlags(link);
            all.removeSpan(link);
            all.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (spanClickListener != null) {
                        spanClickListener.onSpanClick(0, link.getURL());
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            }, start, end, flags);
        }

        ImageSpan[] images = all.getSpans(0, all.length(), ImageSpan.class);
        java.util.Arrays.sort(images, (a, b) -> all.getSpanStart(a) - all.getSpanStart(b));
        List<ConvertedItem> items = new ArrayList<>();
        List<String> imgUrls = new ArrayList<>();
        for (ImageSpan image : images) {
            imgUrls.add(image.getSource());
        }
        int textStart = 0;
        int imgCount = 0;
        for (ImageSpan image : images) {
            int start = all.getSpanStart(image);
            int end = all.getSpanEnd(image);
            addText(items, all, textStart, start);
            ConvertedItem img = new ConvertedItem();
            img.type = TYPE_IMAGE;
            img.content = image.getSource();
            if (imgCount < imgAttrs.size()) {
                ImgAttrs attrs = imgAttrs.get(imgCount);
                img.width = attrs.width;
                img.height = attrs.height;
            }
            for (URLSpan link : spanned.getSpans(start, end, URLSpan.class)) {
                img.url = link.getURL();
            }
            img.index = imgCount;
            img.imgIndex = imgCount;
            img.imgList = imgUrls;
            imgCount++;
            items.add(img);
            textStart = end;
        }
        addText(items, all, textStart, all.length());
        if (listener != null) {
            listener.onParseFinished(items);
        }
    }

    private static void addText(List<ConvertedItem> items, SpannableStringBuilder all, int start, int end) {
        if (end <= start) {
            return;
        }
        CharSequence text = all.subSequence(start, end);
        if (TextUtils.isEmpty(text.toString().trim())) {
            return;
        }
        ConvertedItem item = new ConvertedItem();
        item.type = TYPE_TEXT;
        item.content = trimNewLines(text);
        items.add(item);
    }

    /** Drops the line breaks that Html leaves around a block. */
    private static CharSequence trimNewLines(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && text.charAt(start) == '\n') {
            start++;
        }
        while (end > start && text.charAt(end - 1) == '\n') {
            end--;
        }
        return text.subSequence(start, end);
    }

    private static final class ImgAttrs {
        int width;
        int height;
    }

    /** The width and height attributes of each img tag, in order (0 when absent). */
    private static List<ImgAttrs> readImgTags(String html) {
        List<ImgAttrs> list = new ArrayList<>();
        if (html == null) {
            return list;
        }
        Matcher tag = IMG_TAG.matcher(html);
        while (tag.find()) {
            ImgAttrs attrs = new ImgAttrs();
            Matcher attr = ATTR.matcher(tag.group());
            while (attr.find()) {
                String name = attr.group(1).toLowerCase();
                String value = attr.group(3) != null ? attr.group(3) : attr.group(4) != null ? attr.group(4) : attr.group(5);
                if ("width".equals(name)) {
                    attrs.width = parseSize(value);
                } else if ("height".equals(name)) {
                    attrs.height = parseSize(value);
                }
            }
            list.add(attrs);
        }
        return list;
    }

    private static int parseSize(String value) {
        if (value == null) {
            return 0;
        }
        String digits = value.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
