/*
 * Tests that a pushed cache-block config ends up in the runtime API cache. Each test starts a
 * local HTTP server on a free port, which serves a block-detail JSON. It then puts a block-info
 * config into the shared ConfigContainer, where each unit carries a version and a host:port/path
 * URL. Next it registers the manager's receiver and sends the group's broadcast. The results
 * arrive only after the main looper is idled, so each test polls the singleton manager for up to
 * 30 seconds before asserting.
 */
package mtopsdk.mtop.cache.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.taobao.wswitch.business.ConfigContainer;
import com.taobao.wswitch.model.ValidConfig;
import com.taobao.wswitch.model.ValidConfigUnit;
import com.taobao.wswitch.util.EntityHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.cache.domain.ApiCacheDo;
import mtopsdk.mtop.global.SDKConfig;

/**
 * The API cache settings: when the config center announces a newer cache block, the receiver fetches
 * the block's detail from the block's URL (a local server here), keeps it on the device and puts its
 * APIs into the runtime cache table under that block.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheConfigReceiverTest {
    /**
     * Config group name; the container key and the broadcast action are both built from it.
     */
    private static final String GROUP = "mtopsdk_apicache_blockinfo";
    /**
     * Kept in a field so tearDown can stop the server even when an assertion fails partway.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        // Null when a test failed before creating the server.
        if (server != null) {
            // A delay of 0 stops at once and frees the port.
            server.stop(0);
        }
    }

    @Test
    public void newerBlockIsFetchedAndItsApisCached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same app key is used below to build the container key for the pushed config.
        SDKConfig.getInstance().setGlobalContext(app).setGlobalAppKey("test_app");
        // The cacheBlock names the block, and apiInfo holds one API keyed as Name$version. The
        // lower-case api and v fields are what the test later looks the entry up by.
        final byte[] detail = ("{\"cacheBlock\":{\"blockName\":\"movie_block\",\"blockSize\":1024},"
                + "\"apiInfo\":{\"Mtop.Film.Test.Query$1.0\":{\"api\":\"mtop.film.test.query\",\"v\":\"1.0\",\"cache\":true}}}")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the OS choose a free port, which is read back through getAddress when
        // building the unit's URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request under /apicache gets the same 200 answer with a fixed Content-Length.
        server.createContext("/apicache", exchange -> {
            exchange.sendResponseHeaders(200, detail.length);
            // Closing the body stream completes the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(detail);
            }
        });
        server.start();

        ValidConfig blockInfo = new ValidConfig();
        blockInfo.setId(1L);
        blockInfo.setConfigName(GROUP);
        Map<String, ValidConfigUnit> units = new HashMap<>();
        // The unit's value holds version 2 and a URL without a scheme. The later assert that the
        // block config has v 2 shows this value is what the manager keeps for the block.
        units.put("movie_block", new ValidConfigUnit("movie_block",
                "{\"v\":2,\"url\":\"127.0.0.1:" + server.getAddress().getPort() + "/apicache\"}"));
        blockInfo.setKcfgWithTimerMap(units);
        Map<String, ValidConfig> pushed = new HashMap<>();
        // Keyed with getConfigNameKey from the same app key and group used for the broadcast.
        pushed.put(EntityHelper.getConfigNameKey("test_app", GROUP), blockInfo);
        ConfigContainer.getInstance().setConfigs(pushed);

        CacheConfigManager manager = CacheConfigManager.getInstance();
        // The receiver must be registered before the broadcast is sent, or the intent has no one
        // to reach.
        manager.initCacheConfigReceiverRegister();
        app.sendBroadcast(new Intent(ConfigContainer.getInstance().getIntentActionName(GROUP)));
        // Under Robolectric, broadcasts wait on the paused main looper; idling it delivers the
        // intent.
        shadowOf(Looper.getMainLooper()).idle();

        // Polling deadline. The loop exits as soon as the data appears, and the asserts after it
        // fail if it never does.
        long end = System.currentTimeMillis() + 30000;
        // the receiver puts the APIs into the table before it stores the detail: wait for both
        while ((manager.getApiCacheDoByApiInfo("mtop.film.test.query", "1.0") == null
                || manager.queryApiCacheDetail("movie_block") == null)
                && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        ApiCacheDo api = manager.getApiCacheDoByApiInfo("mtop.film.test.query", "1.0");
        assertNotNull(api);
        // The cached API entry records the block it came from.
        assertEquals("movie_block", api.blockName);
        assertEquals(2, manager.getApiCacheBlockConfigByBlockName("movie_block").v);
        assertEquals("movie_block", manager.queryApiCacheDetail("movie_block").cacheBlock.blockName);
        // Unregistered only when every assert above has passed.
        manager.unRegisterCacheConfigReceiver(app);
    }

    @Test
    public void aBlockWhoseFetchFailsDoesNotStopTheNextBlock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SDKConfig.getInstance().setGlobalContext(app).setGlobalAppKey("test_app");
        final byte[] detail = ("{\"cacheBlock\":{\"blockName\":\"film_block\",\"blockSize\":1024},"
                + "\"apiInfo\":{\"Mtop.Film.Other.Query$1.0\":{\"api\":\"mtop.film.other.query\",\"v\":\"1.0\",\"cache\":true}}}")
                .getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/apicache", exchange -> {
            exchange.sendResponseHeaders(200, detail.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(detail);
            }
        });
        server.start();
        // Host and port shared by both units' URLs.
        String host = "127.0.0.1:" + server.getAddress().getPort();

        ValidConfig blockInfo = new ValidConfig();
        blockInfo.setId(2L);
        blockInfo.setConfigName(GROUP);
        Map<String, ValidConfigUnit> units = new HashMap<>();
        // broken_block comes first in the receiver's map; its detail is not on the server
        units.put("broken_block", new ValidConfigUnit("broken_block", "{\"v\":1,\"url\":\"" + host + "/missing\"}"));
        // /missing has no context on this server, so it answers 404, while film_block's URL
        // reaches the served detail.
        units.put("film_block", new ValidConfigUnit("film_block", "{\"v\":1,\"url\":\"" + host + "/apicache\"}"));
        blockInfo.setKcfgWithTimerMap(units);
        Map<String, ValidConfig> pushed = new HashMap<>();
        pushed.put(EntityHelper.getConfigNameKey("test_app", GROUP), blockInfo);
        ConfigContainer.getInstance().setConfigs(pushed);

        CacheConfigManager manager = CacheConfigManager.getInstance();
        manager.initCacheConfigReceiverRegister();
        app.sendBroadcast(new Intent(ConfigContainer.getInstance().getIntentActionName(GROUP)));
        shadowOf(Looper.getMainLooper()).idle();

        long end = System.currentTimeMillis() + 30000;
        // Only film_block's API is awaited. If the broken block's failure ended the loop, this
        // waits the full 30 s and the assert below fails.
        while (manager.getApiCacheDoByApiInfo("mtop.film.other.query", "1.0") == null
                && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertNotNull(manager.getApiCacheDoByApiInfo("mtop.film.other.query", "1.0"));
        manager.unRegisterCacheConfigReceiver(app);
    }
}
