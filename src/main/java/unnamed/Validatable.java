package unnamed;

/**
 * 该接口提供一个方法isValid，允许实现类用于检查当前的状态是否有效。
 * <br/>
 * 定义了什么是有效的状态。
 */
public interface Validatable {
    /**
     * Implementations decide which state counts as valid.
     */
    boolean isValid();
}
