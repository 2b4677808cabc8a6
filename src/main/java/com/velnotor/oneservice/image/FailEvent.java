package com.velnotor.oneservice.image;

/**
 * A failed download.
 */
public class FailEvent {
}
