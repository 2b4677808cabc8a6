/*
 * Receives a FailEvent when a load given this listener fails.
 */
package com.velnotor.oneservice.image;

public interface IImageFailListener {

    void onFail(FailEvent failEvent);
}
