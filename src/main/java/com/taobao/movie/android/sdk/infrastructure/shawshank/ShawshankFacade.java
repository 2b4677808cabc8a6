/*
 * Configures ShawshankSDK: init passes it the app context and key, a debug callback, a converter
 * and loginCallback, then calls setEnabled(false) and runs the Dolores setup. loginCallback
 * connects the SDK to the Login module. It checks whether the session is valid, starts a login and
 * relays the result through a listener on MovieLoginBroadcastReceiver, and registers session
 * details with RpcService. initLogger installs MovieLogger, which forwards SDK logs to TLog with
 * an "MV." tag prefix. The class is a single instance reached through getInstance.
 */
package com.taobao.movie.android.sdk.infrastructure.shawshank;

import androidx.annotation.NonNull;

import com.ali.user.mobile.service.RpcService;
import com.ali.user.mobile.service.ServiceFactory;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.login4android.Login;
import com.taobao.movie.android.sdk.infrastructure.dolores.DoloresInitHelperKt;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.shawshank.MovieShawshankSDKDebugCallback;
import com.taobao.movie.appinfo.shawshank.MovieShawshankSDKLogger;
import com.taobao.movie.shawshank.ShawshankLoginListener;
import com.taobao.movie.shawshank.convert.CompositeConverter;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;
import com.taobao.movie.shawshank.sdk.ShawshankSDKLoginCallback;
import com.taobao.tlog.adapter.AdapterForTLog;

public class ShawshankFacade {

    private static transient ISurgeon $surgeonFlag;

    private static ShawshankFacade instance;

