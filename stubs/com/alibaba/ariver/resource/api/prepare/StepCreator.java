// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// makes the preparation steps.
package com.alibaba.ariver.resource.api.prepare;

public interface StepCreator {
}
