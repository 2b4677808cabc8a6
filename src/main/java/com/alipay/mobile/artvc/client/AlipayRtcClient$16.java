/*
 * Renderer callback for the local camera preview. On the first rendered frame it tells the event
 * listener and marks the publishing stream's view as rendered. Resolution changes are ignored.
 */
package com.alipay.mobile.artvc.client;

import alipay.webrtc.RendererCommon;

class AlipayRtcClient$16 implements RendererCommon.RendererEvents {
    final AlipayRtcClient this$0;

    AlipayRtcClient$16(AlipayRtcClient client) {
        this.this$0 = client;
    }

    public void onFirstFrameRendered() {
        // Both the notice and the rendered flag depend on a listener: with eventListener null,
        // viewIsRendered stays false.
        if (this.this$0.eventListener != null) {
            this.this$0.eventListener.onCameraPreviewFirstFrame();
            if (this.this$0.publishStreamHandlerInfo != null && !this.this$0.publishStreamHandlerInfo.viewIsRendered) {
                this.this$0.publishStreamHandlerInfo.viewIsRendered = true;
            }
        }

    }

    public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
    }
}
