/*
 * Callback with a single no-argument onFinish method that returns nothing.
 */
package com.alibaba.pictures.bricks.newpersongift;

public interface NewPersonGiftTaskListener {
    void onFinish();
}
