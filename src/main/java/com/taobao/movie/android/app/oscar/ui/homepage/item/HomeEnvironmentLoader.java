package com.taobao.movie.android.app.oscar.ui.homepage.item;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * Process-wide holder for one Lottie composition request. It hands a composition, or a failure
 * signal, to a single waiting LottieConsumer. The instance is created lazily through a static
 * holder class. notifyConsumer delivers the result at most once per registration and then forgets
 * the consumer, so each request sees one callback.
 */
public class HomeEnvironmentLoader {
    private static transient ISurgeon $surgeonFlag;
    /**
     * This is the one waiting consumer. A new request replaces it, and it is set back to null
     * after notification.
     */
    private LottieConsumer consumer;

    /**
     * These fields are volatile so that reads on other threads see the latest composition and
     * loaded state.
     */
    private volatile com.airbnb.lottie.LottieComposition composition;
    private volatile boolean loaded;

    public interface LottieConsumer {
        void consume(com.airbnb.lottie.LottieComposition lottieComposition, Boolean z);
    }

    /**
     * The JVM creates instance only when this holder class is first used, which gives lazy,
     * thread-safe creation without a lock.
     */
    private static final class SingletonHolder {
        private static final HomeEnvironmentLoader instance = new HomeEnvironmentLoader();

        static HomeEnvironmentLoader getInstance() {
            return instance;
        }
    }

    private HomeEnvironmentLoader() {}

    private void notifyConsumer(com.airbnb.lottie.LottieComposition composition, Boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, composition, z});
            return;
        }
        // With no consumer registered, the result is dropped.
        if (this.consumer == null) {

        } else if (z || composition == null) {
            // A true flag or a missing composition is reported as failure, with a null composition
            // and true.
            this.consumer.consume((com.airbnb.lottie.LottieComposition) null, Boolean.valueOf(true));
            // The consumer is cleared after it is called, so it cannot be notified twice.
            this.consumer = null;
        } else {
            this.consumer.consume(composition, Boolean.valueOf(false));
            this.consumer = null;
        }
    }

    public static HomeEnvironmentLoader getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"1")) {
            return (HomeEnvironmentLoader) iSurgeon.surgeon$dispatch("1", new Object[0]);
        }
        return SingletonHolder.getInstance();
    }

    public boolean requestComposition(String str, LottieConsumer lottieConsumer) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon,"2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this, str, lottieConsumer})).booleanValue();
        }
        if (TextUtils.isEmpty(str) || !TextUtils.equals(str, null)) {
            return false;
        }
        // The consumer is registered before the state checks, so a later notifyConsumer can reach
        // it.
        this.consumer = lottieConsumer;
        // When loaded is set, the consumer is notified with true and no composition. When a
        // composition is already cached, it is delivered at once. Otherwise the consumer waits.
        if (this.loaded) {
            notifyConsumer((com.airbnb.lottie.LottieComposition) null, Boolean.valueOf(true));
        } else if (this.composition != null) {
            notifyConsumer(this.composition, Boolean.valueOf(false));
        }
        return true;
    }
}
