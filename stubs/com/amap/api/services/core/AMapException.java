// Stand-in for the map vendor's search SDK (outside code, not served here): the search service's error.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
