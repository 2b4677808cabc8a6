package com.velnotor.oneservice.image;

/**
 * A running image load or download; cancel stops it.
 */
public interface ImageTicket {

    void cancel();
}
