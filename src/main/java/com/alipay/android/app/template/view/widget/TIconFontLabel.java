/*
 * Shows a TextView whose text is the element's text parsed as HTML, styled from the parsed
 * properties. createView makes the TextView. initElement then sets text, font size and three-state
 * colour, and fillElementView applies alignment, wrapping, decoration, overflow, weight, line
 * limits and line height after the superclass. extendParentProperty copies unset text styling from
 * the parent, and putJsConfig lets scripts read and write innerText and value.
 */
package com.alipay.android.app.template.view.widget;

import android.app.Activity;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.anim.AnimatorLayoutUtil;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.TemplateUnitSpec;
import com.alipay.android.app.template.util.UiUtil;

import java.lang.reflect.Method;

import unnamed.HtmlParser;

public class TIconFontLabel extends TElement {
    protected TextView textView;

    public TIconFontLabel(TemplateLayoutParams params, TemplateWindow window) {
        super(params, window);
    }

    @Override
    void initElement(Activity activity, boolean reuseImg) {
        super.initElement(activity, reuseImg);
        textView.setText(getText());
        // fontsize
        if (proparser.textSize == TemplateLayoutParams.DEFAULT_UNITSPEC) {// 未设置字体大小时默认为16
            int defaultFontSize = 16;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultFontSize * UiUtil.DP);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtil.convertPxToDp(proparser.textSize));
        }
        // color
        String[] textColors = proparser.textColors;
        // Resolves the three colours in place, so the parsed array holds the resolved values
        // afterwards.
        if (hasTextColors(textColors)) {
            textColors[0] = resolveValue(textColors[0]);
            textColors[1] = resolveValue(textColors[1]);
            textColors[2] = resolveValue(textColors[2]);
            textView.setTextColor(UiUtil.genTextSelector(textColors));
        }
    }

    public Spanned getText() {
        // Returns null when the text is empty.
        return !TextUtils.isEmpty(proparser.text) ? HtmlParser.fromHtml(UiUtil.DP, resolveValue(proparser.text)) : null;
    }

    @Override
    public void setValue(String value) {
        // Stores and shows the raw string without HTML parsing, unlike getText. A null value
        // changes nothing.
        if (value != null) {
            proparser.text = value;
            textView.setText(value);
        }
    }

    @Override
    public String getValue() {
        // Returns an empty string when no TextView exists, such as after destroy.
        return textView != null ? textView.getText().toString() : "";
    }

    @Override
    void createView(Activity context) {
        textView = new TextView(context);
        proparser.view = textView;
    }

    @Override
    public void extendParentProperty(TemplateLayoutParams parent) {
        super.extendParentProperty(parent);
        // Each property is inherited only when this element leaves it unset.
        if (proparser.textDecoration == null) {
            if (parent.textDecoration != null) {
                proparser.textDecoration = parent.textDecoration;
            }
        }
        if (proparser.textOverflow == null) {
            if (parent.textOverflow != null) {
                proparser.textOverflow = parent.textOverflow;
            }
        }
        if (TextUtils.isEmpty(proparser.whiteSpace)) {
            if (!TextUtils.isEmpty(parent.whiteSpace)) {
                proparser.whiteSpace = parent.whiteSpace;
            }
        }
    }

    protected int getDefaultGravity() {
        return Gravity.LEFT;
    }

    @Override
    public void fillElementView(Activity context) {
        super.fillElementView(context);

        int gravity = Gravity.CENTER_VERTICAL;

        // With no contentAlign, the default gravity replaces CENTER_VERTICAL. Otherwise the parsed
        // alignment is OR'd onto CENTER_VERTICAL.
        if (proparser.contentAlign == null) {
            gravity = getDefaultGravity();
        } else {
            gravity |= UiUtil.parseGravity(proparser.contentAlign);
        }

        textView.setGravity(gravity);

        if (TextUtils.equals(proparser.whiteSpace, "nowrap")) {
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }

        if (proparser.textDecoration != null) {
            switch (proparser.textDecoration) {
                case line_through:
                    // The flag is OR'd in, so existing paint flags survive.
                    textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                    break;
                case underline:
                    textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
                    break;
            }
        }

        if (proparser.textOverflow != null) {
            switch (proparser.textOverflow) {
                case ellipsis:
                    textView.setEllipsize(TextUtils.TruncateAt.END); // 文本超出成省略号
                    break;
            }//clip直接行为
        }

        // Any non-empty fontWeight gives fake bold.
        if (!TextUtils.isEmpty(proparser.fontWeight)) {
            textView.getPaint().setFakeBoldText(true); // bold
        }

        // -1 means no line limit.
        if (proparser.maxLines != -1) {
            textView.setMaxLines(proparser.maxLines);
        }

        if (proparser.lineHeight > 0) {
            int realLineHeight;
            // EXACTLY mode is taken as a percentage of the font height. Ascent −12 and descent 4
            // give a height of 16, and 150 yields 24, which setLineSpacing adds as extra space per
            // line.
            if (TemplateUnitSpec.getMode(proparser.lineHeight) == MeasureSpec.EXACTLY) {
                //百分比处理
                //计算比率
                Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
                float fontHeight = (float) Math.ceil(fm.descent - fm.ascent);
                //带入百分比数据
                realLineHeight = (int) ((TemplateUnitSpec.getValue(proparser.lineHeight) * fontHeight) / 100f);
            } else {
                realLineHeight = UiUtil.convertPxToDp(proparser.lineHeight);
            }
            textView.setLineSpacing(realLineHeight, 1.0f);
        }
    }

    @Override
    public void putJsConfig(TScriptConfigHelper config, String name) throws NoSuchMethodException {
        super.putJsConfig(config, name);
        Class clazz = this.getClass();

        Method setInnerText = clazz.getMethod("setInnerText", String.class);
        config.putFieldConfig(name, "innerText", clazz.getMethod("getInnerText"), setInnerText);

        Method setvalue = clazz.getMethod("setValue", String.class);
        config.putFieldConfig(name, "value", clazz.getMethod("getValue"), setvalue);
    }

    /**
     * Re-parses the new text and registers the changed params with AnimatorLayoutUtil.
     */
    public void setInnerText(String innerText) {
        proparser.text = innerText;

        textView.setText(getText());

        AnimatorLayoutUtil.getInstance().addParamToLayout(proparser);
    }

    public String getInnerText() {
        return proparser.text;
    }

    @Override
    public void destroy() {
        super.destroy();
        textView = null;
    }
}
