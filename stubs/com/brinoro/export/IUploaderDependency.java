// Stand-in for the file-upload SDK's dependencies (com.brinoro; no registry serves it): log,
// statistics and environment.
package com.brinoro.export;

public interface IUploaderDependency {
    IUploaderLog a();

    IUploaderStatistics b();

    IUploaderEnvironment c();
}
