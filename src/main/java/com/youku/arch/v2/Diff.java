/*
 * Reports whether a newer value differs: SAME (false) or UPDATED (true).
 */
package com.youku.arch.v2;

public interface Diff<D> {

    boolean SAME = false;

    boolean UPDATED = true;

    boolean diff(D new_1);
}
