/*
 * Holds one shared integer setting behind a single instance: the companion builds that instance
 * when it first loads, getInstance hands it out, and setValue and getValue read and write the
 * value every caller sees.
 */
package com.alibaba.pictures.bricks.util.htmlparser.config

class Configuration private constructor() {
    /**
     * Starts at 0, and because all callers share the instance, a setValue from one caller is
     * visible to all the others.
     */
    private var value = 0

    fun setIndent(indent: Int) {
    }

    fun setMargin(margin: Int) {
    }

    fun setScale(scale: Float) {
    }

    fun getValue(): Int {
        return value
    }

    fun setValue(value: Int) {
        this.value = value
    }

    fun setLeading(leading: Int) {
    }

    fun setSpacing(spacing: Int) {
    }

    companion object {
        private var instance: Configuration = Configuration()

        fun getInstance(): Configuration {
            if (instance == null) {
                synchronized(Configuration::class.java) {
                    if (instance == null) {
                        instance = Configuration()
                    }
                }
            }
            return instance
        }
    }
}
