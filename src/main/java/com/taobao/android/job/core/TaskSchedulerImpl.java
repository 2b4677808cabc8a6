package com.taobao.android.job.core;

import androidx.annotation.Nullable;

import com.taobao.android.job.core.task.TaskExecutionException;

import java.util.List;
import java.util.concurrent.CompletionService;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ExecutionResult;
import unnamed.LauncherTaskBase;

/**
 * Runs launcher tasks: a task that asks to run immediately runs at once on the calling thread and
 * its result is returned; the others run on the executor (a cached thread pool when none is
 * given) and processResult hands back their results in the order they finish. The listeners are
 * told of every task's success or failure.
 */
class TaskSchedulerImpl<T, R> implements TaskScheduler<T, R> {

    final List<ExecutionListener<T, R>> executionListeners = new CopyOnWriteArrayList<>();

    private final CompletionService<Object> completionService;

    TaskSchedulerImpl(@Nullable ExecutorService executor) {
        this.completionService = new ExecutorCompletionService<Object>(
                executor != null ? executor : Executors.newCachedThreadPool());
    }

    @Override
    @SuppressWarnings("unchecked")
    public ExecutionResult<T, R> submit(LauncherTaskBase<T, R> task) {
        TaskCallable callable = new TaskCallable(this, task);
        if (task.shouldRunImmediately()) {
            try {
                return (ExecutionResult<T, R>) callable.call();
            } catch (Exception e) {
                // TaskCallable turns every failure of the task into a failure result
                return ExecutionResult.failure(task.getId(), null, e.getMessage());
            }
        }
        completionService.submit(callable);
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ExecutionResult<T, R> processResult() throws TaskExecutionException {
        try {
            return (ExecutionResult<T, R>) completionService.take().get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new TaskExecutionException("interrupted while waiting for a task", e);
        } catch (ExecutionException e) {
            throw new TaskExecutionException("task execution failed", e.getCause());
        }
    }

    @Override
    public boolean addExecutionListener(ExecutionListener<T, R> listener) {
        return listener != null && !executionListeners.contains(listener) && executionListeners.add(listener);
    }

    @Override
    public boolean removeExecutionListener(ExecutionListener<T, R> listener) {
        return executionListeners.remove(listener);
    }
}
