/*
 * Empty interface with no supertype and no members; it imposes nothing on implementers.
 */
package com.youku.oneplayer.api.constants;

public interface GestureScrollMode {
}
