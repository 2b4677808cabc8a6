package com.selvanix.sdk.entities;

/**
 * Region filter of the artist book; its name is sent as the "type" parameter. No region is named
 * anywhere in the app, so none is listed.
 */
public enum ArtistRegion {
}
