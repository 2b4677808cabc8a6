package alibaba.com.alicdn_image_flutter_plugin;

import androidx.annotation.NonNull;

import io.flutter.plugin.external_adapter_image.ExternalAdapterImageProvider;

import java.util.Map;

public class AlicdnImageFlutterPluginBiz {
  /**
   * Implemented by a business layer and registered under an identifier through
   * RegisterBizPluginHandler.
   */
  public interface Handler {

    /**
     * 业务层重写URL
     * @param url 处理前的url
     * @param width 宽度
     * @param height 高度
     * @param extras 其他参数
     * @return 处理完成之后的URL
     */
    public String rewriteURL(@NonNull String url, int width, int height, final Map<String, String> extras, final Map<String, String> params);

    /**
     * 业务层处理
     * @param url 处理前的url
     * @param width 宽度
     * @param height 高度
     * @param extras 其他参数
     * @param response 回调对象
     * @return 待处理的请求对象
     */
    public PendingRequest handle(@NonNull String url, int width, int height, final Map<String, String> extras, final Map<String, String> params, @NonNull ExternalAdapterImageProvider.Response response);

  }

  /**
   * Pairs an engine request with a ready flag. The fields are package-private, so only classes in
   * this package can set them.
   */
  public static class PendingRequest {
    ExternalAdapterImageProvider.Request request;
    boolean ready;
  }
};
