package unnamed;

/**
 * description：是一个满足接收任意对象请求的类型
 *
 * @param <T>类型
 */
public class ResponseContainer<T> {
    /**
     * A null clz skips parsing and leaves response unset.
     */
    public Class<T> clz;
    public T response;
}
