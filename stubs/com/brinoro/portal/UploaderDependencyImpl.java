// Stand-in for the file-upload SDK's default dependencies (com.brinoro; no registry serves it): no
// log or statistics hook (the SDK's own logging is used), and the environment given.
package com.brinoro.portal;

import android.content.Context;

import com.brinoro.export.IUploaderDependency;
import com.brinoro.export.IUploaderEnvironment;
import com.brinoro.export.IUploaderLog;
import com.brinoro.export.IUploaderStatistics;

public class UploaderDependencyImpl implements IUploaderDependency {
    private final IUploaderEnvironment environment;

    public UploaderDependencyImpl(Context context, IUploaderEnvironment environment) {
        this.environment = environment;
    }

    @Override
    public IUploaderLog a() {
        return null;
    }

    @Override
    public IUploaderStatistics b() {
        return null;
    }

    @Override
    public IUploaderEnvironment c() {
        return environment;
    }
}
