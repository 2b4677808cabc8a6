/*
 * DinamicX widget node that draws a dashed line through a DMDXDashView. Integer attributes arrive
 * through onSetIntAttribute into four fields, onRenderView passes three of them to the view, and
 * onClone copies all four between nodes. Every method first asks InstrumentAPI whether the
 * $surgeonFlag hook supports the method's id. If it does, the call goes to surgeon$dispatch with
 * the receiver and arguments, and the local body is skipped. The nested builder and build() both
 * return fresh nodes whose fields start at zero.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.ixtanix.commonbusiness.dynamicx.customwidget.dashview.DMDXDashView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

/**
 * 虚线绘制控件
 */
public class DashWidgetNode extends DXWidgetNode {

    /**
     * Hook checked at the start of every method; when it does not support that method's id, the
     * method's own body runs.
     */
    private static transient ISurgeon $surgeonFlag;
    private int dashColor;
    private int dashLength;
    private int dashThickness;
    private int gapLength;

    /**
     * Builder whose build ignores its argument and returns a new DashWidgetNode unless the hook
     * takes id "1".
     */
    public static class DashWidgetNodeBuilder implements IDXBuilderWidgetNode {

        private static transient ISurgeon $surgeonFlag;

        @Override // com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode
        public DXWidgetNode build(Object obj) {
            ISurgeon iSurgeon = $surgeonFlag;
            return InstrumentAPI.support(iSurgeon, "1") ? (DXWidgetNode) iSurgeon.surgeon$dispatch("1", new Object[]{this, obj}) : new DashWidgetNode();
        }
    }

    @Override // com.taobao.android.dinamicx.widget.DXWidgetNode
    public DXWidgetNode build(Object view) {
        ISurgeon iSurgeon = $surgeonFlag;
        // The argument is not used; the new node does not copy this node's dash values.
        return InstrumentAPI.support(iSurgeon, "1") ? (DXWidgetNode) iSurgeon.surgeon$dispatch("1", new Object[]{this, view}) : new DashWidgetNode();
    }

    @Override // com.taobao.android.dinamicx.widget.DXWidgetNode
    protected View onCreateView(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "3") ? (View) iSurgeon.surgeon$dispatch("3", new Object[]{this, context}) : new DMDXDashView(context);
    }

    @Override // com.taobao.android.dinamicx.widget.DXWidgetNode
    protected void onSetIntAttribute(long j, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, Long.valueOf(j), Integer.valueOf(i)});
        } else if (j == 2804157159581599144L) {
            this.dashLength = i;
        } else if (j == 4765750247167378239L) {
            this.dashThickness = i;
        } else if (j == 2804201866009705129L) {
            this.gapLength = i;
        } else if (j == -7103990330165362173L) {
            this.dashColor = i;
        } else {
            super.onSetIntAttribute(j, i);
        }
    }

    @Override // com.taobao.android.dinamicx.widget.DXWidgetNode
    protected void onBindEvent(Context context, View view, long j) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, context, view, Long.valueOf(j)});
        } else {
            super.onBindEvent(context, view, j);
        }
    }

    @Override // com.taobao.android.dinamicx.widget.DXWidgetNode
    protected void onMeasure(int i, int i2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2)});
        } else {
            super.onMeasure(i, i2);
        }
    }

    @Override // com.taobao.android.dinamicx.widget.DXWidgetNode
    protected void onRenderView(Context context, View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, context, view});
            return;
        }
        // super runs first; then only a DMDXDashView receives length, gap and thickness, in that
        // order, while a null view or another view type gets just the base rendering.
        super.onRenderView(context, view);
        if (view != null && (view instanceof DMDXDashView)) {
            ((DMDXDashView) view).setParams(this.dashLength, this.gapLength, this.dashThickness);
        }
    }

    @Override // com.taobao.android.dinamicx.widget.DXWidgetNode
    public void onClone(DXWidgetNode dXWidgetNode, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, dXWidgetNode, Boolean.valueOf(z)});
        } else if (dXWidgetNode != null && (dXWidgetNode instanceof DashWidgetNode)) {
            super.onClone(dXWidgetNode, z);
            DashWidgetNode dashWidgetNode = (DashWidgetNode) dXWidgetNode;
            this.dashLength = dashWidgetNode.dashLength;
            this.dashThickness = dashWidgetNode.dashThickness;
            this.gapLength = dashWidgetNode.gapLength;
            this.dashColor = dashWidgetNode.dashColor;
        }
    }
}
