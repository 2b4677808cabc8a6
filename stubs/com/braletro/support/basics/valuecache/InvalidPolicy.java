// Stand-in for the support library of the cashier's dynamic-UI engine (birdnest, com.braletro; no
// registry serves it): when a cached value goes stale; no caller calls its members.
package com.braletro.support.basics.valuecache;

public interface InvalidPolicy {
}
