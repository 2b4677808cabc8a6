// Stand-in for the mini-app container (Ariver engine): the factory of bundle class loaders.
package com.alibaba.ariver.kernel.api.classloader;

public interface RVClassLoaderFactory {
}
