/*
 * Fastjson type token that lets parseObject deserialize a JSON array into String[].
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;

final class StringArrayTypeRef extends TypeReference<String[]> {
}
