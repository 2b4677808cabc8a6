/*
 * Abstract debug service base that, on application create, passes itself and the application to
 * DebugServiceInitializer; subclasses supply the debug interface methods.
 */
package com.taobao.movie.appinfo;

import android.app.Application;

import com.taobao.movie.shawshank.service.ShawshankService;

import unnamed.DebugServiceInitializer;

public abstract class MovieDebugService extends ShawshankService implements IMovieDebugService {
    @Override
    public void onApplicationCreate(Application application) {
        DebugServiceInitializer.init(this, application);
    }
}
