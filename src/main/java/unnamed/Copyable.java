/*
 * clone delegates to duplicate, which returns null here, so subclasses provide the actual copy by
 * overriding duplicate.
 */
package unnamed;

import com.uc.webview.export.annotations.Api;

import pnf.this_.object.does.not.Exist;

@Api
public class Copyable {

    @Override
    public Object clone() {
        Exist.trace(Exist.check() ? 1 : 0);
        return duplicate();
    }

    public synchronized Copyable duplicate() {
        return null;
    }

}
