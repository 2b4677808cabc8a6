/*
 * Renders a label whose text may hold a small HTML-like markup of font, a and img tags, with
 * images shown inline. Text from the "text" attribute is parsed into a tree of HtmlLite.E nodes,
 * and the image URLs in the tree are loaded. Once every load has reported success or failure,
 * buildSpan turns the tree into a spannable with ImageSpans. _setTextView posts the result to the
 * view, measures it against the width captured in setRect and reports the size in dp through a
 * "dataReady" callback. It can then replay the text with a typing animation configured by the
 * "value" attribute. setSpanText and the loader callbacks share loadBatch, so only images for the
 * latest text are applied.
 */
package com.alipay.android.msp.ui.birdnest.plugin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.AbsFBPlugin;
import com.alipay.android.app.template.FBPluginCtx;
import com.alipay.android.app.template.HtmlLite;
import com.alipay.android.msp.core.callback.ImageLoadCallback;
import com.alipay.android.msp.utils.LogUtil;
import com.alipay.android.msp.utils.UIUtil;
import com.alipay.android.msp.utils.ui.ImageLoader;
import com.braletro.FBTools;
import com.braletro.FBView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.StringUtils2;

public class MQPImgLabel extends AbsFBPlugin {

    private static final String TAG = "MQPImgLabel";
    private TextView mTextView;
    private Context mContext;
    private FBPluginCtx mFBPluginCtx;
    /**
     * Size in dp, default 18. buildSpan also uses it to size inline images, so images follow the
     * font-size that is set when the span is built.
     */
    private float fontSize = 18;
    /**
     * Holds the first positive width given to setRect. While it is 0, _setTextView skips measuring
     * and the dataReady callback.
     */
    private float maxWidth = 0;
    /**
     * Maps each URL of the current batch to its drawable. A null value means the load is pending
     * or failed. The map's size is the number of loads to wait for.
     */
    private Map<String, Drawable> imgUrlToDrawable = new HashMap<>();
    /**
     * Holds the URLs whose load finished, whether it succeeded or failed. When its size equals the
     * map's size, the batch is complete.
     */
    private List<String> finishLoadImageUrls = new ArrayList<>();
    /**
     * Incremented for each new text, so image callbacks from an earlier batch are ignored.
     */
    private int loadBatch = 0;

    // 动画相关属性
    private ValueAnimator textAnimator;
    private CharSequence fullText;             // 存储完整文本内容
    private int enableTextAnimation = -1;          // 是否启用动画, -1, 不设置， 0， 非动画模式，1，可动画
    private int textAnimationInterval = -1;          // 动画播放速度（毫秒/字符） 不传或者非法值为不启用动画

    /**
     * The value of enableTyping that turns the typing animation on.
     */
    private static final int ENABLE_TEXT_ANIMATION = 1;
    public MQPImgLabel(Context context, FBPluginCtx fbPluginCtx, int id) {
        this.mContext = context.getApplicationContext();
        this.mFBPluginCtx = fbPluginCtx;
    }

    @Override
    public View createView(Context context) {
        mTextView = new TextView(context);
        return mTextView;
    }

    @Override
    public boolean updateCSS(String key, String value) {
        // applyLineHeightV2 reads the paint's current font metrics. Line height therefore depends
        // on whether font-size was applied before it.
        switch (key) {
            case "font-size":
                fontSize = parseFontSize(value);
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
                break;
            case "line-height-v2":
                float lineHeight = parseFontSize(value);
                applyLineHeightV2(mContext, mTextView, lineHeight);
                break;
            case "color":
                mTextView.setTextColor(FBTools.parseColor(value, null, 0, false));
                break;
            default:
                break;
        }
        return true;
    }

