package unnamed;

/**
 * description：请求成功或者失败的回调
 */
public interface RequestCallback2 extends RequestListener<Integer> {
    /**
     * 开始请求
     * @return response data
     */
    String doRequest(final ResponseContainer clz);
}
