/*
 * Responds to a tap on a viewer whose ID type is not accepted. It shows a fixed toast message and
 * then passes the adapter's context, the row position and the viewer's id to ToastManager's
 * handleUnsupportedIdClick.
 */
package cn.ixtanix.ultron.view.adapter;

import android.view.View;

import cn.ixtanix.common.util.ToastUtil;
import cn.ixtanix.ultron.view.bean.DmViewerBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.ToastManager;

public class UnsupportedIdClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final DmBuyerViewAdapter adapter;
    final int position;
    final DmViewerBean viewer;

    UnsupportedIdClickListener(DmBuyerViewAdapter adapter2, int position2, DmViewerBean viewer2) {
        this.adapter = adapter2;
        this.position = position2;
        this.viewer = viewer2;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        ToastUtil.show("该项目暂不支持此证件类型");
        // The position and viewer are the ones captured when the listener was built, so they
        // describe the row as it was when bound.
        ToastManager.getInstance().handleUnsupportedIdClick(this.adapter.context, this.position, this.viewer.viewerId);
    }
}
