// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// a loaded resource package.
package com.alibaba.ariver.resource.api.content;

public interface ResourcePackage {
    void reload();
}