    /**
     * Created together with the facade and given to ShawshankSDK.init, which is how the SDK
     * reaches the session and login methods below.
     */
    private ShawshankSDKLoginCallback loginCallback = new ShawshankSDKLoginCallback() {

        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean isSessionValid() {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                return (boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
            }
            return Login.checkSessionValid();
        }

        @Override
        public void login(boolean force, @NonNull final ShawshankLoginListener listener) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, force, listener});
                return;
            }
            //判断登陆数据不一致的情况
            if (Login.checkSessionValid()) {
                UTFacade.trackCustomEvent("login_when_session_valid");
            }
            // The listener is registered before Login.login, so a result delivered during that
            // call still finds it. onLogOut does nothing; only success, fail and cancel reach the
            // SDK's listener.
            MovieLoginBroadcastReceiver.getInstance().addListener(new LoginResultListener() {

                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onLogOut() {
                    if (InstrumentAPI.support($surgeonFlag, "4")) {
                        $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
                        return;
                    }
                }

                @Override
                public void onLoginSuccess() {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    listener.onLoginSuccess();
                }

                @Override
                public void onLoginFail() {
                    if (InstrumentAPI.support($surgeonFlag, "2")) {
                        $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
                        return;
                    }
                    listener.onLoginFail();
                }

                @Override
                public void onLoginCancel() {
                    if (InstrumentAPI.support($surgeonFlag, "3")) {
                        $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
                        return;
                    }
                    listener.onLoginCancel();
                }
            });
            // force is passed through unchanged.
            Login.login(force);
        }

        @Override
        public void registerSession(String topic) {
            if (InstrumentAPI.support($surgeonFlag, "3")) {
                $surgeonFlag.surgeon$dispatch("3", new Object[]{this, topic});
                return;
            }
            // Nothing happens when RpcService is unavailable or there is no session. The tracking
            // event is sent only after the session is registered.
            if (ServiceFactory.getService(RpcService.class) != null && Login.session != null) {
                ServiceFactory.getService(RpcService.class).registerSessionInfo(Login.session.getSid(), Login.session.getUserId(),
                        Login.session.getSessionDisastergrd());
                // topic is used only as a tracking argument and does not change what is
                // registered.
                UTFacade.trackCustomEvent("local_register_session", topic);
            }
        }

        @Override
        public void doRegisterSessionFailedUt(String errorMsg) {
            if (InstrumentAPI.support($surgeonFlag, "4")) {
                $surgeonFlag.surgeon$dispatch("4", new Object[]{this, errorMsg});
                return;
            }
            // errorMsg becomes the argument of the failure event.
            UTFacade.trackCustomEvent("local_register_session_failed", errorMsg);
        }

    };

    /**
     * The instance is created on the first call and returned on every call after that.
     */
    public static ShawshankFacade getInstance() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (ShawshankFacade) $surgeonFlag.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            instance = new ShawshankFacade();
        }
        return instance;
    }

    /**
     * The private constructor leaves getInstance as the only way to obtain an instance.
     */
    private ShawshankFacade() {
    }


    /**
     * Requires MovieAppInfo to already hold its context and app key. Four SDK slots receive null.
     * setEnabled(false) comes after init, so the SDK is set up with loginCallback but left
     * disabled, and initDolores runs last.
     */
    public void init() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        ShawshankSDK.init(
                MovieAppInfo.getInstance().getContext(),
                MovieAppInfo.getInstance().getAppKey(),
                new MovieShawshankSDKDebugCallback(),
                loginCallback,
                null,
                null,
                new CompositeConverter(),
                null
        );
        //disable shawshank
        ShawshankSDK.setEnabled(false);
        DoloresInitHelperKt.initDolores();
    }

    /**
     * Separate from init, and each call installs a new MovieLogger.
     */
    public void initLogger() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        ShawshankSDK.setLogger(new MovieLogger());
    }

    /**
     * An inner non-static class, so each instance holds a reference to its ShawshankFacade. Each
     * level calls the matching TLog level with the tag prefixed, for example tag "Req" becomes
     * "MV.Req".
     */
    public class MovieLogger extends MovieShawshankSDKLogger {

        private static transient ISurgeon $surgeonFlag;

        private static final String TAG_HEAD = "MV.";

        @Override
        public void debug(@NonNull String tag, @NonNull String msg) {
            if (InstrumentAPI.support($surgeonFlag, "4")) {
                $surgeonFlag.surgeon$dispatch("4", new Object[]{this, tag, msg});
                return;
            }
            AdapterForTLog.logd(TAG_HEAD + tag, msg);
        }

        @Override
        public void info(@NonNull String tag, @NonNull String msg) {
            if (InstrumentAPI.support($surgeonFlag, "3")) {
                $surgeonFlag.surgeon$dispatch("3", new Object[]{this, tag, msg});
                return;
            }
            AdapterForTLog.logi(TAG_HEAD + tag, msg);
        }

        @Override
        public void verbose(@NonNull String tag, @NonNull String msg) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this, tag, msg});
                return;
            }
            AdapterForTLog.logv(TAG_HEAD + tag, msg);
        }

        @Override
        public void warn(@NonNull String tag, @NonNull String msg) {
            if (InstrumentAPI.support($surgeonFlag, "5")) {
                $surgeonFlag.surgeon$dispatch("5", new Object[]{this, tag, msg});
                return;
            }
            AdapterForTLog.logw(TAG_HEAD + tag, msg);
        }

        @Override
        public void error(@NonNull String tag, @NonNull String error) {
            if (InstrumentAPI.support($surgeonFlag, "6")) {
                $surgeonFlag.surgeon$dispatch("6", new Object[]{this, tag, error});
                return;
            }
            AdapterForTLog.loge(TAG_HEAD + tag, error);
        }

        @Override
        public void error(@NonNull String tag, @NonNull Exception exception) {
            if (InstrumentAPI.support($surgeonFlag, "7")) {
                $surgeonFlag.surgeon$dispatch("7", new Object[]{this, tag, exception});
                return;
            }
            // Sends the exception's message as the text along with the exception itself; a null
            // message is passed on as it is.
            AdapterForTLog.loge(TAG_HEAD + tag, exception.getMessage(), exception);
        }

        @Override
        public void logApiMessage(String tag) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, tag});
                return;
            }
            // Writes nothing to TLog; the tag goes only to UTUtil.trackMtopRequest.
            UTUtil.trackMtopRequest(tag);
        }
    }

}
