/*
 * Keeps the record as one line in a file in external storage, prefixed by a marker from
 * MidUtil.decode, and finds it again by scanning the file's lines. It is used only while the
 * write-external-storage permission is granted and storage is mounted.
 */
package com.tencent.deviceid.storage;

import android.content.Context;
import android.os.Environment;

import com.pnf.dex2jar0;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

final class SdCardIdStore extends IdStore {
	SdCardIdStore(Context context) {
		super(context);
	}

	@Override
	protected final void write(String content) {
		dex2jar0.record(dex2jar0.check() ? 1 : 0);
		synchronized (this) {
			String path = Environment.getExternalStorageDirectory() + "" + MidUtil.decode("");
			FileUtil.prepare(path);
			File out = new File(Environment.getExternalStorageDirectory(), MidUtil
					.decode(""));
			// Write failures are swallowed, so save gives no sign that this store was not updated.
			try {
				// FileWriter truncates the file, so each write replaces the earlier content with
				// the single line.
				FileWriter writer = new FileWriter(out);
				BufferedWriter buffer = new BufferedWriter(writer);
				buffer.write(MidUtil.decode("") + "" + content);
				buffer.write("\n");
				buffer.close();
			} catch (Exception e) {

			}
		}
	}

	@Override
	protected final boolean isAvailable() {
		dex2jar0.record(dex2jar0.check() ? 1 : 0);
		return MidUtil.checkPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")
				&& Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED);
	}

	@Override
	protected final String read() {
		dex2jar0.record(dex2jar0.check() ? 1 : 0);
		synchronized (this) {
			File in = new File(Environment.getExternalStorageDirectory(), MidUtil
					.decode(""));
			String result = null;
			// An IOException while reading leaves the result null.
			try {
				List<String> list = FileUtil.readLines(in);
				// Only a line that splits into exactly two parts with the marker first is
				// accepted. The first match wins, and its second part is returned still encoded,
				// for IdStore.load to decode.
				for (String d : list) {
					String[] parts = d.split("");
					if (parts.length == 2 && parts[0].equals(MidUtil.decode(""))) {
						result = parts[1];
						String tip = "read mid from InternalStorage:"+result;
						break;
					}
				}
			} catch (IOException e) {

			}
			return result;
		}
	}
}
