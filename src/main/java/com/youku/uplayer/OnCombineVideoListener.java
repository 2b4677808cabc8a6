/*
 * Callbacks for combining videos: percentage progress, completion, and failure with an error code.
 */
package com.youku.uplayer;

public interface OnCombineVideoListener {
   public abstract void onCombineProgress(int percentage);
   public abstract void onCombineVideoFinish();
   public abstract void onCombineError(int errcode);
}
