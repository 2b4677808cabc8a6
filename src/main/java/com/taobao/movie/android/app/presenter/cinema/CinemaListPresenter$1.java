/*
 * Receives a broadcast carrying coordinates and, while the presenter lacks a positive longitude
 * and latitude, copies them into the presenter's location and then runs its location-update
 * handling.
 */
package com.taobao.movie.android.app.presenter.cinema;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.alibaba.ip.runtime.IpChange;

public class CinemaListPresenter$1 extends BroadcastReceiver {
    public static transient volatile IpChange $ipChange;
    public final CinemaListPresenter presenter;

    public CinemaListPresenter$1(CinemaListPresenter cinemaListPresenter) {
        this.presenter = cinemaListPresenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A non-null $ipChange takes over: the call and its arguments go to ipc$dispatch under
        // this method's signature string instead of the local body.
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Take the broadcast location only while no valid location is known
            if (!(CinemaListPresenter.getLocation(this.presenter).longitude > 0.0d && CinemaListPresenter.getLocation(this.presenter).latitude > 0.0d) && intent.getDoubleExtra("KEY_LONGITUDE", -1.0d) >= 0.0d && intent.getDoubleExtra("KEY_LATITUDE", -1.0d) >= 0.0d) {
                // Missing extras read as -1 and fail the checks above; a stored longitude of 0.0
                // counts as unknown, so it is overwritten.
                CinemaListPresenter.getLocation(this.presenter).longitude = intent.getDoubleExtra("KEY_LONGITUDE", -1.0d);
                CinemaListPresenter.getLocation(this.presenter).latitude = intent.getDoubleExtra("KEY_LATITUDE", -1.0d);
                // Runs only after both fields are written.
                CinemaListPresenter.onLocationUpdated(this.presenter);
            }
            return;
        }
        ipChange.ipc$dispatch("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", new Object[]{this, context, intent});
    }
}
