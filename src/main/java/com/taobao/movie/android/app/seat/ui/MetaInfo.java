/*
 * Registers the seat-selection micro application with the framework, binding the name SeatUiApp,
 * its implementing class and the MovieAppId.SEAT_UI id in one ApplicationDescription.
 */
package com.taobao.movie.android.app.seat.ui;

import com.alipay.mobile.framework.app.ApplicationDescription;
import com.taobao.movie.android.integration.MovieAppId;

import unnamed.ManifestDescriptor;

public class MetaInfo extends ManifestDescriptor {
    public MetaInfo() {
        ApplicationDescription seatApp = new ApplicationDescription();
        seatApp.setName("SeatUiApp").setClassName("com.taobao.movie.android.app.seat.ui.app.SeatUiApp").setAppId(MovieAppId.SEAT_UI);
        applications.add(seatApp);
    }
}
