/*
 * Declares a type whose only member is the static surgeon field.
 */
package cn.ixtanix.tetris.v2.common;

import com.alibaba.surgeon.bridge.ISurgeon;

public class Coordinate {
    private static transient ISurgeon $surgeonFlag;
}
