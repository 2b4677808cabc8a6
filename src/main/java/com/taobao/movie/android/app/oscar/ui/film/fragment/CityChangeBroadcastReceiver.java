/*
 * Relays each broadcast it receives to its film list fragment as a city-code change, without
 * reading the intent's action or extras.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CityChangeBroadcastReceiver extends BroadcastReceiver {
    final FilmListBaseFragment fragment;

    CityChangeBroadcastReceiver(FilmListBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs for every broadcast that reaches this receiver, whatever its action.
        fragment.onCityCodeChanged();
    }
}
