/*
 * Declares an empty interface with no constants or methods, so implementing it adds nothing.
 */
package com.youku.playerservice.constants;

public interface VideoQuality {
}
