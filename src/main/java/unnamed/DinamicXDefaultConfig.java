/*
 * On construction, assigns a new DinamicXConfigImpl to the field a inherited from
 * com.taobao.android.dinamicx.h.
 */
package unnamed;

public class DinamicXDefaultConfig extends com.taobao.android.dinamicx.h {
    public DinamicXDefaultConfig() {
        a = new DinamicXConfigImpl();
    }
}
