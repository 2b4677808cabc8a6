package com.selvanix.music.model;

/**
 * An item whose source can be ordinary or taken off the shelf.
 */
public interface SourceClassify {

    enum SourceType {
        ORDINARY, OFF_SELF
    }

    SourceType getSourceType();
}
