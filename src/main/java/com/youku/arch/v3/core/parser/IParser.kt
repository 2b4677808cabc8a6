/*
 * Contract for turning one raw input into one parsed element.
 */
package com.youku.arch.v3.core.parser

interface IParser<RAW, ELEMENT> {
    fun parseElement(node: RAW): ELEMENT
}
