// Stand-in for the support library of the cashier's dynamic-UI engine (birdnest, com.braletro; no
// registry serves it): marks a method that any thread may call; it does nothing.
package com.braletro.support.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface AnyThread {
}
