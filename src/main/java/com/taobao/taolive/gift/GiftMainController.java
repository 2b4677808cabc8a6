/*
 * Drives the live-room gift feature: it fetches the gift list over the network, keeps it both as
 * giftList and as a giftMap keyed by taskId, and hands it to a popup for sending gifts and to a
 * showing frame for on-screen gift display. On success the network listener stores campaignId and
 * appKey with the list and writes the response to a file cache. Any error, or a response without
 * data, reads that cache on a background thread and applies it on the main thread instead.
 * Incoming gift messages and the user's own sent gifts both become GiftShowingModel entries for
 * the frame.
 */
package com.taobao.taolive.gift;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.taobao.taolive.TBLiveRuntime;
import com.taobao.taolive.business.IRemoteBaseListener;
import com.taobao.taolive.gift.business.GiftListBusiness;
import com.taobao.taolive.gift.business.GiftListResponse;
import com.taobao.taolive.gift.ui.GiftPopupWindow;
import com.taobao.taolive.gift.ui.GiftShowingFrame;
import com.taobao.taolive.gift.viewmodel.GiftShowingModel;
import com.taobao.taolive.gift.viewmodel.GiftViewModel;
import com.taobao.taolive.model.LiveGiftMessage;
import com.taobao.taolive.thirdparty.ILoginStrategy;
import com.taobao.taolive.utils.ActionUtils;
import com.taobao.taolive.utils.CommonUtils;
import com.taobao.taolive.utils.TimerBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class GiftMainController implements GiftPopupWindow.OnSendGiftListener {
    private final String logTag = "GiftMainController";
    /**
     * Key under which the last good gift-list response is written and later read back as the
     * fallback list.
     */
    private final String cacheKey = "GiftList";
    Context context;
    private String userId;
    private String roomId;
    public String campaignId;
    public String appKey;
    private GiftListBusiness listBusiness;
    private GiftPopupWindow popupWindow;
    private GiftShowingFrame showingFrame;

    /**
     * Field initializers, including listener and giftMap, run before this body, so the request
     * started here already has its callback. The list arrives asynchronously, so giftList stays
     * null until a callback fills it.
     */
    public GiftMainController(Context context, String roomId, String userId) {
        this.context = context;
        this.userId = userId;
        this.roomId = roomId;
        loadGiftList(this.userId);
        initShowingFrame();
    }

    private void initShowingFrame() {
        showingFrame = new GiftShowingFrame(context);

    }

    public GiftShowingFrame getShowingFrame() {
        return showingFrame;
    }

    public void loadGiftList(String userId) {
        if (listBusiness == null) {
            listBusiness = new GiftListBusiness(this.listener);
        }
        listBusiness.requestGiftList(userId);
    }

    /**
     * Null until the network or cache load completes; showGiftPopup passes it as is, so a popup
     * opened early gets null.
     */
    List<GiftViewModel> giftList;

    /**
     * The popup is built once with the first isFullScreen value; later calls reuse it and only
     * refresh the reward parameters and the list.
     */
    public void showGiftPopup(boolean isFullScreen) {
        if (popupWindow == null) {
            popupWindow = new GiftPopupWindow(context, isFullScreen);
            popupWindow.setSendGiftListener(this);
        }
        popupWindow.setRewardParams(roomId, userId, appKey, campaignId);
        popupWindow.showPopup(giftList);
    }

    public void hidePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    public void showGiftMessage(LiveGiftMessage msg) {
        if (msg == null) {
            Log.e(logTag, "receive null msg");
            return;
        }
        // gifts sent by the logged-in user are not shown again here
        ILoginStrategy loginTask = TBLiveRuntime.getInstance().getLoginStrategy();
        // senderId is turned into a string to compare with the login id; with no login strategy
        // every message is enqueued.
        if ((loginTask == null || !(msg.senderId + "").equals(loginTask.getUserId()))
                && showingFrame != null) {
            showingFrame.enqueueGift(buildShowingModel(msg));
        }
    }

    public void resume() {
        if (popupWindow != null) {
            popupWindow.refreshPointIfPending();
        }
        if (showingFrame != null) {
            showingFrame.resumeTicking();
        }
    }

    public void pause() {
        if (showingFrame != null) {
            showingFrame.pauseTicking();
        }
    }

    public void destroy() {
        TimerBus.getInstance().destroy();
        if (listBusiness != null) {
            listBusiness.destroy();
        }
        if (popupWindow != null) {
            popupWindow.destroy();
        }
        if (showingFrame != null) {
            showingFrame.release();
        }
    }

    /**
     * Removes each gift whose type is not 0 or 1 from the list itself, so the giftList later
     * handed to the popup loses them too. The rest are indexed by taskId, and a repeated taskId
     * keeps the later item. giftMap is never cleared, so entries from an earlier load remain.
     */
    private void cacheGifts(List<GiftViewModel> list) {
        if (list != null) {
            for (Iterator<GiftViewModel> it = list.iterator(); it.hasNext(); ) {
                GiftViewModel mode = it.next();
                //filter out unsupported gift type
                if (mode.getGiftType() != 0 && mode.getGiftType() != 1) {
                    it.remove();
                    continue;
                }
                giftMap.put(mode.taskId, mode);
            }
        }

    }

    /**
     * Returns null when the message's taskId is not in giftMap, for example a gift dropped by the
     * type filter.
     */
    private GiftShowingModel buildShowingModel(LiveGiftMessage msg) {
        GiftShowingModel model = null;
        if (giftMap.get(msg.taskId) != null) {
            model = new GiftShowingModel();
            model.msgId = msg.msgId;
            model.senderId = msg.senderId;
            model.nick = msg.senderNick;
            model.combo = msg.comboNum;
            model.taskId = msg.taskId;
            model.gift = giftMap.get(msg.taskId);
            model.headUrl = ActionUtils.getAvatarUrl(msg.senderId);
        }
        return model;
    }

    private HashMap<String, GiftViewModel> giftMap = new HashMap<>();

    final void loadDefaultGifts() {
        // Reads the cache off the main thread, and onPostExecute applies the result on the main
        // thread where the UI reads these fields. A missing or wrongly typed cache object leaves
        // the current state untouched.
        new AsyncTask<Void, Void, GiftListResponse.GiftListObject>() {
            @Override
            protected GiftListResponse.GiftListObject doInBackground(Void... voids) {
                Object obj = CommonUtils.readFileCache(context, cacheKey);//read network cache
                if (obj instanceof GiftListResponse.GiftListObject) {
                    return (GiftListResponse.GiftListObject) obj;
                } else {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(GiftListResponse.GiftListObject data) {
                applyGiftList(data);
            }

            void applyGiftList(GiftListResponse.GiftListObject data) {
                if (data != null) {
                    giftList = data.itemList;
                    GiftMainController.this.campaignId = data.campaignId;
                    GiftMainController.this.appKey = data.appKey;
                    cacheGifts(giftList);
                    Log.e(logTag, "load default gift list");
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }


    private IRemoteBaseListener listener = new IRemoteBaseListener() {
        @Override
        public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
            //使用本地缓存
            loadDefaultGifts();
            if (mtopResponse != null) {
                Log.e(logTag, "queryGiftList system error!error code:" + mtopResponse.getResponseCode());
            }
        }

        @Override
        public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            // Only a GiftListResponse is handled; any other result type is ignored with no
            // fallback. A good response both replaces the in-memory list and overwrites the file
            // cache.
            if (baseOutDo instanceof GiftListResponse) {
                GiftListResponse.GiftListObject data = (GiftListResponse.GiftListObject) ((GiftListResponse) baseOutDo).getData();
                if (data != null && data.itemList != null) {
                    giftList = data.itemList;
                    campaignId = data.campaignId;
                    appKey = data.appKey;
                    cacheGifts(giftList);
                    CommonUtils.writeFileCache(context, cacheKey, data);
                } else {
                    loadDefaultGifts();
                    Log.e(logTag, "queryGiftList error!response null");
                }
            }
        }

        @Override
        public void onError(int i, MtopResponse mtopResponse, Object o) {
            loadDefaultGifts();
            if (mtopResponse != null) {
                Log.e(logTag, "queryGiftList error!error code:" + mtopResponse.getResponseCode());
            }
        }
    };


    @Override
    public void onGiftSent(String taskId) {
        // A known taskId raises the gift's send count, and for free gifts also calls reduce. If
        // the frame is on screen, it shows the gift as sent by the logged-in user with combo equal
        // to the running total, so the third send shows combo 3. Messages from the logged-in user
        // are skipped in showGiftMessage, so own gifts appear only through this path. An unknown
        // taskId only gets a success toast.
        GiftViewModel model = giftMap.get(taskId);
        if (model != null) {
            model.customGiftInfoModel.totalSendCount++;
            if (model.isFree()) model.customGiftInfoModel.reduce();
            if (showingFrame != null && showingFrame.isShowing()) {
                GiftShowingModel showingModel = new GiftShowingModel();
                ILoginStrategy loginTask = TBLiveRuntime.getInstance().getLoginStrategy();
                if (loginTask != null) {
                    // Long.parseLong throws NumberFormatException if the login id is not numeric;
                    // with no login strategy, senderId and nick keep their defaults.
                    showingModel.senderId = Long.parseLong(loginTask.getUserId());
                    showingModel.nick = loginTask.getNick();
                }
                showingModel.headUrl = ActionUtils.getAvatarUrl(showingModel.senderId);
                showingModel.gift = model;
                showingModel.taskId = taskId;
                showingModel.combo = model.customGiftInfoModel.totalSendCount;
                showingFrame.addGift(showingModel);
            }
        } else {
            Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onGiftSendFailed(String msg) {
        Toast.makeText(context, "打赏失败,请重试", Toast.LENGTH_SHORT).show();
    }

}
