/*
 * Forwards buttonClickWithoutPage events to an IVideoCacheUTFacade supplied through init. Until
 * init is called with a non-null facade, events are silently dropped.
 */
package com.taobao.movie.android.videocache.manager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class VideoUTFacade {
    private static transient ISurgeon $surgeonFlag;
    private IVideoCacheUTFacade mIVideoCacheUTFacade;

    private static class UTFacadeHolder {
        /**
         * Assigned once during class initialization, on the first getInstance call.
         */
        private static VideoUTFacade instance = new VideoUTFacade();

        static VideoUTFacade get() {
            return instance;
        }
    }

    private VideoUTFacade() {
    }

    public static VideoUTFacade getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (VideoUTFacade) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        return UTFacadeHolder.get();
    }

    public void buttonClickWithoutPage(String action, String... args) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, action, args});
            return;
        }
        // Without a facade the event is discarded and nothing is queued for later.
        if (this.mIVideoCacheUTFacade != null) {
            this.mIVideoCacheUTFacade.buttonClickWithoutPage(action, args);
        }
    }

    /**
     * Replaces any earlier facade, and later events go to the new one; passing null turns
     * forwarding off.
     */
    public void init(IVideoCacheUTFacade facade) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, facade});
            return;
        }
        this.mIVideoCacheUTFacade = facade;
    }
}
