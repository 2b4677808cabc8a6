/*
 * A HashSet of strings whose instance initializer adds six fixed app id strings, so each new
 * instance starts with exactly those members.
 */
package com.alipay.mobile.nebulax.resource.content;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.HashSet;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":mobile-nebulaintegration")
final class EmptyMainResourceAppIds extends HashSet<String> {
    {
        this.add("20000067");
        this.add("20000095");
        this.add("20000096");
        this.add("20000097");
        this.add("20000098");
        this.add("20000099");
    }
}
