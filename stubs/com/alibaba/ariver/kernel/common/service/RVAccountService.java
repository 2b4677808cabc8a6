// Stand-in for the mini-app container (kernel): the container engine is not in this build;
// the container's view of the signed-in account.
package com.alibaba.ariver.kernel.common.service;

public interface RVAccountService {
    String getUserId();
}
