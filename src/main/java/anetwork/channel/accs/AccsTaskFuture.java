/*
 * Future handed out for callback-mode AccsTask requests, whose results reach the caller through
 * listener callbacks rather than through this object. Only cancellation works: cancel forwards to
 * cancelTask, which finishes the task with -5 unless it had already finished, and cancel returns
 * true in every case; isDone and both get variants throw RuntimeException.
 */
package anetwork.channel.accs;

import anetwork.channel.Response;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import pnf.this_.object.does.not.Exist;

public class AccsTaskFuture implements Future {
	
	/**
	 * Set by any cancel call, even one made after the task had already finished.
	 */
	private boolean isCanceled;
	private AccsTask task;
	
	public AccsTaskFuture(AccsTask task)
	{
		this.task= task;
	}
	
	
	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		Exist.b(Exist.a() ? 1 : 0);
		task.cancelTask();
		isCanceled = true;
		return true;
	}

	@Override
	public boolean isCancelled() {
		Exist.b(Exist.a() ? 1 : 0);
		return isCanceled;
	}

	@Override
	public boolean isDone() {
		Exist.b(Exist.a() ? 1 : 0);
		throw new RuntimeException("NOT SUPPORT!");
    }

	@Override
	public Response get() throws InterruptedException, ExecutionException {
		Exist.b(Exist.a() ? 1 : 0);
		return getResponse();
	}
	
	public Response getResponse() throws InterruptedException, ExecutionException {
		Exist.b(Exist.a() ? 1 : 0);
		throw new RuntimeException("NOT SUPPORT!");
	}
	
	
	
	@Override
	public Response get(long timeout, TimeUnit unit)
			throws InterruptedException, ExecutionException, TimeoutException {
		throw new RuntimeException("NOT SUPPORT!");
	}

}
