/*
 * Stream helpers: readToString drains an InputStream through copyStream into memory and decodes it
 * as UTF-8, and closeQuietly closes streams while swallowing and logging failures. Each method
 * first offers the call to the ISurgeon hook under its own key and returns the hook's result when
 * it is taken.
 */
package com.alibaba.yymidservice.util;

import android.util.LruCache;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.text.Charsets;

import org.jetbrains.annotations.Nullable;

public final class FileUtilsKt {

  private static transient ISurgeon $surgeonFlag;

  private static final LruCache<String, String> assetsCache = new LruCache<>(32);

  public static final boolean closeQuietly(@Nullable Closeable closeable) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "6")) {
      return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{closeable});
    }
    // Returns true only when a non-null closeable closed without error; a null argument or a
    // failed close gives false.
    try {
      if (closeable != null) {
        closeable.close();
        return true;
      }
    } catch (Exception e2) {
      YYLogUtil.INSTANCE.logError("StackTrace", e2.toString());
    }
    return false;
  }

  private static final boolean copyStream(InputStream receiver, OutputStream body) throws IOException {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "5")) {
      return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{receiver, body});
    }
    // Copies in 1024-byte chunks; a 2500-byte stream reads 1024, 1024, then 452, and end of stream
    // stops the loop. Returns true unless a read or write throws.
    byte[] buffer = new byte[1024];
    while (true) {
      int len = receiver.read(buffer);
      if (len <= 0) {
        body.flush();
        return true;
      }
      body.write(buffer, 0, len);
    }
  }

  @Nullable
  public static final String readToString(@Nullable InputStream receiver) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "3")) {
      return (String) surgeon.surgeon$dispatch("3", new Object[]{receiver});
    }
    String str;
    // A null stream yields null without touching the hook under key "4".
    if (receiver == null) {
      return null;
    }
    // Reading the bytes has its own patch entry
    ISurgeon bytesSurgeon = $surgeonFlag;
    byte[] bArr;
    if (InstrumentAPI.support(bytesSurgeon, "4")) {
      bArr = (byte[]) bytesSurgeon.surgeon$dispatch("4", new Object[]{receiver});
    } else {
      ByteArrayOutputStream byteArrayOutputStream = null;
      try {
        byteArrayOutputStream = new ByteArrayOutputStream();
        if (copyStream(receiver, byteArrayOutputStream)) {
          bArr = byteArrayOutputStream.toByteArray();
        } else {
          bArr = null;
        }
      } catch (Exception e2) {
        e2.printStackTrace();
        bArr = null;
        // On failure the input is closed here and null returned; on success it is closed after
        // decoding instead.
        closeQuietly(receiver);
      } finally {
        // The in-memory buffer is closed on every path, including after an exception.
        FileUtilsKt.closeQuietly(byteArrayOutputStream);
      }
    }
    if (bArr != null) {
      str = new String(bArr, Charsets.UTF_8);
      closeQuietly(receiver);
    } else {
      str = null;
    }
    return str;
  }
}
