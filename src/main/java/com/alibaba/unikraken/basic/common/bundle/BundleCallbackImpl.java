/*
 * A second abstract IKrakenBundle.IBundleCallback base that declares no members itself.
 */
package com.alibaba.unikraken.basic.common.bundle;

import com.alibaba.unikraken.api.inter.IKrakenBundle;

abstract class BundleCallbackImpl implements IKrakenBundle.IBundleCallback {
}
