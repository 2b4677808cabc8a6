// Stand-in for the real-person identity verification SDK (no package registry serves it): no verification can run; nothing is sent.
package rpsdk.core.internal.biz.module.common;

public class BizModule {
}
