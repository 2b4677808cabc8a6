/*
 * Reads a whole file into a byte array, returning null when the file is missing, empty or cannot
 * be read.
 */
package cn.ixtanix.seatdecoder.common.utils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtils {
	// hot-patch hook installed by the surgeon runtime
	private static transient ISurgeon $surgeonFlag;

	public static byte[] readFileBytes(File file) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			return (byte[]) surgeon.surgeon$dispatch("2", new Object[]{file});
		}
		if (file.exists()) {
			FileInputStream in = null;
			try {
				in = new FileInputStream(file);
				// An empty file gives null, not a zero-length array.
				if (in.getChannel().size() == 0) {
					return null;
				}
				// The array length comes from available(), and a single read call fills it.
				byte[] bytes = new byte[in.available()];
				in.read(bytes);
				return bytes;
			} catch (FileNotFoundException e) {
				// Errors are printed and fall through to the final return null; the finally block
				// still closes the stream and ignores any failure on close.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return null;
	}

}
