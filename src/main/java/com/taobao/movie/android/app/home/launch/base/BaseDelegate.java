/*
 * Keeps the Application of type A given at construction in a final field for subclasses.
 */
package com.taobao.movie.android.app.home.launch.base;

import android.app.Application;

import androidx.annotation.NonNull;

public class BaseDelegate<A extends Application> {
    @NonNull
    public final A application;

    public BaseDelegate(@NonNull A application) {
        this.application = application;
    }
}
