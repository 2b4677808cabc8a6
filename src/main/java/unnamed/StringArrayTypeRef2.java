/*
 * Fastjson type token that makes parseObject produce a String array.
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;

final class StringArrayTypeRef2 extends TypeReference<String[]> {
}
