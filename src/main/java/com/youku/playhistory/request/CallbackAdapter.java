/*
 * Wraps a PlayHistoryCallback as an MtopSender.MtopListener so the two upload methods of
 * HistoryRequest can pass it to MtopSender.request.
 */
package com.youku.playhistory.request;

/**
 * 持有 PlayHistoryCallback 的 MtopListener。
 */
final class CallbackAdapter implements MtopSender.MtopListener {

    final HistoryRequest.PlayHistoryCallback<String> callback;

    CallbackAdapter(HistoryRequest.PlayHistoryCallback<String> callback) {
        this.callback = callback;
    }
}
