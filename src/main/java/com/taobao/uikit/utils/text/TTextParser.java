/*
 * Turns marker-wrapped smiley codes in a TextView's text into image spans. At construction each
 * drawable resource id gets a code: the part of its resource entry name after the last underscore,
 * wrapped in the left and right markers. A map from code to id is filled, and one regex
 * alternation of all codes is compiled from it. Each addSmileySpans overload copies the text into
 * a SpannableStringBuilder and covers every match with an ImageSpan, drawn at intrinsic size,
 * scaled, or at a fixed size. The markers are read only during construction, so the setters change
 * neither the map nor the pattern afterwards.
 */
package com.taobao.uikit.utils.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.pnf.dex2jar4;

import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TTextParser {

    public static final String TAG = "com.taobao.uikit.utils.text.MyTextParser";
    private String mLeftMarker = "[";
    private String mRightMarker = "]";
    private final Context mContext;
    private final Pattern mSmileyPattern;
    /**
     * Keys are marker-wrapped codes and values are resource ids; the map is filled once in the
     * constructor and read by every addSmileySpans call.
     */
    private HashMap<String, Integer> mSmileyToRes = null;

    public TTextParser(Context context, int[] iconRcIds) {
        this.mContext = context;
        // Order matters: buildSmileyPattern reads the map, so the map must exist first.
        this.buildSmileyToRes(iconRcIds);
        this.mSmileyPattern = this.buildSmileyPattern();
    }

    private String[] getSmileyText(int[] iconRcIds) {
    	
    	dex2jar4.b(dex2jar4.a() ? 1 : 0);
        String[] smileyTexts = new String[iconRcIds.length];
        StringBuilder buffer = new StringBuilder();
        int i = 0;
        for (int len = iconRcIds.length; i < len; ++i) {
            if (buffer.length() != 0) {
                buffer.delete(0, buffer.length());
            }

            String resourceName = mContext.getResources().getResourceEntryName(iconRcIds[i]);
            // Keeps the text after the last underscore. For example, entry name "face_smile" gives
            // "smile", then "[smile]" with the default markers. A name without an underscore is
            // kept whole, since lastIndexOf returns -1.
            buffer.append(resourceName.substring(resourceName.lastIndexOf('_')+1));
           
            // A null or empty marker is skipped rather than inserted.
            if(!TextUtils.isEmpty(mLeftMarker)){
            	buffer.insert(0, this.mLeftMarker);
            }
            
            if(!TextUtils.isEmpty(mRightMarker)){
            	buffer.append(this.mRightMarker);
            }

            smileyTexts[i] = buffer.toString();
        }

        return smileyTexts;
    }

    private void buildSmileyToRes(int[] iconRcIds) {
    	
    	dex2jar4.b(dex2jar4.a() ? 1 : 0);
        String[] smileyTexts = this.getSmileyText(iconRcIds);
        this.mSmileyToRes = new HashMap(smileyTexts.length);
        int i = 0;

        for (int len = smileyTexts.length; i < len; ++i) {
            // Two ids with the same code collide; the later id overwrites the earlier.
            this.mSmileyToRes.put(smileyTexts[i], iconRcIds[i]);
        }

    }

    private Pattern buildSmileyPattern() {
    	
    	dex2jar4.b(dex2jar4.a() ? 1 : 0);
        // The initial capacity is only a size guess; the builder grows as needed.
        StringBuilder patternString = new StringBuilder(this.mSmileyToRes.keySet().size() * 3);
        patternString.append('(');
        Iterator<String> iterator = this.mSmileyToRes.keySet().iterator();

        while (iterator.hasNext()) {
            String s = iterator.next();
            // Quoting makes the brackets literal, so codes "[a]" and "[b]" give the pattern
            // (\Q[a]\E|\Q[b]\E); alternatives follow HashMap iteration order.
            patternString.append(Pattern.quote(s));
            patternString.append('|');
        }
        // Swaps the trailing '|' for the closing parenthesis.
        patternString.replace(patternString.length() - 1, patternString.length(), ")");

        return Pattern.compile(patternString.toString());
    }

    public CharSequence addSmileySpans(TextView tv) {
        
    	dex2jar4.b(dex2jar4.a() ? 1 : 0);

        CharSequence text = tv.getText();

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = this.mSmileyPattern.matcher(text);

        while (matcher.find()) {
            // Every match equals a map key, because the pattern is built only from those keys, so
            // the lookup finds an id.
            int resId = this.mSmileyToRes.get(matcher.group()).intValue();
            builder.setSpan(new ImageSpan(this.mContext, resId), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The TextView itself is not changed; callers must set the returned text.
        return builder;
    }

    public CharSequence addSmileySpans(TextView tv, float scale) {
    	
    	dex2jar4.b(dex2jar4.a() ? 1 : 0);

        CharSequence text = tv.getText();

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = this.mSmileyPattern.matcher(text);

        while (matcher.find()) {
            int resId = this.mSmileyToRes.get(matcher.group()).intValue();
            Drawable d = mContext.getResources().getDrawable(resId);
            // Sizes are truncated toward zero, so a 25 px wide icon at scale 1.5 gives 37.
            int width = (int) (d.getIntrinsicWidth() * scale);
            int height = (int) (d.getIntrinsicHeight() * scale);
            d.setBounds(0, 0, width, height);
            builder.setSpan(new ImageSpan(d), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    
    public CharSequence addSmileySpans(TextView tv, int height, int width) {
    	
    	dex2jar4.b(dex2jar4.a() ? 1 : 0);

        CharSequence text = tv.getText();

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = this.mSmileyPattern.matcher(text);

        while (matcher.find()) {
            int resId = this.mSmileyToRes.get(matcher.group()).intValue();
            Drawable d = mContext.getResources().getDrawable(resId);
            // The parameters come in height-then-width order, while setBounds takes width then
            // height.
            d.setBounds(0, 0, width, height);
            builder.setSpan(new ImageSpan(d), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    public void setLeftMarker(String leftMarker) {
        this.mLeftMarker = leftMarker;
    }

    public void setRightMarker(String rightMarker) {
        this.mRightMarker = rightMarker;
    }
}
