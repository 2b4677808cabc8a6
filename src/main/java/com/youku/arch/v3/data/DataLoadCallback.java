package com.youku.arch.v3.data;

import com.youku.arch.v3.io.Callback;
import com.youku.arch.v3.io.IResponse;

public interface DataLoadCallback extends Callback {

    /**
     * Called before onResponse, with the response a loader is about to deliver.
     */
    void onFilter(IResponse response);
}
