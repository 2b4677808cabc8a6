/*
 * Two-way text transform contract; both directions accept null and may return null.
 */
package com.alibaba.pictures.dolores.business

interface IDoloresEncryptor {
    fun encrypt(text: String?): String?
    fun decrypt(text: String?): String?
}
