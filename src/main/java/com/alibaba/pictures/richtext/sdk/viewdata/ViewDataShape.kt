/*
 * Base class for list items that carry a start state and an end state beside their payload.
 * Subclasses call isSameShape inside areContentsSame, so a change in either state counts as a
 * content change. setState writes both states, and isStartState and isEndState report whether each
 * one equals 2. Each method first asks InstrumentAPI whether the companion's flag supports the
 * method's key; if it does, the method passes this and its arguments to the flag's dispatch and
 * returns that result instead of running its body.
 */
package com.alibaba.pictures.richtext.sdk.viewdata

import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

public abstract class ViewDataShape<T : Any>(viewType: Int, viewItem: T) : ViewData<T>(viewType, viewItem) {
    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        fun bind(view: View?, data: ViewData<*>?) {
            val flag = `$surgeonFlag`
            if ( InstrumentAPI.support(flag,"1") ) {
                flag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, view, data))
            }
        }
    }

    /**
     * Both states start at 1, so a new item reports false from isStartState and isEndState until
     * setState passes 2.
     */
    private var startState: Int = 1
    private var endState: Int = 1

    fun isSameShape(data: ViewData<T>) : Boolean {
        val flag = `$surgeonFlag`
        if ( InstrumentAPI.support(flag,"4") ) {
            return flag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, data)) as Boolean
        }
        // The is check smart-casts data so its private states can be read; for example, this at
        // (1,2) against data at (1,1) gives false.
        return data is ViewDataShape<*> &&
            this.startState == data.startState &&
            this.endState == data.endState
    }

    fun isEndState() : Boolean {
        val flag = `$surgeonFlag`
        if ( InstrumentAPI.support(flag,"3") ) {
            return flag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as Boolean
        }

        return 2==endState
    }

    fun isStartState() : Boolean {
        val flag = `$surgeonFlag`
        if ( InstrumentAPI.support(flag,"2") ) {
            return flag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as Boolean
        }

        return 2==startState
    }

    fun setState(startState: Int, endState: Int) {
        val flag = `$surgeonFlag`
        if ( InstrumentAPI.support(flag,"1") ) {
            flag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, startState, endState))
            return
        }

        this.startState = startState
        this.endState = endState
    }
}
