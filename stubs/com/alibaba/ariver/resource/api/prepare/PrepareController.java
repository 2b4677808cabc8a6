// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// runs an app's preparation steps.
package com.alibaba.ariver.resource.api.prepare;

import java.util.List;

public interface PrepareController {
    void setInterceptors(List<StepInterceptor> interceptors);

    void moveToError(PrepareException error);
}
