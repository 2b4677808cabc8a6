package com.alibaba.pictures.uploader

import android.app.Application
import android.os.Handler
import android.os.Looper
import unnamed.SingleTaskListenerBase
import unnamed.UploadTaskState
import java.io.File

/**
 * Uploads local files for one business type. The upload server of the app cannot be reached from
 * this build, so every upload ends in the listener's onFailure on the main thread, each file in
 * the FAILURE state: UploadErrorCode.FILE_ERROR when a file is missing or over the configured size
 * limit, else UploadErrorCode.UPLOAD_ERROR. An upload of no files succeeds at once.
 */
class FileUploader private constructor(val bizType: String?) {

    private val files = ArrayList<String>()
    private var progressListener: SingleTaskListenerBase? = null
    private var listener: SingleTaskListenerBase? = null
    private var config: UploadConfig? = null
    private var released = false

    /** A new uploader of the same business type. */
    fun create(): FileUploader = FileUploader(bizType)

    fun init(): FileUploader = this

    fun prepare(): FileUploader = this

    fun withConfig(config: UploadConfig?): FileUploader {
        this.config = config
        return this
    }

    /** Told of each file's progress. */
    fun setUploadListener(listener: SingleTaskListenerBase?): FileUploader {
        progressListener = listener
        return this
    }

    /** Told how the next upload(..) ends. */
    fun setListener(listener: SingleTaskListenerBase?): FileUploader {
        this.listener = listener
        return this
    }

    fun setCallback(listener: SingleTaskListenerBase?): FileUploader = setListener(listener)

    /** The files that startUpload sends (replaces the earlier list). */
    fun setFiles(paths: List<String?>?) {
        files.clear()
        paths?.forEach { if (it != null) files.add(it) }
    }

    fun removeFile(path: String?) {
        files.remove(path)
    }

    /** Sends the files given to setFiles; the listener is told how it ends. */
    fun startUpload(listener: SingleTaskListenerBase?) {
        send(ArrayList(files), listener)
    }

    fun upload(path: String?) {
        send(if (path == null) emptyList() else listOf(path), listener)
    }

    /** Sends the files; a null listener means the one given to setListener. */
    fun upload(paths: List<String?>?, listener: SingleTaskListenerBase?) {
        send(paths?.filterNotNull() ?: emptyList(), listener ?: this.listener)
    }

    /** No listener is told anything after this. */
    fun release() {
        released = true
        progressListener = null
        listener = null
        files.clear()
    }

    private fun send(paths: List<String>, listener: SingleTaskListenerBase?) {
        val limit = config?.imgMaxSizeLimit ?: 0
        var fileError = false
        val states = paths.map { path ->
            val file = File(if (path.startsWith("file://")) path.substring(7) else path)
            if (!file.isFile || (limit > 0 && file.length() > limit)) {
                fileError = true
            }
            UploadTaskState().apply {
                id = path
                message = path
                timestamp = System.currentTimeMillis()
                status = UploadStatus.FAILURE
            }
        }
        MAIN.post {
            if (released || listener == null) {
                return@post
            }
            if (states.isEmpty()) {
                listener.onAllSuccess(states)
            } else {
                listener.onFailure(if (fileError) UploadErrorCode.FILE_ERROR else UploadErrorCode.UPLOAD_ERROR, states)
            }
        }
    }

    companion object {
        private val MAIN = Handler(Looper.getMainLooper())

        private var application: Application? = null

        /** 0 online, 1 prepare, 2 test. */
        private var env: Int = 0
        private var appKey: String? = null
        private var debuggable: Boolean = false

        /** Keeps the application, environment, app key and the app's default business type. */
        @JvmStatic
        fun init(application: Application?, env: Int, appKey: String?, bizName: String?) {
            this.application = application
            this.env = env
            this.appKey = appKey
            defaultBizType = bizName
        }

        @JvmStatic
        fun setDebuggable(debuggable: Boolean) {
            this.debuggable = debuggable
        }

        private var defaultBizType: String? = null

        @JvmStatic
        fun create(bizType: String?): FileUploader = FileUploader(bizType)

        @JvmStatic
        fun getInstance(bizType: String?): FileUploader = FileUploader(bizType)

        /** An uploader of the business type given to init. */
        @JvmStatic
        fun getInstance(): FileUploader = FileUploader(defaultBizType)
    }
}