    // 解析字体大小
    protected float parseFontSize(String text) {
        // Cuts the text at the first "px", or at "rem" if there is no "px", and parses what is
        // left. So "14px" gives 14 and "1.5rem" gives 1.5, with no rem conversion. Unparsable
        // input gives 18.
        float textSize = 18;
        int start = text.indexOf(text.contains("px") ? "px" : "rem");
        String textSizeStr = text;
        if (start != -1) {
            textSizeStr = text.substring(0, start);
        }

        try {
            textSize = Float.parseFloat(textSizeStr);
        } catch (NumberFormatException e) {
        }

        return textSize;
    }


    @Override
    public boolean updateAttr(String key, String value) {
        switch (key) {
            // The animation flags are read only when the runnable posted by _setTextView runs, so
            // "value" must arrive before that runnable to affect this text.
            case "text":
                setSpanText(value);
                break;
            case "value":
                try {
                    if (!TextUtils.isEmpty(value)) {
                        JSONObject json = JSON.parseObject(value);
                        // getIntValue yields 0 for a missing key, so a missing enableTyping
                        // disables typing. A missing or non-positive typingSpeed also leaves it
                        // off, because _setTextView requires an interval above 0.
                        enableTextAnimation = json.getIntValue("enableTyping");
                        if (enableTextAnimation == ENABLE_TEXT_ANIMATION) {
                            textAnimationInterval = json.getIntValue("typingSpeed");
                        } else {
                            textAnimationInterval = -1;
                        }

                    } else {
                        LogUtil.e(TAG, "updateAttr", "value is empty!");
                    }

                } catch (Throwable t) {
                    LogUtil.e(TAG, "updateAttr", "updateAttr value faied!" + t.getMessage());
                }

                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean setRect(float x, float y, float w, float h) {
        // Only the first positive width is kept; later rects never change it.
        if (maxWidth <= 0 && w > 0) {
            maxWidth = w;
        }
        return super.setRect(x, y, w, h);
    }

    protected void applyLineHeightV2(Context context, TextView mTextView, float lineHeight) {
        Paint.FontMetricsInt fontMetricsInt = mTextView.getPaint().getFontMetricsInt();
        // The natural line height in px is descent minus ascent.
        int textHeight = (fontMetricsInt.descent - fontMetricsInt.ascent);
        // 调整位置
        int lineHeightPx = (int) (FBTools.getDp(context) * lineHeight);
        // adjust lines
        if (lineHeightPx > textHeight) {
            // Example: density 3 and line-height 20 give 60 px. With a text height of 50 px, 10 px
            // is added both as line spacing and as top padding. When the target is not above the
            // text height, nothing is changed, so earlier spacing and padding remain.
            int lineSpacing = lineHeightPx - textHeight;
            mTextView.setLineSpacing(lineSpacing, 1);
            mTextView.setPadding(0, lineSpacing, 0, 0);
        }
    }

    /**
     * 设置Span文本内容
     *
     * @param text
     */
    private void setSpanText(String text) {

        // Cancelling first keeps an animation of the previous text from writing over the new one.
        // Bumping loadBatch makes image callbacks from earlier texts return without effect.
        stopTextAnimation();
        loadBatch++;
        // Text with no "<" is shown as it is, without parsing.
        if (!text.contains("<")) {
            _setTextView(text);
            return;
        }

        // The root has a null tag, so parse walks every top-level sibling instead of stopping
        // after the first tag.
        HtmlLite.E e = new HtmlLite.E();
        parse(text, e);
        Set<String> imgUrls = getImageUrls(e);
        if (imgUrls.isEmpty()) {
            // Without images the span is built right away from the parsed text.
            _setTextView(buildSpan(e, new SpannableStringBuilder()));
        } else {
            // The span is built only after the last callback, so buildSpan finds each loaded
            // drawable. URLs that failed stay null and produce no image.
            loadImages(imgUrls, () -> {
                SpannableStringBuilder builder = buildSpan(e, new SpannableStringBuilder());
                _setTextView(builder);
            });
        }

    }

    /**
     * 播放动画
     * @param text
     */
    private void startTextAnimation(CharSequence text) {
        // The animator runs linearly from 0 to the length (a null interpolator means linear). Each
        // update shows that many characters, and subSequence keeps any spans in the prefix.
        // Example: 20 characters at 50 ms each last 1000 ms.
        stopTextAnimation();

        if (TextUtils.isEmpty(text)) {
            mTextView.setText("");
            return;
        }

        fullText = text;

        final int textLength = text.length();
        mTextView.setText("");

        textAnimator = ValueAnimator.ofInt(0, textLength);
        // The long cast keeps length times interval from overflowing int.
        textAnimator.setDuration(textLength * (long)textAnimationInterval);
        textAnimator.setInterpolator(null);

        // The animator holds only a weak reference, so it does not keep the view alive.
        final WeakReference<TextView> textViewRef = new WeakReference<>(mTextView);
        textAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int length = (Integer) animation.getAnimatedValue();
                TextView textView = textViewRef.get();
                if (textView != null && length <= textLength) {
                    textView.setText(fullText.subSequence(0, length));
                }
            }
        });

        textAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // ValueAnimator.cancel also calls onAnimationEnd. An animation cut short by
                // stopTextAnimation therefore still shows its full text and reports animationEnd.
                TextView textView = textViewRef.get();
                if (textView != null) {
                    textView.setText(fullText);
                    textAnimator = null;

                    FBView hostView = getHostFbView();
                    // The native callback is sent only while the host FBView exists and is not
                    // destroyed.
                    if (hostView != null && !hostView.isDestroyed()) {
                        FBView.nativePlatformInvokeCallback(getNode(), "animationEnd", "");
                    } else {
                        LogUtil.record(4, "onAnimationEnd", "hostView is destroyed!");
                    }
                }
            }
        });

        textAnimator.start();
    }

    /**
     * 停止动画
     */
    private void stopTextAnimation() {
        if (textAnimator != null) {
            textAnimator.cancel();
            textAnimator = null;
        }
    }

    /**
     * Posting runs the update on the view's message queue. The text is measured with at most
     * maxWidth wide and an unbounded height. Pixels are then converted to dp, rounding up except
     * for near-exact values. Example at density 3: 100 px gives (100 + 2.99) / 3 = 34.33, which
     * truncates to 34; 99 px gives 33.99, which truncates to 33.
     */
    private void _setTextView(final CharSequence builder) {
        mTextView.post(new Runnable() {
            @Override
            public void run() {
                mTextView.setText(builder);
                if (maxWidth > 0) {
                    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) maxWidth, View.MeasureSpec.AT_MOST);
                    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

                    // TextView measure
                    mTextView.measure(widthMeasureSpec, heightMeasureSpec);

                    // measure text size
                    int measuredHeight = mTextView.getMeasuredHeight();
                    int measuredWidth = mTextView.getMeasuredWidth();
                    float density = UIUtil.getDp(mContext);

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("height", (int)((measuredHeight + density - 0.01) / density));
                    jsonObject.put("width", (int)((measuredWidth + density - 0.01) / density));

                    FBView.nativePlatformInvokeCallback(getNode(), "dataReady", jsonObject.toJSONString());
                }

                // Typing starts only after the full text was set and measured, so dataReady
                // reports the final size before the view is cleared for typing.
                if (enableTextAnimation == ENABLE_TEXT_ANIMATION && textAnimationInterval > 0 && !TextUtils.isEmpty(builder)) {
                    startTextAnimation(builder);
                }
            }
        });
    }

    /**
     * Each URL is entered as null before its load is requested, so the map's size is the expected
     * count. One ImageView is shared by every load of the batch. The captured batch number lets
     * stale callbacks be told apart.
     */
    private void loadImages(Set<String> imgUrls, Runnable run) {
        imgUrlToDrawable.clear();
        finishLoadImageUrls.clear();

        ImageView mImageView = new ImageView(mContext);
        final int batch = loadBatch;
        for (String url : imgUrls) {
            imgUrlToDrawable.put(url, null);
            ImageLoader.loadImage(mImageView, url, false, null, mContext, new ImageLoadCallback() {
                @Override
                public void onLoadFailure(int moduleId, int errorCode, Object errorInfo) {
                    // This callback belongs to an earlier text, so it must not touch the current
                    // maps.
                    if (batch != loadBatch) {
                        return;
                    }
                    finishLoadImageUrls.add(url);
                    checkFinishLoadImageUrls(run);
                }

                @Override
                public void onLoadSuccess(int moduleId, int status, Object imageObj) {
                    if (batch != loadBatch) {
                        return;
                    }
                    imgUrlToDrawable.put(url, (Drawable) imageObj);
                    finishLoadImageUrls.add(url);
                    checkFinishLoadImageUrls(run);
                }
            });
        }
    }

    private void checkFinishLoadImageUrls(Runnable run) {
        // imgUrls is a Set, so each URL is expected once. The batch is complete when the finished
        // count reaches the number of distinct URLs.
        if (finishLoadImageUrls.size() == imgUrlToDrawable.size()) {
            if (run != null) {
                run.run();
            }
        }
    }

    /**
     * Walks the tree depth-first and emits only leaves. A text leaf appends its text. An img leaf
     * appends a single space that carries an ImageSpan sized fontSize × scale dp. Example: font
     * 18, scale 1.5 and density 2 give 54 px by 54 px. An img whose drawable is missing adds
     * nothing, and a node's own text is ignored once it has children.
     */
    private SpannableStringBuilder buildSpan(HtmlLite.E e, SpannableStringBuilder builder) {
        if (e.children == null) {
            if ("img".equals(e.tag)) {
                if (e.props != null) {
                    Drawable drawable = null;
                    float xscale = 1;
                    float yscale = 1;
                    for (String key : e.props.keySet()) {
                        String value = e.props.get(key);
                        if ("src".equals(key)) {
                            drawable = imgUrlToDrawable.get(value);
                        } else if ("xscale".equals(key)) {
                            xscale = Float.parseFloat(value);
                        } else if ("yscale".equals(key)) {
                            yscale = Float.parseFloat(value);
                        } else if ("scale".equals(key)) {
                            // "scale" sets both axes to the same factor.
                            xscale = Float.parseFloat(value);
                            yscale = xscale;
                        }
                    }
                    if (drawable != null) {
                        drawable.setBounds(0, 0, (int) (fontSize * xscale * UIUtil.getDp(mContext)), (int) (fontSize * yscale * UIUtil.getDp(mContext)));
                        // ImageSpan ALIGN_CENTER exists from Android Q; older versions align
                        // images to the baseline.
                        ImageSpan imageSpan = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                ? new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER)
                                : new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                        // The space is the placeholder character that the image span replaces.
                        builder.append(" ");
                        builder.setSpan(imageSpan, builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(e.text)) {
                    builder.append(e.text);
                }
            }
        } else {
            for (int i = 0; i < e.children.size(); i++) {
                HtmlLite.E child = e.children.get(i);
                buildSpan(child, builder);
            }
        }
        return builder;
    }

    /**
     * Collects the distinct src values of img leaves, the same nodes buildSpan draws. An img that
     * has children is not counted.
     */
    private static Set<String> getImageUrls(HtmlLite.E e) {
        if (e.children == null && "img".equals(e.tag)) {
            if (e.props != null && e.props.get("src") != null) {
                return Collections.singleton(e.props.get("src"));
            } else {
                return Collections.emptySet();
            }
        } else if (e.children != null) {
            Set<String> imgUrls = new HashSet<>();
            for (int i = 0; i < e.children.size(); i++) {
                Set<String> urls = getImageUrls(e.children.get(i));
                if (urls != null) {
                    imgUrls.addAll(urls);
                }
            }
            return imgUrls;
        } else {
            return Collections.emptySet();
        }
    }

    /**
     * Captures a key made of word characters, '|' or '-', then '=', an optional quote, and a value
     * that runs until a quote or whitespace. A value containing spaces keeps only its first word.
     */
    private static final Pattern pattern = Pattern.compile("\\s*([\\w|-]+)\\s*=\\s*[\"|']?([^\"'\\s]+)[\"|']?");

    /**
     * Consumes the text piece by piece. Text before a "<" becomes a "text" node. A tag is matched
     * to the first "</tag>" after it, so a tag of the same name nested inside is not supported.
     * Every tag, img included, needs a closing tag; otherwise parsing stops and the rest is
     * dropped. Content of a font becomes its text, an a recurses when its content holds "<", and
     * other tags keep no text.
     */
    private static void parse(String text, HtmlLite.E parent) {

        // handle other tag
        while (true) {
            // check tag valid
            if (text.startsWith("<")) {
                int start = text.indexOf(" ");
                int close = text.indexOf(">");
                // attributes start after the first space, or at the beginning when there is none
                int attrsStart = 0;
                String tag;
                // The name ends at the first space if it comes before ">". Example: "<img
                // src='a'></img>" gives tag "img" with attributes read from index 4.
                if (start != -1 && (close == -1 || start < close)) {
                    tag = text.substring(1, start);
                    attrsStart = start;
                } else {
                    // With no space, such as "<font>x</font>", attributes are read from "<font",
                    // which has no "=" and so yields no attributes.
                    tag = text.substring(1, text.indexOf(">"));
                }
                int end = text.indexOf(">", attrsStart);
                if (end == -1) {
                    return;
                }

                String attrsText = text.substring(attrsStart, end).trim();
                Matcher matcher = pattern.matcher(attrsText);

                Map<String, String> attrs = null;
                while (matcher.find()) {
                    String key = matcher.group(1);
                    String value = matcher.group(2);
                    if (attrs == null) {
                        attrs = new HashMap<>();
                    }
                    attrs.put(key, value);
                }
                String endTag = StringUtils2.concat3("</", tag, ">");
                int end1 = text.indexOf(endTag);
                if (end1 == -1) {
                    return;
                }
                HtmlLite.E next = new HtmlLite.E();
                next.tag = tag;
                next.props = attrs;
                String next1Text = text.substring(end + 1, end1);
                if ("font".equals(tag)) {
                    next.text = next1Text;
                } else if ("a".equals(tag)) {
                    int start2 = next1Text.indexOf("<");
                    if (start2 == -1) {
                        next.text = next1Text;
                    } else {
                        parse(next1Text, next);
                    }
                }
                if (parent.children == null) {
                    parent.children = new ArrayList<>();
                }
                parent.children.add(next);

                // Inside a recursive call for an a element, parsing stops after the first tagged
                // child, so later content in that element is not added.
                if (parent.tag != null) {
                    return;
                }

                // The close tag ends the text, so nothing is left to parse.
                if (end1 + endTag.length() > text.length() - 1) {
                    return;
                }

                text = text.substring(end1 + endTag.length(), text.length());
                continue;
            }

            // handle <
            int start1 = text.indexOf("<");
            if (parent.children == null) {
                parent.children = new ArrayList<>();
            }

            // With no "<" left, the remainder is the final text node and parsing ends.
            if (start1 == -1) {
                HtmlLite.E lastChild = new HtmlLite.E();
                lastChild.text = text;
                lastChild.tag = "text";
                parent.children.add(lastChild);
                break;
            } else {
                HtmlLite.E e = new HtmlLite.E();
                e.text = text.substring(0, start1);
                e.tag = "text";
                parent.children.add(e);
                text = text.substring(start1, text.length());
            }
        }
    }
}
