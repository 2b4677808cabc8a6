package com.taobao.monitor.olympic.plugins.bitmap;

/**
 * An image view shows a bitmap much larger than itself; the message holds the view's details.
 */
public class OverBitmapViolation extends Throwable {

    public OverBitmapViolation(String message) {
        super(message);
    }
}
