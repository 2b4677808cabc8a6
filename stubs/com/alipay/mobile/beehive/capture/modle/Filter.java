package com.alipay.mobile.beehive.capture.modle;

/** Stand-in for the Beehive capture library's video filter: its id. */
public class Filter {
    public int filterId;
}
