// Stand-in for the UI-toolkit common-dispatcher library's invoke callback (com.alibaba.movieshow.commondispatcher).
package com.alibaba.movieshow.commondispatcher;

public interface OnInvokeMethodListener {
    void onSuccess(Object data);

    void onFail(String message);
}
