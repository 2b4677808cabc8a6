/*
 * Holds the string keys for the normal section header and footer types.
 */
package com.velnotor.onearch.adapter

class Constants {
    object SectionHeaderType {
        var Normal = "SectionHeader.Normal"
    }

    object SectionFooterType {
        var Normal = "SectionFooter.Normal"
    }
}
