package com.taobao.monitor.olympic.plugins.memleak;

/**
 * More live instances of an activity class than there should be (one): the class is leaked.
 */
public class InstanceCountViolation extends Throwable {

    public InstanceCountViolation(Class klass, int instances) {
        super(klass.getName() + "; instances=" + instances + "; limit=1");
    }
}
