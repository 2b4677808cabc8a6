/*
 * Defines a text widget node that renders into a DMUltronSellView and gives it two string
 * attributes, a sell description and a sell tip. onSetStringAttribute stores each value by its
 * key, and onClone copies both to clones. onCreateView builds the custom view, and onRenderView
 * hands both values to setItemSellDesc after the base render. Each override first checks
 * $surgeonFlag and forwards its call when InstrumentAPI.support accepts its key.
 */
package cn.ixtanix.commonbusiness.dynamicx.customwidget.textview;

import android.content.Context;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.dinamicx.widget.DXTextViewWidgetNode;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

/**
 * Text view node that shows a sell description and a sell tip in a {@link DMUltronSellView}.
 */
public class DXDMSellTextViewWidgetNode extends DXTextViewWidgetNode {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Each field stays null until its attribute key is set, and is passed to the view as it
     * stands, null included.
     */
    private String sellDesc;
    private String sellTip;

    /**
     * Creates fresh nodes of this type and checks its own dispatch flag, separate from the node's.
     */
    public static class Builder implements IDXBuilderWidgetNode {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public DXWidgetNode build(Object o) {
            ISurgeon surgeon = Builder.$surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (DXWidgetNode) surgeon.surgeon$dispatch("1", new Object[]{this, o});
            }
            return new DXDMSellTextViewWidgetNode();
        }
    }

    @Override
    public DXWidgetNode build(Object o) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (DXWidgetNode) surgeon.surgeon$dispatch("1", new Object[]{this, o});
        }
        // Returns an empty node; its sell texts arrive later by attribute or clone.
        return new DXDMSellTextViewWidgetNode();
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
        } else if (widgetNode != null && (widgetNode instanceof DXDMSellTextViewWidgetNode)) {
            super.onClone(widgetNode, deepClone);
            this.sellDesc = ((DXDMSellTextViewWidgetNode) widgetNode).sellDesc;
            this.sellTip = ((DXDMSellTextViewWidgetNode) widgetNode).sellTip;
        }
    }

    @Override
    protected View onCreateView(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (View) surgeon.surgeon$dispatch("3", new Object[]{this, context});
        }
        // The view must stay a DMUltronSellView, because onRenderView sets the sell texts only on
        // that type.
        return new DMUltronSellView(context);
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
        super.onRenderView(context, view);
        // Other view types get only the base render. Both values go to the view in a single call,
        // description first, so a change to one always resends the other.
        if (view != null && (view instanceof DMUltronSellView)) {
            ((DMUltronSellView) view).setItemSellDesc(this.sellDesc, this.sellTip);
        }
    }

    @Override
    protected void onSetStringAttribute(long key, String attrValue) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, new Long(key), attrValue});
        } else if (key == 3528824657463466040L) {
            this.sellDesc = attrValue;
        } else if (key == -5946406911668095369L) {
            this.sellTip = attrValue;
        } else {
            super.onSetStringAttribute(key, attrValue);
        }
    }
}
