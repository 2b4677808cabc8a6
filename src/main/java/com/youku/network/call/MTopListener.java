/*
 * Adapts an Mtop finish event to a YKCallback. onFinished converts the MtopResponse with the
 * converter given at construction and stores the result in ykResponse. onFinish then delivers it,
 * either on the calling thread or posted to the handler when one was supplied.
 */
package com.youku.network.call;

import android.os.Handler;

import com.youku.network.YKCallback;
import com.youku.network.YKResponse;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.MtopResponseConverter;
import unnamed.ResponseConverter;

public class MTopListener
  implements MtopCallback.MtopFinishListener
{
  YKCallback callback;
  YKResponse ykResponse;
  private MtopResponseConverter mTopConverter;
  private Handler handler;

  public MTopListener(YKCallback paramYKCallback, ResponseConverter paramResponseConverter)
  {
    this(paramYKCallback, null, paramResponseConverter);
  }

  public MTopListener(YKCallback paramYKCallback, Handler paramHandler, ResponseConverter paramResponseConverter) {
    callback = paramYKCallback;
    handler = paramHandler;
    // The cast means any ResponseConverter that is not an MtopResponseConverter makes construction
    // throw ClassCastException.
    mTopConverter = ((MtopResponseConverter)paramResponseConverter);
  }

  private void onFinish() {
    // Without a callback the converted response is stored but never delivered.
    if (callback == null) {
      return;
    }
    if (handler != null) {
      // ykResponse is read when the posted Runnable runs, on the handler's thread, not when it was
      // posted.
      handler.post(new Runnable() {
        @Override
        public void run() {
          callback.onResponse(ykResponse);
        }
      });
    }
    else
      callback.onResponse(ykResponse);
  }

  @Override
  public void onFinished(MtopFinishEvent event, Object object)
  {
    MtopResponse mtopResponse = event.getMtopResponse();
    ykResponse = mTopConverter.convert(mtopResponse);
    onFinish();
  }
}
