/*
 * Serializable holder of three nullable strings: src, ctp and value.
 */
package com.alibaba.pictures.ut.dmtr

import java.io.Serializable

class DMTRInfoMo : Serializable {
    var src: String? = null
    var ctp: String? = null
    var value: String? = null
}
