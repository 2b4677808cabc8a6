/*
 * DinamicX widget node that renders two strings, sellDesc and sellTip, into a DMUltronSellView.
 * Nodes come from build or the nested builder and get the strings through onSetStringAttribute.
 * onClone copies the strings between nodes, onCreateView makes the view and onRenderView pushes
 * the strings into it, while measuring and event binding fall through to the base class. Each
 * override first asks InstrumentAPI whether a handler exists for its index, and if so forwards the
 * call and skips its own body.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.ixtanix.commonbusiness.dynamicx.customwidget.textview.DMUltronSellView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;
import com.taobao.android.dinamicx.widget.n;

public class SellDescWidget extends n {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Both strings stay null until an attribute sets them or onClone copies them, and they are
     * passed to the view unchanged.
     */
    private String sellDesc;
    private String sellTip;

    /**
     * Factory that returns a fresh SellDescWidget on each build call and ignores its argument.
     */
    public static class SellDescWidgetBuilder implements IDXBuilderWidgetNode {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public DXWidgetNode build(Object obj) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (DXWidgetNode) surgeon.surgeon$dispatch("1", new Object[]{this, obj});
            }
            return new SellDescWidget();
        }
    }

    @Override
    protected void onBindEvent(Context context, View view, long eventId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, context, view, eventId});
            return;
        }
        super.onBindEvent(context, view, eventId);
    }

    @Override
    public void onClone(DXWidgetNode dXWidgetNode, boolean deepClone) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, dXWidgetNode, deepClone});
            return;
        }
        // Copying happens only when the source is also a SellDescWidget. For any other node,
        // including null, even the base clone step is skipped and this node is left unchanged.
        if (dXWidgetNode != null && dXWidgetNode instanceof SellDescWidget) {
            super.onClone(dXWidgetNode, deepClone);
            SellDescWidget sellDescWidget = (SellDescWidget) dXWidgetNode;
            this.sellDesc = sellDescWidget.sellDesc;
            this.sellTip = sellDescWidget.sellTip;
        }
    }

    @Override
    protected View onCreateView(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (View) surgeon.surgeon$dispatch("3", new Object[]{this, context});
        }
        // This is the view type that onRenderView checks for before it sets the text.
        return new DMUltronSellView(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, widthSpec, heightSpec});
            return;
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onRenderView(Context context, View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, context, view});
            return;
        }
        super.onRenderView(context, view);
        // Views of any other type get only the base rendering.
        if (view != null && view instanceof DMUltronSellView) {
            ((DMUltronSellView) view).setItemSellDesc(this.sellDesc, this.sellTip);
        }
    }

    @Override
    protected void onSetStringAttribute(long j, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, j, str});
            return;
        }
        // Attribute keys arrive as hashes of their names.
        if (j == 3528824657463466040L) {
            this.sellDesc = str;
        } else if (j == -5946406911668095369L) {
            this.sellTip = str;
        } else {
            // Any other key goes to the base class, so the attributes that the base class handles
            // still apply.
            super.onSetStringAttribute(j, str);
        }
    }

    @Override
    public DXWidgetNode build(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (DXWidgetNode) surgeon.surgeon$dispatch("1", new Object[]{this, obj});
        }
        // Behaves like the nested builder: each call returns a new, empty node rather than a copy
        // of this one.
        return new SellDescWidget();
    }
}
