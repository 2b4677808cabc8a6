/*
 * Implementers return a filter string for each given type string.
 */
package com.renterix.mobile.common.share;

public interface ShareFilter {
    String loadFilter(String type);
}
