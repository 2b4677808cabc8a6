/*
 * Empty serializable type with no fields, so an instance carries no data beyond its class.
 */
package com.taobao.movie.android.app.settings.ui.settings;

import java.io.Serializable;

public class OnClearCacheEndEvent implements Serializable {
}
