/*
 * Shows the favor animation layer inflated from a ViewStub and batches the viewer's own taps.
 * addFavorAt turns the gap between incoming events into a number of favors to show. addFavorTap
 * shows one favor per tap and, through a one-second delayed runnable on the layout, sends the
 * accumulated tap count with InteractBusiness.sendDig. pendingCount and readyToFlush are shared
 * between taps and that runnable.
 */
package com.taobao.taolive.ui;

import android.view.View;
import android.view.ViewStub;

import com.taobao.taolive.R;
import com.taobao.taolive.model.InteractBusiness;
import com.taobao.taolive.ui.view.FavorLayout;

public class FavorFrame {
    private FavorLayout favorLayout;
    int pendingCount;
    boolean readyToFlush = true;
    InteractBusiness interactBusiness = new InteractBusiness();

    private long lastEventTime = -1;

    public void initView(ViewStub stub) {
        if (stub != null) {
            stub.setLayoutResource(R.layout.taolive_frame_favor);
            favorLayout = (FavorLayout) stub.inflate();
        }
    }

    public void show() {
        lastEventTime = -1;
        favorLayout.setVisibility(View.VISIBLE);
    }

    // The number of favors shown follows the gap since the last event, capped at 10.
    public void addFavorAt(long eventTime) {
        if (lastEventTime < 0) {
            // The first event after show, or after a negative setLastEventTime, shows two favors.
            favorLayout.addFavor(2);
        } else {
            long dif = eventTime - lastEventTime;
            if (dif < 10) {
                // Last event 100 and this one 104 give 4 favors; equal times give 0; a gap of 15
                // is capped to 10.
                favorLayout.addFavor((int) dif);
            } else {
                favorLayout.addFavor(10);
            }
        }
        lastEventTime = eventTime;
    }

    // Taps are collected and sent together one second after the first one.
    public void addFavorTap(final String message) {
        favorLayout.addFavor();
        pendingCount++;

        // Only the first tap of a batch schedules the send; later taps within that second just
        // raise pendingCount, so five quick taps make one call with count 5.
        if (readyToFlush) {
            readyToFlush = false;
            favorLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Sends the message captured from the batch's first tap, then resets so the
                    // next tap starts a new batch.
                    interactBusiness.sendDig(message, pendingCount);
                    pendingCount = 0;
                    readyToFlush = true;
                }
            }, 1000);
        }
    }

    public void setLastEventTime(long lastEventTime) {
        this.lastEventTime = lastEventTime;
    }

    public void hide() {
        favorLayout.setVisibility(View.GONE);
    }

}
