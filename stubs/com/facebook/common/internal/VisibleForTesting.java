// Stand-in for the marker annotation of older Fresco fbcore releases (the fbcore that the build
// serves no longer has it): it marks members made visible for tests and does nothing.
package com.facebook.common.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface VisibleForTesting {
}
