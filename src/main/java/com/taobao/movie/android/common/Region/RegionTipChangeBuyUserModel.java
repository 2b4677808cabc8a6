/*
 * Empty serializable model with no fields, so it carries no data itself.
 */
package com.taobao.movie.android.common.Region;

import java.io.Serializable;

public class RegionTipChangeBuyUserModel implements Serializable {
}
