/*
 * Holds the RxRequestService used for requests: the one registered with ServiceLocator under the
 * class name if present, otherwise a new RxRequestServiceImpl.
 */
package com.taobao.movie.android.net.rxjava;

import unnamed.ServiceLocator;

public class RxRequestManager {
    private RxRequestService rxRequestService;
    public RxRequestManager() {
        rxRequestService = (RxRequestService) ServiceLocator.getService(RxRequestService.class.getName());
        if (rxRequestService == null) {
            rxRequestService = new RxRequestServiceImpl();
        }
    }

    public RxRequestService getRxRequestService() {
        return rxRequestService;
    }

    public static class RxRequestManagerHolder {
        /**
         * Built on first access to the holder class.
         */
        public static RxRequestManager INSTANCE = new RxRequestManager();
    }

}
