/*
 * Chooses between two ways of saving log files: ONEFILE or MOREFILE.
 */
package com.taobao.tao.log;

public enum TLogFileSaveStrategy {
    ONEFILE, MOREFILE;
}
