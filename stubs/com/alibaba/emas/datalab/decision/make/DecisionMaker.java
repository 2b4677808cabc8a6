// Stand-in for the on-device data-lab SDK (no package registry serves it): no remote config or on-device model runs here, nothing is reported.
package com.alibaba.emas.datalab.decision.make;

import unnamed.StringPair2;

public class DecisionMaker {

    public void decide(StringPair2 config) {
    }
}
