package android.taobao.windvane.cache;

import java.util.regex.Pattern;

/**
 * Plain holder for one cache rule. Fields are public and unchecked.
 */
public class WVURLCaCheRuleData {
    public int cacheMode;//缓存模式 确定优先使用文件还是优先使用网络
    public int maxAge;//文件最大生存时间
    public String ruleUrl;//整个规则url集合（匹配规则）
    public String version;//当前规则版本号
    public Pattern pattern;//匹配所有url
}
