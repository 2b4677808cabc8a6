/*
 * Contract for a unit of work whose execute call returns a boolean result.
 */
package com.taobao.movie.android.common.scheme;

public interface Task {
    boolean execute();
}
