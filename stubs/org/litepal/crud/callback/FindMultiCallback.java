// Stand-in for LitePal's find callback (the LitePal ORM; Maven Central does not serve it).
package org.litepal.crud.callback;

import java.util.List;

public interface FindMultiCallback {
    <T> void onFinish(List<T> t);
}
