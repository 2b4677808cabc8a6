package unnamed

/**
 * 用于定义宽度和高度的数据类
 * 功能：存储和管理宽度与高度的泛型对
 */
data class Size<T>(
    var width: T,   // 宽度  
    var height: T    // 高度  
)
