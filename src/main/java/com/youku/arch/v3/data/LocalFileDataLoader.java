/*
 * Builds one response per request from an app raw resource on a background thread. It delivers
 * that response through onFilter and then onResponse, and only after that continues the chain from
 * the same thread. A missing or unreadable resource becomes a failed response rather than an
 * error.
 */
package com.youku.arch.v3.data;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import com.youku.arch.v3.OneContext;
import com.youku.arch.v3.io.IRequest;
import com.youku.arch.v3.io.IResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Answers from data bundled with the app (a page's placeholder or fallback): the raw resource that
 * the request's bundle names under "uri" (android.resource://package/raw/name, or
 * android.resource://package/id), with source
 * "local_file", read off the main thread; then the chain goes on.
 */
class LocalFileDataLoader implements DataLoader<RequestContext> {

    /**
     * One daemon thread, so reads run one at a time in submission order and the thread does not
     * keep the process alive.
     */
    private static final Executor READER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "LocalFileDataLoader");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void process(Chain<RequestContext> chain) {
        READER.execute(() -> answer(chain));
    }

    private void answer(Chain<RequestContext> chain) {
        RequestContext param = chain.getParam();
        IRequest request = param.getRequest();
        Bundle bundle = request.getBundle();
        Uri uri = bundle == null ? null : (Uri) bundle.getParcelable("uri");
        String rawData = read(uri);
        Response.Builder builder = new Response.Builder()
                .setId(request.getId())
                .setCacheTag(request.getCacheTag())
                .setSource("local_file");
        if (rawData != null) {
            builder.setRawData(rawData).setRetCode("SUCCESS");
        } else {
            builder.setRetCode("local_file_missing").setRetMessage("local_file_missing");
        }
        IResponse response = builder.build();
        // Only a success is kept on the context, but the callback hears about both outcomes.
        if (response.isSuccess()) {
            param.setResponse(response);
        }
        if (param.getCallback() != null) {
            param.getCallback().onFilter(response);
            param.getCallback().onResponse(response);
        }
        // The next loader runs on the reader thread after the callbacks have returned.
        chain.proceed();
    }

    private static String read(Uri uri) {
        Application application = OneContext.getApplication();
        if (uri == null || application == null) {
            return null;
        }
        List<String> path = uri.getPathSegments();
        int id;
        if (path.size() == 1 && path.get(0).matches("\\d+")) {
            id = Integer.parseInt(path.get(0));
        } else if (path.size() == 2) {
            id = application.getResources().getIdentifier(path.get(1), path.get(0), uri.getAuthority());
        } else {
            return null;
        }
        // getIdentifier returns 0 when no such resource exists.
        if (id == 0) {
            return null;
        }
        try (InputStream in = application.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads in 4096-byte chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
