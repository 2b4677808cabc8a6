/*
 * Default registrations for multimedia plugins, added unconditionally when the list is
 * constructed. Each H5PluginConfig names the bundle, the plugin class, a scope ("page", "session"
 * or "service") and the JS actions it handles. A plugin with several actions lists them in one
 * string separated by "|". Many plugin classes share the "multimedia-jsbridge" bundle, so they are
 * told apart by class and action names rather than by bundle.
 */
package com.alipay.mobile.nebulaconfig.util;

import com.alipay.mobile.nebula.config.H5PluginConfig;

import java.util.LinkedList;

final class H5MediaBizPluginList$1 extends LinkedList<H5PluginConfig> {
    H5MediaBizPluginList$1() {
        // 增加默认的多媒体插件相关配置
        // 需要将 bundle 和 pluginName 都下发下来
        add(new H5PluginConfig(
                "com-alipay-android-phone-multimedia-apmmodelmanager",
                "com.alipay.android.phone.multimedia.apmmodelmanager.api.h5.H5ModelManagerPlugin",
                "page", "downloadModelFile"));
        add(new H5PluginConfig("multimedia-xmedia", "com.ant.phone.xmedia.hybrid.H5XMediaPlugin", "page", "startXMedia|stopXMedia"));
        // This is the only entry here registered with "session" scope. Its three actions cover
        // init, options and uninit for the same graph.
        add(new H5PluginConfig("android-phone-multimedia-blox", "com.alipay.android.phone.blox.jsapi.H5XnnGraphPlugin", "session", "xNNGraphInit|xNNGraphSetOptions|xNNGraphUninit"));
        add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5DecodeApmlPathPlugin", "page", "decodeApmlPath"));
        add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.bundle.H5ModuleDownloadPlugin", "page", "loadDynamicModule"));
        add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5CompositeImagePlugin", "page", "compositeImage"));
        add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5PaintImageFilterPlugin", "page", "paintImage"));
        add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5ImageColorPlugin", "page", "imageColor"));
        add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5ImageComplexityPlugin", "page", "imageComplexity"));
        add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5ImageBuildUrlPlugin", "page", "buildUrl"));
        // Upload and download are served by one plugin class, so both action names appear in one
        // entry.
        add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.image.H5UploadImagePlugin", "page", "uploadImage|downloadImage"));
        add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.voice.H5VoicePlayPlugin", "page", "startPlayAudio|pauseAudioPlay|resumeAudioPlay|stopAudioPlay"));
        add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.voice.H5VoiceUploadPlugin", "page", "uploadAudio"));
        add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.video.H5VideoUploadPlugin", "page", "uploadVideo"));
        add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.video.H5VideoCompressPlugin", "page", "compressVideo"));
        add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.file.H5FileUploadPlugin", "page", "uploadMFile"));
        // The action names are kept exactly as given, including their spelling, because they are
        // the strings matched against incoming calls.
        add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.file.H5FileDownloadPlugin", "page", "downloadMFile|downloadMFileWithUrl|cancleDownloadFile|getStatusOfFile"));
        // The artvc plugin is registered with "service" scope and carries the longest action list.
        // Its toy-machine, room, call, camera and view actions all route to this single class.
        add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.cache.H5CachePlugin", "page", "queryMultimediaFileCache|queryMultimediaImageCache"));
        add(new H5PluginConfig("multimedia-jsbridge", "com.alipay.multimedia.js.artvc.H5ArtvcPlugin", "service", "createToyMachineVC|connectToToyMachine|leaveToyMachine|switchToyMachineCamera|fetchLiveUrl|createP2pViewController|createRoom|leaveRoom|invite|startFunctionCall|endFunctionCall|sendTextOrEvent|switchCamera|takeSnapshot|muteMicrophone|switchVideoView|minimizeVideoView|onEventData"));
    }
}
