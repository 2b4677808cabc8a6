// Stand-in for the GaiaX template engine (not part of this build): init(Application) only keeps the
// application; GaiaX.getInstance().stable() answers null: no engine, so no templates are synced.
// bindView and the visibility calls take the params the app builds and render nothing, so the
// delegates set on them are never called.
package com.youku.gaiax;

import android.app.Application;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.youku.gaiax.api.data.EventParams;
import com.youku.gaiax.api.data.TrackParams;

public class GaiaX {
    private static final GaiaX INSTANCE = new GaiaX();

    /** The same object as getInstance(), for callers that read GaiaX.instance. */
    public static final GaiaX instance = INSTANCE;

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static GaiaX getInstance() {
        return INSTANCE;
    }

    /** The stable api of the engine: null, as there is no engine here. */
    public IStable stable() {
        return null;
    }

    /** Renders the template of the params into their container: nothing, as there is no engine. */
    public void bindView(Params params) {
    }

    public void visiblePage(Params params) {
    }

    public void invisiblePage(Params params) {
    }

    public void visibleView(Params params) {
    }

    public void invisibleView(Params params) {
    }

    /** A message from a template to its host; unanswered (false) unless the host overrides it. */
    public interface IHostMessage {
        default boolean onMessage(String type, JSONObject data) {
            return false;
        }
    }

    public interface IEventDelegate {
        void onEvent(EventParams eventParams);
    }

    public interface ITrackDelegate3 {
        void onTrack(TrackParams trackParams);
    }

    public interface IStatusDelegate {
        void onViewInjected(Params params, View resultView);

        void onViewUpdated(Params params, View resultView);
    }

    /** What to render (template biz, id, version), where (container, width), with which data. */
    public static class Params {
        private String templateBiz;
        private String templateId;
        private String templateVersion;
        private View container;
        private JSONObject data;
        private LoadType mode;
        private float width;
        private IHostMessage message;
        private IEventDelegate eventDelegate;
        private ITrackDelegate3 trackDelegate3;
        private IStatusDelegate statusDelegate;

        public IHostMessage getMessage() {
            return message;
        }

        public void setMessage(IHostMessage message) {
            this.message = message;
        }

        public IEventDelegate getEventDelegate() {
            return eventDelegate;
        }

        public void setEventDelegate(IEventDelegate eventDelegate) {
            this.eventDelegate = eventDelegate;
        }

        public ITrackDelegate3 getTrackDelegate3() {
            return trackDelegate3;
        }

        public void setTrackDelegate3(ITrackDelegate3 trackDelegate3) {
            this.trackDelegate3 = trackDelegate3;
        }

        public IStatusDelegate getStatusDelegate() {
            return statusDelegate;
        }

        public void setStatusDelegate(IStatusDelegate statusDelegate) {
            this.statusDelegate = statusDelegate;
        }

        public static class Builder {
            private final Params params = new Params();

            public Builder templateBiz(String templateBiz) {
                params.templateBiz = templateBiz;
                return this;
            }

            public Builder templateId(String templateId) {
                params.templateId = templateId;
                return this;
            }

            public Builder templateVersion(String templateVersion) {
                params.templateVersion = templateVersion;
                return this;
            }

            public Builder container(View container) {
                params.container = container;
                return this;
            }

            public Builder data(JSONObject data) {
                params.data = data;
                return this;
            }

            public Builder mode(LoadType mode) {
                params.mode = mode;
                return this;
            }

            public Builder width(float width) {
                params.width = width;
                return this;
            }

            public Params build() {
                return params;
            }
        }
    }
}
