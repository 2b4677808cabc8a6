/*
 * Gives access to a DoloresClearStore through an object that is also Closeable.
 */
package com.alibaba.pictures.dolores.lifecycle

import java.io.Closeable

interface DoloresClearStoreProvider: Closeable{
    fun getDoloresClearStore(): DoloresClearStore
}
