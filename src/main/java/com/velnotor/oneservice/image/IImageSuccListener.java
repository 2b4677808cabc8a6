/*
 * Receives the SuccessEvent, with drawable and bitmap, of a finished load.
 */
package com.velnotor.oneservice.image;

public interface IImageSuccListener {

    void onSuccess(SuccessEvent successEvent);
}
