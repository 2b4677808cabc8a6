/*
 * Result screen shown while tickets for a paid order are still being issued. It plays an animated
 * drawing indicator and listens on a long-link sync channel for order status pushes. The
 * subscription is made in onResume and dropped in onPause, so pushes are handled only while the
 * screen is resumed. A push arrives through handleOrderResultSyncSubTh off the main thread. When
 * the push matches this order and reports trade success, a DrawingSuccessRunnable is posted to the
 * main looper to update the views.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.rome.syncservice.amanager.SyncServiceManager;
import com.alipay.mobile.rome.syncservice.api.ISyncCallback;
import com.alipay.mobile.rome.syncservice.api.LongLinkSyncService;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.order.ui.activity.model.OrderingResultMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

import java.io.Serializable;

import unnamed.OrderResultSyncListener;
import unnamed.DrawingSuccessRunnable;
import unnamed.EventTracker;
import unnamed.LogUtils;

public class OrderingResultSuccessDrawingFragment extends OrderingResultSuccessDrawBaseFragment {
    public TextView pic;
    public ImageView pic2;
    public TextView text;
    public TextView desc;
    public AnimationDrawable drawable;
    public Button drawnBtn;
    /**
     * Registered in onResume under TBMOVIE_ORDER and unregistered in onPause.
     */
    private ISyncCallback syncCallback = new OrderResultSyncListener(this);

    /**
     * 在子线程中处理订单结果同步消息
     */
    public final void handleOrderResultSyncSubTh(OrderResultSyncMo data) {
        // Acts only when the fragment is attached, the push's bizOrder equals this order's
        // tbOrderId, and its status equals TRADE_SUCCESS; any other push is ignored.
        if (isAdded() && data != null && orderingResultMo != null && TextUtils.equals(orderingResultMo.tbOrderId, data.bizOrder)
                && TextUtils.equals(ProductFullStatus.TRADE_SUCCESS.status, data.status)) {// 先判断
            // A tracking failure, such as a null scheduleMo, is logged and does not block the UI
            // update posted afterwards.
            try {
                EventTracker.trackOrderResultSync(orderingResultMo.cinemaId + "_" + orderingResultMo.cinemaName, orderingResultMo.showId + "_"
                        + orderingResultMo.showName, orderingResultMo.scheduleMo.id + "_" + orderingResultMo
                        .scheduleMo.hallName + "_" + orderingResultMo.scheduleMo.showTime);
            } catch (Exception e) {
                LogUtils.logException("handleOrderResultSyncSubTh", e);
            }
            // 更新
            new Handler(getActivity().getMainLooper()).post(new DrawingSuccessRunnable(this));
        }
    }

    /**
     * Payload of a sync push: bizOrder is compared with tbOrderId and status with TRADE_SUCCESS.
     */
    public static class OrderResultSyncMo implements Serializable {
        public String bizOrder;
        public String status;
        public String bizTime;
    }

    /**
     * Stores data under the key that the base onCreate reads back.
     */
    public static OrderingResultSuccessDrawingFragment getInstance(OrderingResultMo data) {

        OrderingResultSuccessDrawingFragment fragment = new OrderingResultSuccessDrawingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_ORDER_RESULT_MO", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_ui_frag_ordering_result_success_drawing;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The animation restarts only while the animated image is still visible.
        if (pic2.getVisibility() == View.VISIBLE) {
            drawable.start();
        }
        SyncServiceManager syncServiceManager = SyncServiceManager.getInstance(getActivity());
        LongLinkSyncService longService = syncServiceManager.getLongLinkSyncService();
        if (null != longService) {
            // Subscribes to the TBMOVIE_ORDER business and attaches the callback; without a
            // long-link service, no pushes are received.
            longService.registerBiz("TBMOVIE_ORDER");
            longService.registerBizCallback("TBMOVIE_ORDER", syncCallback);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the animation while paused; onResume restarts it if the image is still shown.
        drawable.stop();
        //取消订阅
        SyncServiceManager syncServiceManager = SyncServiceManager.getInstance(getActivity());
        LongLinkSyncService longService = syncServiceManager.getLongLinkSyncService();
        if (null != longService) {
            // Pairs with the registration in onResume so the callback does not stay registered
            // while the fragment is paused.
            longService.unregisterBiz("TBMOVIE_ORDER");
            longService.unregisterBizCallback("TBMOVIE_ORDER");
        }
    }

    @Override
    public void setupView(View view) {
        pic = (TextView) view.findViewById(R.id.draw_title_pic);
        pic2 = (ImageView) view.findViewById(R.id.draw_title_pic2);
        text = (TextView) view.findViewById(R.id.draw_title_text);
        desc = (TextView) view.findViewById(R.id.draw_desc);
        // The cast requires the layout's draw_title_pic2 image to hold an AnimationDrawable.
        drawable = (AnimationDrawable) pic2.getDrawable();
        drawnBtn = (Button) view.findViewById(R.id.drawn_btn);
        drawnBtn.setOnClickListener(this);
        pic.setVisibility(View.GONE);
        // Starts in the drawing state: the text icon is hidden and the animated image is shown.
        pic2.setVisibility(View.VISIBLE);
        text.setText(R.string.ordering_result_success_drawing_title);
        text.setTextColor(view.getResources().getColor(R.color.color_00a1e0));
        desc.setText(R.string.ordering_result_success_drawing_desc);
    }
}
