/*
 * Contract through which requests register pending futures and later clear them.
 */
package com.taobao.movie.android.net.mtop.request;

import java.util.concurrent.Future;

public interface AutomaticResource
{
    void add(Future<?> future);

    void clear();
}
