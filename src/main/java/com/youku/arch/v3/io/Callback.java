/*
 * Takes the response that a loader's Repository.request call hands back.
 */
package com.youku.arch.v3.io;

public interface Callback {

    void onResponse(IResponse response);
}
