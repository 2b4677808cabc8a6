package com.youku.kubus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class kept whole by the code shrinker; it has no effect at run time.
 */
@Retention(RetentionPolicy.CLASS)
public @interface NoProguard {
}
