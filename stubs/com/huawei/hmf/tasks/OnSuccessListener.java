// Stand-in for the Huawei location kit (no package registry serves it): no location service here; settings checks fail at once, so callers get no fix.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
