package com.velnotor.oneservice.nav;

import android.content.Context;

/**
 * Opens the page an Action points at.
 */
public interface NavProvider {

    void toUri(Context context, Action action);
}
