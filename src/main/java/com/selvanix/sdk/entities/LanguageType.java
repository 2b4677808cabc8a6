package com.selvanix.sdk.entities;

/**
 * Language filter of the album lists (new albums, weekly hot albums); its name is sent as the
 * "type" parameter. The SDK itself asks only for all languages.
 */
public enum LanguageType {
    all
}
