/*
 * Single-method callback contract that receives the integer index of the selected tab.
 */
package com.velnotor.onearch.adapter.component.tab

interface ITabSelectedListener {
    fun onTabSelected(index: Int)
}
