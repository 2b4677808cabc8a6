/*
 * Handles the three outcomes of the gift list query for a GiftMainController. Each failure calls
 * triggerLoad on the controller and then logs. A failure here is a system error, an error, or a
 * success whose data or itemList is null. A valid list is stored on the controller, passed through
 * updateGiftList, and written to the file cache under the key GiftList.
 */
package com.taobao.taolive.gift;

import android.util.Log;

import com.pnf.dex2jar;
import com.taobao.taolive.business.IRemoteBaseListener;
import com.taobao.taolive.gift.business.GiftListResponse;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.FileCacheHelper;
import unnamed.GiftMainController;

/**
 * 礼物列表查询的回调
 */
public class GiftMainController$2 implements IRemoteBaseListener {
    /**
     * The controller whose state every callback reads and updates.
     */
    final GiftMainController this$0;

    public GiftMainController$2(final GiftMainController this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSystemError(final int n, final MtopResponse mtopResponse, final Object o) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        GiftMainController.triggerLoad(this.this$0);
        // The response may be null here, so the response code is only logged when one is present.
        if (mtopResponse != null) {
            Log.e("GiftMainController", "queryGiftList system error!error code:" + mtopResponse.getResponseCode());
        }
    }

    @Override
    public void onSuccess(final int n, final MtopResponse mtopResponse, final BaseOutDo baseOutDo, final Object o) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // A success of any other response type is ignored entirely, with no triggerLoad and no
        // log.
        if (baseOutDo instanceof GiftListResponse) {
            final GiftListResponse.GiftListObject giftListObject = (GiftListResponse.GiftListObject) ((GiftListResponse)baseOutDo).getData();
            if (giftListObject == null || giftListObject.itemList == null) {
                GiftMainController.triggerLoad(this.this$0);
                Log.e("GiftMainController", "queryGiftList error!response null");
            }
            else {
                GiftMainController.setGiftList(this.this$0, giftListObject.itemList);
                this.this$0.sessionId = giftListObject.campaignId;
                this.this$0.userId = giftListObject.appKey;
                // The list is read back through getGiftList, so updateGiftList receives whatever
                // setGiftList just stored.
                GiftMainController.updateGiftList(this.this$0, GiftMainController.getGiftList(this.this$0));
                FileCacheHelper.writeObject(GiftMainController.getContext(this.this$0), "GiftList", giftListObject);
            }
        }
    }

    @Override
    public void onError(final int n, final MtopResponse mtopResponse, final Object o) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        GiftMainController.triggerLoad(this.this$0);
        if (mtopResponse != null) {
            Log.e("GiftMainController", "queryGiftList error!error code:" + mtopResponse.getResponseCode());
        }
    }
}
