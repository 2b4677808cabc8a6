/*
 * Stores a key string; when it splits on underscores into six or more parts, the second to fifth
 * parts are each passed to c.g and the results are ignored.
 */
package unnamed;

public class AbTestKey {
    private String key;

    public AbTestKey(String key){
        this.key = key;
        String[] parts= key.split("_");
        if(parts==null || parts.length<6){
            return;
        }
        com.alibaba.ut.abtest.internal.util.c.g(parts[1]);
        com.alibaba.ut.abtest.internal.util.c.g(parts[2]);
        com.alibaba.ut.abtest.internal.util.c.g(parts[3]);
        com.alibaba.ut.abtest.internal.util.c.g(parts[4]);
    }

    public String getKey() {
        return key;
    }
}
