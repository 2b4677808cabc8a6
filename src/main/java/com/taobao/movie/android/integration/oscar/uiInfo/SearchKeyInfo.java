/*
 * Carries supports models used as search keys in one public field.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.SupportsMo;

import java.util.List;

public class SearchKeyInfo {
    public List<SupportsMo> keys;
}
