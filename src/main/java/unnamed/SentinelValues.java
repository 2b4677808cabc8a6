package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

/**
 * Sentinel 值定义类
 * 提供特殊值标记，用于标识不同状态
 */
public final class SentinelValues {

    // 空值标记
    @JvmField
    @NotNull
    public static final AngleBracketed nullValue = new AngleBracketed("NULL");
    
    // 未初始化值标记
    @JvmField
    @NotNull
    public static final AngleBracketed uninitializedValue = new AngleBracketed("UNINITIALIZED");
    
    // 完成值标记
    @JvmField
    @NotNull
    public static final AngleBracketed doneValue = new AngleBracketed("DONE");
}
