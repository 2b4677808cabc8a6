package com.youku.arch.v3.io;

import android.os.Bundle;

import com.youku.arch.v3.data.DataLoadCallback;

import java.util.Map;

import mtopsdk.mtop.intf.Mtop;

/**
 * A data request: the mtop api, its parameters and the loader strategy that Repository reads.
 */
public interface IRequest {

    long getId();

    String getApiName();

    String getVersion();

    String getData();

    boolean isNeedECode();

    boolean isNeedSession();

    boolean isNeedCache();

    boolean isSync();

    long getStrategy();

    int getTimeout();

    @Deprecated
    DataLoadCallback getCallBack();

    Map<String, Object> getDataParams();

    Bundle getBundle();

    String getTTID();

    Mtop getMtopInstance();

    String getCacheTag();

    String getCustomDomain();

    int getRetryTimes();
}
