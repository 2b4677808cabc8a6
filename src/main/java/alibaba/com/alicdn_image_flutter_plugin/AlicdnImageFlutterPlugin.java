/*
 * Installs one shared BizImageProvider as the Flutter engine's external image provider and lets
 * business code attach handlers to it by identifier; the method channel handler does nothing.
 */
package alibaba.com.alicdn_image_flutter_plugin;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class AlicdnImageFlutterPlugin implements MethodChannel.MethodCallHandler {

  private static BizImageProvider provider;
  /**
   * Plugin registration.
   */
  public static void registerWith(PluginRegistry.Registrar registrar) {
    // Only the first registration creates and installs the provider; later calls reuse it.
    if (provider == null) {
      provider = new BizImageProvider();
      FlutterEngine.installExternalAdapterImageProvider(provider);
    }
  }

  /**
   * 注册业务层回调
   * @param ident 业务类型标识
   * @param handler 回调
   */
  public static void RegisterBizPluginHandler(@NonNull String ident, @NonNull AlicdnImageFlutterPluginBiz.Handler handler) {
    // Handlers registered before registerWith has run are dropped without notice.
    if (provider != null) {
      provider.registerBizHandler(ident, handler);
    }
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
  }
}
