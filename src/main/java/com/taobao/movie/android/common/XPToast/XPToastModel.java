/*
 * Sync payload; a toast needs both action and point non-empty.
 */
package com.taobao.movie.android.common.XPToast;

import java.io.Serializable;

public class XPToastModel
  implements Serializable
{
	    public String point;
	    public String action;
}
