/*
 * Marker type that adds no methods to the Definition contract it extends.
 */
package com.taobao.tao.purchase.definition;

import com.taobao.tao.purchase.inject.Definition;

public interface AlipayBinder extends Definition {
}
