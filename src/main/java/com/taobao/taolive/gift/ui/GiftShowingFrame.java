/*
 * Shows up to three gift banners in views inflated from a ViewStub, reusing a fixed pool of three
 * item views. Each shown model is tied to its view through itemViews, keyed by the model's
 * hashCode. A gift from the same sender with the same taskId as a shown banner merges into it as a
 * combo instead of taking a new view. When all slots are busy, enqueueGift holds gifts in a
 * waiting queue. Each TimerBus tick, while ticking is on, merges matching waiting gifts, counts
 * banners down, hides expired ones and shows the next waiting gift. inflateView must run first
 * because it fills the pool and registers for ticks.
 */
package com.taobao.taolive.gift.ui;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.taobao.taolive.R;
import com.taobao.taolive.gift.view.GiftShowingItemView;
import com.taobao.taolive.gift.viewmodel.GiftShowingModel;
import com.taobao.taolive.utils.TimerBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GiftShowingFrame implements TimerBus.TimerListener {

    private Context context;
    /**
     * Matches the three pooled item views.
     */
    private int maxShowingCount = 3;
    /**
     * Copy-on-write iteration works on a snapshot, so tickCountdowns and promoteWaitingGifts can
     * remove entries inside their for-each loops.
     */
    private List<GiftShowingModel> showingModels = new CopyOnWriteArrayList<GiftShowingModel>();
    private ViewGroup container;
    private HashMap<Integer, GiftShowingItemView> itemViews = new HashMap();
    private ArrayList<GiftShowingItemView> itemViewPool = new ArrayList();

    private List<GiftShowingModel> waitingModels = new CopyOnWriteArrayList<GiftShowingModel>();
    private boolean showing = false;
    private boolean ticking = true;

    public GiftShowingFrame(Context context) {
        this.context = context;
    }

    public boolean isShowing() {
        return showing;
    }

    public void inflateView(ViewStub viewStub) {
        if (viewStub == null) {
            return;
        }
        viewStub.setLayoutResource(R.layout.taolive_gift_showing);
        container = (ViewGroup) viewStub.inflate();
        showing = true;
        GiftShowingItemView showing_1 = container.findViewById(R.id.item_1);
        GiftShowingItemView showing_2 = container.findViewById(R.id.item_2);
        GiftShowingItemView showing_3 = (GiftShowingItemView) container
                .findViewById(R.id.item_3);
        // Pool order is item_3, item_2, item_1, so obtainFreeItemView tries item_3 first.
        itemViewPool.add(showing_3);
        itemViewPool.add(showing_2);
        itemViewPool.add(showing_1);
        TimerBus.getInstance().addListener(this);
    }

    public void resumeTicking() {
        ticking = true;
    }

    public void pauseTicking() {
        ticking = false;
    }

    /**
     * Stops ticks and empties every list and the pool; the views themselves are not hidden.
     */
    public void release() {
        TimerBus.getInstance().removeListener(this);
        showingModels.clear();
        itemViews.clear();
        waitingModels.clear();
        itemViewPool.clear();
        showing = false;
        ticking = false;
    }

    /**
     * Hides every shown banner; waiting gifts stay queued.
     */
    public void clearShowing() {
        for (GiftShowingModel model : showingModels) {
            GiftShowingItemView itemView = itemViews.remove(model.hashCode());
            itemView.hide();
        }
        showingModels.clear();
        itemViews.clear();
    }

    /**
     * When full, the oldest banner is evicted first and its view is freed for the new gift.
     */
    public void addGift(GiftShowingModel model) {
        if (model == null) {
            return;
        }
        // Eviction happens before showGift checks for a merge. With three banners showing, a combo
        // for one of them still removes the oldest banner first.
        if (showingModels.size() >= maxShowingCount) {
            GiftShowingModel oldModel = showingModels.remove(0);
            itemViews.remove(oldModel.hashCode()).hide();
        }
        showGift(model);
    }

    public void enqueueGift(GiftShowingModel model) {
        if (model == null) {
            return;
        }
        // When the slots are full, the gift is appended and then moved before the last waiting
        // gift with a larger msgId, scanning from the tail. Example: waiting msgIds [5,9,7] plus 6
        // becomes [5,9,7,6], the scan finds 7 at index 2, giving [5,9,6,7].
        if (showingModels.size() >= maxShowingCount) {
            waitingModels.add(model);
            // At 30 entries, counting the new one, the head is dropped; the handler returns false,
            // so ordering still runs.
            if (waitingModels.size() >= 30) {
                if (onWaitingQueueOverMax(model)) {
                    return;
                }
            }
            for (int i = waitingModels.size() - 1; i >= 0; i--) {
                if (waitingModels.get(i).msgId > model.msgId) {
                    waitingModels.remove(waitingModels.size() - 1);
                    waitingModels.add(i, model);
                    return;
                }
            }
        } else {
            showGift(model);
        }
    }

    // Drops the oldest waiting gift once the queue is full.
    private boolean onWaitingQueueOverMax(GiftShowingModel model) {
        waitingModels.remove(0);
        Log.e("GiftShowingFrame", "onWaitingQueueOverMax:30,so remove position:0");
        return false;
    }

    /**
     * Checks at most the first five waiting gifts. Each one matching a shown banner by sender and
     * taskId is merged into it and removed from the queue instead of waiting for a free slot.
     */
    private void promoteWaitingGifts() {
        if (!waitingModels.isEmpty()) {
            Iterator<GiftShowingModel> iterator = waitingModels.iterator();
            int times = 0;
            while (iterator.hasNext() && times < 5) {
                GiftShowingModel waitingModel = iterator.next();
                for (GiftShowingModel showingModel : showingModels) {
                    if (showingModel.senderId == waitingModel.senderId
                            && showingModel.taskId.equals(waitingModel.taskId)) {
                        mergeCombo(itemViews.get(showingModel.hashCode()), showingModel, waitingModel);
                        waitingModels.remove(waitingModel);
                    }
                }
                times++;
            }
        }
    }

    /**
     * Each tick lowers every banner's countdown; a banner at 0 or below is removed and hideGift
     * hands its slot to the next waiting gift.
     */
    private void tickCountdowns() {
        if (!showingModels.isEmpty()) {
            for (GiftShowingModel model : showingModels) {
                model.countDownReduce();
                if (model.getCurrentSec() <= 0) {
                    showingModels.remove(model);
                    hideGift(model);
                }
            }
        }
    }

    /**
     * Merges into a shown banner with the same sender and taskId, otherwise binds the model to a
     * free pooled view.
     */
    private void showGift(GiftShowingModel model) {
        for (GiftShowingModel showing : showingModels) {
            if (showing.senderId == model.senderId
                    && showing.taskId.equals(model.taskId)) {
                mergeCombo(itemViews.get(showing.hashCode()), showing, model);
                return;
            }
        }
        GiftShowingItemView itemView = obtainFreeItemView();
        itemView.bindData(model);
        itemView.show();
        showingModels.add(model);
        itemViews.put(model.hashCode(), itemView);
    }

    private GiftShowingItemView obtainFreeItemView() {
        for (GiftShowingItemView itemView : itemViewPool) {
            if (!itemView.isShowing()) {
                return itemView;
            }
        }
        // When every pooled view is busy, pool index 0 is reused.
        return itemViewPool.get(0);
    }

    /**
     * Only a combo at least as high as the shown one is applied, and the banner adopts the
     * incoming countdown. Example: shown combo 4 and incoming 6 gives combo 6 with the countdown
     * reset; incoming 3 is ignored.
     */
    private void mergeCombo(GiftShowingItemView itemView, GiftShowingModel showing, GiftShowingModel left) {
        if (left.combo >= showing.combo) {
            showing.combo = left.combo;
            showing.setCountDownSec(left.getCurrentSec());
            itemView.showCombo(left.combo);
        }
    }

    /**
     * The freed slot goes straight to the head of the waiting queue, if any.
     */
    private void hideGift(GiftShowingModel model) {
        GiftShowingItemView itemView = itemViews.remove(model.hashCode());
        itemView.hide();
        if (!waitingModels.isEmpty()) {
            GiftShowingModel waitingModel = waitingModels.remove(0);
            showGift(waitingModel);
        }
    }

    @Override
    public void onTick(long seq) {
        // Pausing freezes both merging and countdowns, so banners stay visible until ticking
        // resumes.
        if (ticking) {
            promoteWaitingGifts();
            tickCountdowns();
        }
    }
}
