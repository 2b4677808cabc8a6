package com.alibaba.pictures.piclocation;

import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener;
import com.alibaba.pictures.piclocation.listener.LocateRegionPicListener;

/** A locator made by LocationPicFactory: the last known place, and one-shot position or region requests. */
public interface LocationInterface {

    /** The last place found, or null when none has been found yet. */
    LocationInfoPic getDangerousLocationPic();

    void startLocation(LocateGpsPicListener listener);

    void startLocation(LocateGpsPicListener listener, long timeOut);

    void startLocationRegion(LocateRegionPicListener listener);

    void startLocationRegion(LocateRegionPicListener listener, long timeOut);

    void stop();
}
