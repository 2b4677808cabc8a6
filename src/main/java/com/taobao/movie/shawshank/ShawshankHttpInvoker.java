package com.taobao.movie.shawshank;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * http invoker for raw request
 */
public interface ShawshankHttpInvoker {

    /**
     * Must return a non-null body; transport failures are thrown as IOException.
     */
    @NonNull
    String performRequest(@NonNull String data) throws IOException;
}
