package com.youku.arch.v3.page.state;

/**
 * The state a page shows: its content, or a loading, failed, no-network or no-data view.
 */
public enum State {
    SUCCESS, LOADING, FAILED, NO_NETWORK, NO_DATA
}
