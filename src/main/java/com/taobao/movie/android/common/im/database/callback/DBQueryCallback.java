/*
 * Receives the list of models produced by a database query task.
 */
package com.taobao.movie.android.common.im.database.callback;

import java.util.List;

public interface DBQueryCallback<T> {
    void onQueryResult(List<T> imModelList);
}
