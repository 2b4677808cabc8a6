/*
 * Handles the reply to a remote call about reward points for the enclosing GiftPopupWindow. Every
 * callback first passes false to access$1302 on the window. A successful RewardPointResponse with
 * data stores its result through access$502. A response with null data, a system error or an error
 * stores null there instead.
 */
package com.taobao.taolive.gift.ui;

import com.pnf.dex2jar;
import com.taobao.taolive.business.IRemoteBaseListener;
import com.taobao.taolive.gift.business.RewardPointResponse;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import com.taobao.taolive.gift.ui.GiftPopupWindow;

public class GiftPopupWindow$4 implements IRemoteBaseListener {
    final GiftPopupWindow this$0;

    public GiftPopupWindow$4(GiftPopupWindow this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSystemError(int id, MtopResponse mtopResponse, Object customObj) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        GiftPopupWindow.access$1302(this.this$0, false);
        GiftPopupWindow.access$502(this.this$0, null);
    }

    @Override
    public void onSuccess(int id, MtopResponse mtopResponse, BaseOutDo response, Object customObj) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        GiftPopupWindow.access$1302(this.this$0, false);
        // A successful reply of any other type passes only the false flag and leaves the value
        // last stored through access$502 as it was.
        if (response instanceof RewardPointResponse) {
            if (((RewardPointResponse) response).getData() != null) {
                RewardPointResponse.RewardPoint result = ((RewardPointResponse.RewardPointObject) ((RewardPointResponse) response).getData()).result;
                GiftPopupWindow.access$502(this.this$0, result);
            } else {
                GiftPopupWindow.access$502(this.this$0, null);
            }
        }
    }

    @Override
    public void onError(int id, MtopResponse mtopResponse, Object customObj) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        GiftPopupWindow.access$1302(this.this$0, false);
        GiftPopupWindow.access$502(this.this$0, null);
    }
}
