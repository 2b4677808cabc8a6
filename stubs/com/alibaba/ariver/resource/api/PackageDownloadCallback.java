// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// the callback of a package download.
package com.alibaba.ariver.resource.api;

public interface PackageDownloadCallback {
    void onPrepare(String appId);

    void onProgress(String appId, int percent);

    void onCancel(String appId);

    void onFinish(String appId);

    void onFailed(String appId, int errorCode, String errorMessage);
}
