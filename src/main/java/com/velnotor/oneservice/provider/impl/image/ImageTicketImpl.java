/*
 * Wraps an ImageLoader2.Request bound by ImageLoaderProviderImpl.loadinto as an ImageTicket.
 * cancel forwards to that request unless $surgeonFlag takes the call under key "1".
 */
package com.velnotor.oneservice.provider.impl.image;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.image.ImageTicket;

import unnamed.ImageLoader2;

public class ImageTicketImpl implements ImageTicket {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Final and set once, so each ticket cancels exactly the request it was built with.
     */
    private final ImageLoader2.Request imageLoader;
    public ImageTicketImpl(ImageLoader2.Request imageLoader) {
        this.imageLoader = imageLoader;
    }
    @Override
    public void cancel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        imageLoader.cancel();
    }
}
