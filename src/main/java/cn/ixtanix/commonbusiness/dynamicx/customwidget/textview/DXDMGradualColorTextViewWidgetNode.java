/*
 * Defines a text widget node whose text is painted with a two-colour linear gradient. A string
 * attribute sets gradientId, and onClone carries that value to copies. onRenderView parses it to
 * an index, looks up the start and end colours in MusicTextGradientColorArr, and sets a
 * LinearGradient shader on the TextView's paint that spans the node's measured size. Every
 * override first checks the static $surgeonFlag; when InstrumentAPI.support accepts its key, it
 * forwards the call with its arguments instead of running its own body.
 */
package cn.ixtanix.commonbusiness.dynamicx.customwidget.textview;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import cn.ixtanix.commonbusiness.util.NumberUtil;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.dinamicx.view.DXNativeTextView;
import com.taobao.android.dinamicx.widget.DXTextViewWidgetNode;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

/**
 * Text view node that paints its text with a gradient chosen by index.
 */
public class DXDMGradualColorTextViewWidgetNode extends DXTextViewWidgetNode {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Raw attribute text, kept unparsed until render time and null until its attribute key
     * arrives.
     */
    private String gradientId;

    /**
     * Creates fresh nodes of this type. It holds its own separate dispatch flag, so its forwarding
     * is checked apart from the node's own build.
     */
    public static class Builder implements IDXBuilderWidgetNode {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public DXWidgetNode build(Object o) {
            ISurgeon surgeon = Builder.$surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (DXWidgetNode) surgeon.surgeon$dispatch("1", new Object[]{this, o});
            }
            return new DXDMGradualColorTextViewWidgetNode();
        }
    }

    /**
     * Returns a new, empty node rather than a copy; attribute values reach it later through
     * onClone or onSetStringAttribute.
     */
    @Override
    public DXWidgetNode build(Object o) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (DXWidgetNode) surgeon.surgeon$dispatch("1", new Object[]{this, o});
        }
        return new DXDMGradualColorTextViewWidgetNode();
    }

    @Override
    protected void onBindEvent(Context context, View view, long eventId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, context, view, new Long(eventId)});
            return;
        }
        super.onBindEvent(context, view, eventId);
    }

    @Override
    public void onClone(DXWidgetNode widgetNode, boolean deepClone) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, widgetNode, new Boolean(deepClone)});
        } else if (widgetNode != null && (widgetNode instanceof DXDMGradualColorTextViewWidgetNode)) {
            super.onClone(widgetNode, deepClone);
            // The String reference is shared with the source whether deepClone is true or false.
            this.gradientId = ((DXDMGradualColorTextViewWidgetNode) widgetNode).gradientId;
        }
    }

    @Override
    protected View onCreateView(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        // onRenderView applies the gradient only when the view it receives is a TextView.
        return InstrumentAPI.support(surgeon, "3") ? (View) surgeon.surgeon$dispatch("3", new Object[]{this, context}) : new DXNativeTextView(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)});
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onRenderView(Context context, View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, context, view});
            return;
        }
        // The base render runs first, so the shader is the last thing set on the paint.
        super.onRenderView(context, view);
        if (view != null && (view instanceof TextView)) {
            // 0 is the default index passed to parseIntOrDefault.
            int gradientIndex = NumberUtil.parseIntOrDefault(this.gradientId, 0);
            TextView textView = (TextView) view;
            GradientBean gradientBean = MusicTextGradientColorArr.getInstance().getGradientBean(gradientIndex);
            TextPaint paint = textView.getPaint();
            // The gradient runs from the top-left corner to the node's measured width and height.
            // A 200 by 40 node spans (0,0) to (200,40), and REPEAT tiles the colours past that
            // line.
            int measuredHeight = getMeasuredHeight();
            int measuredWidth = getMeasuredWidth();
            // Null positions spread the two colours evenly along the gradient.
            paint.setShader(new LinearGradient(0.0f, 0.0f, (float) measuredWidth, (float) measuredHeight, new int[]{gradientBean.startColor, gradientBean.endColor}, (float[]) null, Shader.TileMode.REPEAT));
        }
    }

    @Override
    protected void onSetStringAttribute(long key, String attrValue) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, new Long(key), attrValue});
        } else if (key == -6727572123322173037L) {
            // hashed key of the gradient index attribute
            this.gradientId = attrValue;
        } else {
            // Any other key goes to the base text node, so ordinary text attributes still apply.
            super.onSetStringAttribute(key, attrValue);
        }
    }
}
