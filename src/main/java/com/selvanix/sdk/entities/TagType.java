/*
 * Enumerates three constants, song, artist and album, used by name.
 */
package com.selvanix.sdk.entities;

public enum TagType {
    song, artist, album
}
