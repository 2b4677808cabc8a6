package com.alipay.android.phone.fulllinktracker.api.component.internal;

import com.alipay.android.phone.fulllinktracker.api.data.FLBatch;

/**
 * Takes a committed batch and logs all of its entries.
 */
public interface IBatchable {

    void batch(FLBatch batch);
}
