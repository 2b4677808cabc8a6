// Stand-in for the image pipeline's success event (com.taobao.phenix.intf.event): the loaded image as a drawable.
package com.taobao.phenix.intf.event;

import android.graphics.drawable.BitmapDrawable;

import com.taobao.phenix.intf.PhenixTicket;

public class SuccPhenixEvent extends PhenixEvent {
    private final BitmapDrawable drawable;
    private final boolean immediate;

    public SuccPhenixEvent(PhenixTicket ticket, String url, BitmapDrawable drawable, boolean immediate) {
        super(ticket, url);
        this.drawable = drawable;
        this.immediate = immediate;
    }

    public BitmapDrawable getDrawable() {
        return drawable;
    }

    public boolean isImmediate() {
        return immediate;
    }

    public boolean isIntermediate() {
        return false;
    }
}
