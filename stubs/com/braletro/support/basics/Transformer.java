// Stand-in for the support library of the cashier's dynamic-UI engine (birdnest, com.braletro; no
// registry serves it): a value transformer; no caller calls one.
package com.braletro.support.basics;

public interface Transformer<F, T> {
}
