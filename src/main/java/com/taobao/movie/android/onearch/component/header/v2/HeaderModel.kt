/*
 * Subclass of GenericHeaderModel that adds no fields or behaviour of its own.
 */
package com.taobao.movie.android.onearch.component.header.v2

import com.velnotor.onearch.adapter.component.header.GenericHeaderModel

class HeaderModel : GenericHeaderModel() {
}
