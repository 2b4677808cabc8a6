/*
 * Abstract service base requiring subclasses to implement create and destroy hooks that receive
 * Bundle arguments.
 */
package com.alipay.mobile.h5container.service;

import android.os.Bundle;

/**
 * 
 * Service 抽象类
 *
 */
public abstract class IService {

    public abstract void onCreate(Bundle args);

    public abstract void onDestroy(Bundle args);

}
