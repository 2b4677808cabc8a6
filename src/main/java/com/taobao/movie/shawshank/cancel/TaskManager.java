package com.taobao.movie.shawshank.cancel;

import androidx.annotation.NonNull;

/** Keeps the running tasks of one owner. */
public interface TaskManager {

    void onOwnerDestroy();

    void onTaskCreated(@NonNull Cancelable task);

    void onTaskFinish(@NonNull Cancelable task);
}
