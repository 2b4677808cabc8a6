/*
 * Annotation with no members and source retention, so the compiler discards it and it never
 * reaches class files.
 */
package me.ele.altriax.launcher.real.time.data.monitor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PolymerizationMonitor$LaunchStyle {
}
