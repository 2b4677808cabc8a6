/*
 * Abstract AsyncTask base that takes parameters and yields a result but reports no progress; noOp
 * does nothing.
 */
package com.taobao.android.task;

import android.os.AsyncTask;

public abstract class SafeAsyncTask<Params, Result> extends AsyncTask<Params, Void, Result> {
  public static final void noOp() {
  }
}
