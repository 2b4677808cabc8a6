package com.taobao.movie.android.common.util;

import com.alibaba.fastjson.TypeReference;

/**
 * Captures String[] as a generic type so fastjson can deserialize JSON arrays of strings.
 */
final class StringArrayTypeReference extends TypeReference<String[]> {
    
}
