// Stand-in for the mini-app container (resources): a preparation-step interceptor (no step runs here).
package com.alipay.mobile.nebulax.resource.advice;

import com.alibaba.ariver.resource.api.prepare.StepInterceptor;

public class NebulaPrepareInterceptor implements StepInterceptor {
}
