// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// what an app's start is told.
package com.alibaba.ariver.resource.api.prepare;

public class PrepareCallbackParam {
}
