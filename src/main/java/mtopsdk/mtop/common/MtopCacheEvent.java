package mtopsdk.mtop.common;

import mtopsdk.mtop.domain.MtopResponse;

/** A response answered from the cache while the network call may still run. */
public class MtopCacheEvent extends MtopFinishEvent {

    public MtopCacheEvent(MtopResponse mtopResponse) {
        super(mtopResponse);
    }
}
