package unnamed;

/**
 * Starts the web kernel before NebulaH5Fragment creates a page ("初始化Uc"). This build carries no UC
 * kernel (UcService has no implementation and the container service's pages run on the system
 * WebView), so there is nothing to start: H5Flag.ucReady / NebulaUcInitProxy.ucReady stay as the
 * kernel's own init result sets them.
 */
public class UcCoreInitializer {

    public static void init() {
    }
}
