// Stand-in for the mini-app container (resources): its preparation steps (none run here).
package com.alipay.mobile.nebulax.resource.biz.prepare;

import com.alibaba.ariver.resource.api.prepare.StepCreator;

public class NebulaStepCreator implements StepCreator {
}
