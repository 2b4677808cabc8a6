/*
 * Holds the request framework's process-wide settings. One static INSTANCE keeps the application,
 * login delegate, logger, JSON converter and debug flag, and a nested Config keeps the ttid,
 * data-transformer factory and request router. Everything is set through setters at start-up and
 * read back by the rest of the framework. Nothing is checked or defaulted, so each getter answers
 * null, or false for debug, until its setter has run.
 */
package com.alibaba.pictures.dolores;

import android.app.Application;

import com.alibaba.pictures.dolores.business.IDoloresRequestRouter;
import com.alibaba.pictures.dolores.convert.IJSONConverter;
import com.alibaba.pictures.dolores.log.IDoloresLog;
import com.alibaba.pictures.dolores.login.IDoloresLoginDelegate;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.transfer.IRemoteDataTransformer;

/** Set-up of the request framework: the application, the login delegate, logger and options. */
public final class DoloresBusiness {

    /**
     * Created eagerly when the class loads, so every static accessor has an object to write into.
     */
    private static final DoloresBusiness INSTANCE = new DoloresBusiness();

    /**
     * Final, so getConfig always returns the same Config, and callers may keep it and fill in its
     * options later.
     */
    private final Config config = new Config();
    private Application application;
    private IDoloresLoginDelegate loginDelegate;
    private IDoloresLog logger;
    private IJSONConverter converter;
    private boolean debug;

    /**
     * Private, so INSTANCE is the only object and all state is shared.
     */
    private DoloresBusiness() {
    }

    public static DoloresBusiness getInstance() {
        return INSTANCE;
    }

    public static Config getConfig() {
        return INSTANCE.config;
    }

    public static void setApplication(Application application) {
        INSTANCE.application = application;
    }

    public static Application getApplication() {
        return INSTANCE.application;
    }

    public static void setLoginDelegate(IDoloresLoginDelegate loginDelegate) {
        INSTANCE.loginDelegate = loginDelegate;
    }

    public static IDoloresLoginDelegate getLoginDelegate() {
        return INSTANCE.loginDelegate;
    }

    public static void setDebug(boolean debug) {
        INSTANCE.debug = debug;
    }

    public static boolean isDebug() {
        return INSTANCE.debug;
    }

    public static void setConverter(IJSONConverter converter) {
        INSTANCE.converter = converter;
    }

    public static IJSONConverter getConverter() {
        return INSTANCE.converter;
    }

    public static void setLogger(IDoloresLog logger) {
        INSTANCE.logger = logger;
    }

    /**
     * Unlike the other getters this is an instance method, while its setter is static; read it as
     * DoloresBusiness.getInstance().getLogger().
     */
    public IDoloresLog getLogger() {
        return logger;
    }

    /** Makes a data transformer for a request; may answer null. */
    public interface DataTransformerFactory {
        <T> IRemoteDataTransformer<T> createDataTransformer(DoloresRequest<T> request);
    }

    /**
     * Options reached through getConfig(); each stays null until its setter runs.
     */
    public static final class Config {
        private String ttid;
        private DataTransformerFactory dataTransformerFactory;
        private IDoloresRequestRouter requestRouter;

        public String getTtid() {
            return ttid;
        }

        public void setTtid(String ttid) {
            this.ttid = ttid;
        }

        public DataTransformerFactory getDataTransformerFactory() {
            return dataTransformerFactory;
        }

        public void setDataTransformerFactory(DataTransformerFactory dataTransformerFactory) {
            this.dataTransformerFactory = dataTransformerFactory;
        }

        public IDoloresRequestRouter getRequestRouter() {
            return requestRouter;
        }

        public void setRequestRouter(IDoloresRequestRouter requestRouter) {
            this.requestRouter = requestRouter;
        }
    }
}
