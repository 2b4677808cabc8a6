/*
 * Abstract base for IKrakenBundle bundle callbacks that adds no members of its own.
 */
package com.alibaba.unikraken.basic.common.bundle;

import com.alibaba.unikraken.api.inter.IKrakenBundle;

abstract class BundleCallbackAdapter implements IKrakenBundle.IBundleCallback {
}
