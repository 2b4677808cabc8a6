/*
 * Forwards taps on items of the notification marquee to the owning header's click listener, so
 * tapping any rolling tip acts the same as tapping the whole service header; the tapped position
 * and view are only handed to the dispatch hook, never used locally.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.projectheader;

import android.view.View;

import com.alibaba.pictures.bricks.view.DMUpMarqueeView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * DMUpMarqueeView 视图 item 点击事件
 */
public class NotificationItemClickListener implements DMUpMarqueeView.OnItemClickListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 通知跑马灯所在的头部: {@link ServiceEtcHeader}
     */
    final ServiceEtcHeader header;

    NotificationItemClickListener(ServiceEtcHeader header) {
        this.header = header;
    }

    @Override
    public void onItemClick(int position, View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, position, view});
        } else {
            header.listener.onServiceEtcClick();
        }

    }
}
