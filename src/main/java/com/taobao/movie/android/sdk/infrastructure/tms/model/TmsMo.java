/*
 * Serializable model carrying a list of SkinMo entries in its androidTheme field.
 */
package com.taobao.movie.android.sdk.infrastructure.tms.model;

import java.io.Serializable;
import java.util.List;

public class TmsMo implements Serializable {

    public List<SkinMo> androidTheme;
}
