// Stand-in for the mini-app container (Nebula-X integration): its bundle class-loader factory (the
// app's own class loader serves here).
package com.alipay.mobile.nebulax.integration.base;

import com.alibaba.ariver.kernel.api.classloader.RVClassLoaderFactory;

public class NXClassLoaderFactory implements RVClassLoaderFactory {
}
