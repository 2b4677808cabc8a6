package com.alipay.mobile.framework.service;

import unnamed.StateSaveable;

/**
 * A service of the framework; it saves and restores its state with the framework's.
 */
public interface MicroService extends StateSaveable {
}
