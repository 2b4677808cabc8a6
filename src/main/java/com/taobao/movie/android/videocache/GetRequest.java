package com.taobao.movie.android.videocache;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A GET request that reached the proxy: the encoded original url and the requested byte range.
 * A preload request has no socket; it reads from rangeOffset up to the position preloadLength.
 */
public class GetRequest {

    private static final Pattern RANGE_HEADER_PATTERN = Pattern.compile("[R,r]ange:[ ]?bytes=(\\d*)-(\\d*)");
    private static final Pattern URL_PATTERN = Pattern.compile("GET /(.*) HTTP");

    public final String uri;
    public final long rangeOffset;
    /**
     * The position after the last requested byte, or 0 or less when the range is open.
     */
    public final long end;
    public final boolean partial;
    public long preloadLength;

    public GetRequest(String request) {
        long offset = -1;
        long rangeEnd = 0;
        Matcher rangeMatcher = RANGE_HEADER_PATTERN.matcher(request);
        if (rangeMatcher.find()) {
            String start = rangeMatcher.group(1);
            String last = rangeMatcher.group(2);
            offset = TextUtils.isEmpty(start) ? 0 : Long.parseLong(start);
            // The header names the last byte; end is the position after it.
            rangeEnd = TextUtils.isEmpty(last) ? 0 : Long.parseLong(last) + 1;
        }
        this.rangeOffset = Math.max(0, offset);
        this.partial = offset >= 0;
        this.end = rangeEnd;
        Matcher urlMatcher = URL_PATTERN.matcher(request);
        if (!urlMatcher.find()) {
            throw new IllegalArgumentException("Invalid request `" + request + "`: url not found!");
        }
        this.uri = urlMatcher.group(1);
    }

    /**
     * A preload of the original url from offset up to the position preloadLength.
     */
    public GetRequest(String url, long offset, long preloadLength) {
        this.uri = ProxyCacheUtils.encode(url);
        this.rangeOffset = offset;
        this.partial = offset > 0;
        this.end = 0;
        this.preloadLength = preloadLength;
    }

    public static GetRequest read(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        StringBuilder stringRequest = new StringBuilder();
        String line;
        while (!TextUtils.isEmpty(line = reader.readLine())) {
            stringRequest.append(line).append('\n');
        }
        return new GetRequest(stringRequest.toString());
    }
}
