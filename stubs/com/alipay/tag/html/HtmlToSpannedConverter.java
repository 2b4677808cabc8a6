// Stand-in for the rich-text converter of the cashier's template library (no registry serves it): a
// small working converter. It lets the given SAX reader (TagSoup's parser, from HtmlParser) read the
// text and builds a Spanned from it: <br> breaks the line, <p> and <div> start a new line,
// <b>/<strong>, <i>/<em> and <u> set bold, italic and underline, <font color size> sets the colour
// and the size (size in dp, times the scale given). Images are left out: the app's callers give no
// image getter.
package com.alipay.tag.html;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

public class HtmlToSpannedConverter extends DefaultHandler {
    private final float scale;
    private final String source;
    private final XMLReader reader;
    private final SpannableStringBuilder out = new SpannableStringBuilder();
    private final Deque<Object[]> open = new ArrayDeque<>();

    public HtmlToSpannedConverter(float scale, String source, Object imageGetter, Object tagHandler,
            XMLReader reader) {
        this.scale = scale;
        this.source = source;
        this.reader = reader;
    }

    /** Converts the source; text that does not parse is kept as far as it was read. */
    public Spanned a() {
        reader.setContentHandler(this);
        try {
            reader.parse(new InputSource(new StringReader(source == null ? "" : source)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String tag = (localName == null || localName.isEmpty() ? qName : localName).toLowerCase();
        Object span = null;
        switch (tag) {
            case "br":
                out.append('\n');
                return;
            case "p":
            case "div":
                newLine();
                break;
            case "b":
            case "strong":
                span = new StyleSpan(Typeface.BOLD);
                break;
            case "i":
            case "em":
                span = new StyleSpan(Typeface.ITALIC);
                break;
            case "u":
                span = new UnderlineSpan();
                break;
            case "font":
                span = fontSpans(attributes.getValue("", "color"), attributes.getValue("", "size"));
                break;
            case "img":
                return;
            default:
                break;
        }
        open.push(new Object[]{tag, out.length(), span});
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String tag = (localName == null || localName.isEmpty() ? qName : localName).toLowerCase();
        if (tag.equals("br") || tag.equals("img")) {
            return;
        }
        while (!open.isEmpty()) {
            Object[] entry = open.pop();
            if (entry[2] instanceof Object[]) {
                for (Object s : (Object[]) entry[2]) {
                    setSpan(s, (Integer) entry[1]);
                }
            } else {
                setSpan(entry[2], (Integer) entry[1]);
            }
            if (entry[0].equals(tag)) {
                break;
            }
        }
        if (tag.equals("p") || tag.equals("div")) {
            newLine();
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        out.append(new String(ch, start, length));
    }

    private Object[] fontSpans(String color, String size) {
        Object colorSpan = null;
        Object sizeSpan = null;
        if (color != null) {
            try {
                colorSpan = new ForegroundColorSpan(Color.parseColor(color.trim()));
            } catch (IllegalArgumentException ignored) {
                // an unknown colour leaves the text's colour as it is
            }
        }
        if (size != null) {
            try {
                sizeSpan = new AbsoluteSizeSpan(Math.round(Float.parseFloat(size.trim().replace("px", "")) * scale));
            } catch (NumberFormatException ignored) {
                // a size that is no number leaves the text's size as it is
            }
        }
        return new Object[]{colorSpan, sizeSpan};
    }

    private void setSpan(Object span, int start) {
        if (span != null && out.length() > start) {
            out.setSpan(span, start, out.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void newLine() {
        if (out.length() > 0 && out.charAt(out.length() - 1) != '\n') {
            out.append('\n');
        }
    }
}
