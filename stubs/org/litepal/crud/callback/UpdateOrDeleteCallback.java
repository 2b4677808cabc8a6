// Stand-in for LitePal's update/delete callback (the LitePal ORM; Maven Central does not serve it).
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
