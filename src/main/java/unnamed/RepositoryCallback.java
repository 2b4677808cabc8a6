/*
 * Base callback with a typed onSuccess for T data and an onError taking a string code and message.
 */
package unnamed;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.repository.IRepositoryCallback;

public abstract class RepositoryCallback<T> implements IRepositoryCallback {
    public abstract void onError(String code, String message);

    public abstract void onSuccess(T data);
}
