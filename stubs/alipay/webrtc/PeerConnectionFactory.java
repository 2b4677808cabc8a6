// Stand-in for the real-time media SDK's connection factory (alipay.webrtc): no real-time engine is available, so initialize answers false and callers take their "unavailable" path.
package alipay.webrtc;

import android.content.Context;

public class PeerConnectionFactory {
    public PeerConnectionFactory(Options options, VideoEncoderFactory encoderFactory, VideoDecoderFactory decoderFactory) {
    }

    public static boolean initialize(InitializationOptions options) {
        return false;
    }

    public static boolean startInternalTracingCapture(String tracingFilename) {
        return false;
    }

    public static class Options {
    }

    public static class InitializationOptions {
        final Context applicationContext;

        private InitializationOptions(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder(applicationContext);
        }

        public static class Builder {
            private final Context applicationContext;

            Builder(Context applicationContext) {
                this.applicationContext = applicationContext;
            }

            public Builder setFieldTrials(String fieldTrials) {
                return this;
            }

            public Builder setEnableVideoHwAcceleration(boolean enable) {
                return this;
            }

            public Builder setEnableInternalTracer(boolean enable) {
                return this;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(applicationContext);
            }
        }
    }
}
