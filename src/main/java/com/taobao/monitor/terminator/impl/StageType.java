/*
 * Annotation for stage kinds given as string constants. Source retention means the compiler drops
 * it from class files.
 */
package com.taobao.monitor.terminator.impl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StageType {
    String STAGE = "STAGE";

    String ERROR = "ERROR";

    String EXCEPTION = "EXCEPTION";

    String SYSTEM = "SYSTEM";

}
