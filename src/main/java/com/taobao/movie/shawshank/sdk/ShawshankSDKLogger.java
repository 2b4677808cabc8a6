/*
 * Tag-keyed logging sink with error, debug, info, warn and verbose levels. error takes either an
 * exception or a message. The logger overloads record either an API's MtopResponse or a log name
 * with a value.
 */
package com.taobao.movie.shawshank.sdk;

import androidx.annotation.NonNull;

import mtopsdk.mtop.domain.MtopResponse;

public interface ShawshankSDKLogger {

    void error(@NonNull String tag, @NonNull Exception e);

    void error(@NonNull String tag, @NonNull String msg);

    void logger(@NonNull String tag, @NonNull String api, @NonNull MtopResponse response);

    void logger(@NonNull String tag, @NonNull String log, @NonNull String value);

    void debug(@NonNull String tag, @NonNull String value);

    void info(@NonNull String tag, @NonNull String value);

    void warn(@NonNull String tag, @NonNull String value);

    void verbose(@NonNull String tag, @NonNull String value);

}
