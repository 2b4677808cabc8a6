// Stand-in for the support library of the cashier's dynamic-UI engine (birdnest, com.braletro; no
// registry serves it): a one-argument function.
package com.braletro.support.utility;

public interface Fn<T> {
    Object apply(T arg);
}
