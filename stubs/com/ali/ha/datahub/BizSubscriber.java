// Stand-in for the data hub of the crash/performance reporting SDK (no package registry serves it): subscribers are kept by the app and never called.
package com.ali.ha.datahub;

public interface BizSubscriber {
}
