package com.taobao.movie.android.integration.model;

import java.io.Serializable;

/**
 * Serializable model holding a single flag, isPreInit, for web view pre-initialization.
 */
public class WebViewPreInitOrangeModel implements Serializable {
    public boolean isPreInit;
}
