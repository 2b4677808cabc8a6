/*
 * Generic BufferListener implementation that declares no members besides a static ISurgeon field.
 */
package unnamed;

import cn.ixtanix.tool2.bufferkit.BufferListener;

import com.alibaba.surgeon.bridge.ISurgeon;

public class GenericBufferListener<T> implements BufferListener<T> {
    private static transient ISurgeon $surgeonFlag;
}
