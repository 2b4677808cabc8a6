/*
 * Callback for insert tasks: gets the written list plus a second list that each task chooses.
 */
package com.taobao.movie.android.common.im.database.callback;

import java.util.List;

public interface DBInsertCallback<T> {
    void onMsgListInserted(List<T> insertedList, List<T> srcList);
}
