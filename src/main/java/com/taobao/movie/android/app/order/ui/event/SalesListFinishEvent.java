/*
 * Serializable marker with no state; its class alone carries the meaning.
 */
package com.taobao.movie.android.app.order.ui.event;

import java.io.Serializable;

public class SalesListFinishEvent implements Serializable {
}
