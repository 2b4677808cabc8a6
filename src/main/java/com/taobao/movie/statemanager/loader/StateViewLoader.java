package com.taobao.movie.statemanager.loader;

import android.content.Context;

/**
 * The states of one StateLayout, made from the registered state classes.
 */
public class StateViewLoader extends StateRepository {

    public StateViewLoader(Context context) {
        super(context);
    }
}
