package com.taobao.tao.purchase.inject;

/** The interfaces that the purchase core leaves to the host app extend this one. */
public interface Definition {
}
