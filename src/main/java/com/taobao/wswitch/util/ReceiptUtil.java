/*
 * Keeps a short in-memory list of receipt records, mirrors it to a private file as pipe-separated
 * lines, and hands the list out once as JSON. init must run first. It fixes the directory and file
 * path from the given name and reloads earlier lines from the file; until then, adding, clearing
 * and reading do nothing. Each add or clear rewrites the whole file through encode and write, so
 * the file follows the list. Every method that touches the shared static list or path is
 * synchronized on the class.
 */
package com.taobao.wswitch.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.wswitch.model.ReceiptInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 回执工具类
 * 
 */
public class ReceiptUtil {
	private static String DIR = "wswitch3";
	/**
	 * Starts as a bare file name; init prefixes the directory path, so writes only reach the
	 * intended location after init.
	 */
	private static String FILE = "/receipt.d";
	/**
	 * Guards every public method and write; it is set once and never reset.
	 */
	private static boolean inited = false;

	private static List<ReceiptInfo> receiptInfoList;
	/**
	 * Caps the list: once ten entries are held, the oldest is dropped before a new one is added.
	 */
	private static final int MAX_NUM = 10;

	public static synchronized String getAndClearReceiptInfoListInJson() {
		// Callers get null rather than an empty JSON array when nothing is recorded or init has
		// not run.
		if (!inited || receiptInfoList == null || receiptInfoList.isEmpty()) {
			return null;
		}

		try {
			// Serializing happens before clearing, so if toJSONString throws, the list and file
			// are left as they were and null is returned.
			String xcmdResult = JSON.toJSONString(receiptInfoList);
			clear();
			return xcmdResult;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 发起初始化，磁盘Cache读取
	 * 
	 * @param context
	 * @param name
	 */
	public static synchronized void init(Context context, String name) {
		if (inited) {
			return;
		}
		// Set before any file work, so an init whose directory or read step fails is not retried.
		inited = true;

		// 初始化文件夹
		try {
			// The name gives each caller its own directory; for example, name "a" gives
			// "wswitch3_a".
			DIR = "wswitch3_" + name;
			File dir = context.getDir(DIR, Context.MODE_PRIVATE);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// For example, a directory path "/x/app_wswitch3_a" makes FILE
			// "/x/app_wswitch3_a/receipt.d".
			FILE = dir.getAbsolutePath() + FILE;
		} catch (Exception e) {
			LogUtil.Logw("ConfigContainer", "mkdir " + DIR + " failed " + e.getMessage());
		}

		// 读取磁盘回执文件
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(FILE);
			// The list is created only once the file opens; if the file is missing, the list stays
			// null until addReceipt creates it.
			receiptInfoList = new ArrayList<ReceiptInfo>();
			String line = "";
			BufferedReader br = new BufferedReader(new InputStreamReader(fis, "UTF-8"));

			// At most 200 lines are read, and blank lines count toward that limit.
			int count = 200;
			try {
				while (br.ready() && line != null && count-- > 0) {
					line = br.readLine();
					if (StringUtils.isBlank(line)) {
						continue;
					}

					// Each line is expected as g|v|t|i|e, the same layout encode writes; lines
					// with fewer than five fields are skipped, and extra fields are ignored.
					String[] items = line.split("\\|");
					if (items.length >= 5) {
						ReceiptInfo receiptInfo = new ReceiptInfo();
						receiptInfo.setG(items[0]);
						receiptInfo.setV(EntityHelper.toLong(items[1], null));
						receiptInfo.setT(EntityHelper.toLong(items[2], null));
						receiptInfo.setI(EntityHelper.toLong(items[3], null));
						receiptInfo.setE(items[4]);

						receiptInfoList.add(receiptInfo);
					}
				}
			} catch (Exception e) {
				LogUtil.Logw("ConfigContainer", "decode file " + FILE + " failed " + e.getMessage());
			} finally {
				try {
					br.close();
				} catch (IOException e) {
				}
			}
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
			LogUtil.Loge("ConfigContainer", e.getMessage());
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * 将列表进行编码
	 * 
	 * @param list
	 */
	private static String encode(List<ReceiptInfo> list) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		// An empty list gives null, which write turns into an empty file.
		if (list == null || list.isEmpty()) {
			return null;
		}

		StringBuilder sb = new StringBuilder();
		// At most ten non-null entries are written, matching MAX_NUM; null entries are skipped
		// without using up the count.
		int nums = 10;
		for (ReceiptInfo receiptInfo : list) {
			if (nums <= 0) {
				break;
			}

			if (receiptInfo != null) {
				if (sb.length() > 0) {
					// The newline goes between entries only, so there is no trailing newline for
					// init's reader to meet.
					sb.append('\n');
				}
				sb.append(receiptInfo.getG()).append('|').append(receiptInfo.getV()).append('|')
						.append(receiptInfo.getT()).append('|').append(receiptInfo.getI()).append('|')
						.append(receiptInfo.getE());
				nums--;
			}
		}
		return sb.toString();
	}

	public static synchronized void addReceipt(ReceiptInfo receipt) {
		if (!inited || receipt == null) {
			return;
		}
		if (receiptInfoList == null) {
			receiptInfoList = new ArrayList<ReceiptInfo>();
		}
		if (receiptInfoList.size() >= MAX_NUM) {
			// Index 0 is the oldest entry; for example, 10 entries become 9, and then the add
			// brings the count back to 10.
			receiptInfoList.remove(0);
		}
		receiptInfoList.add(receipt);
		// The whole list is re-encoded and the file overwritten on every add.
		write(encode(receiptInfoList));
	}

	public static synchronized void clear() {
		if (!inited) {
			return;
		}
		// An already empty list skips the rewrite.
		if (receiptInfoList != null && !receiptInfoList.isEmpty()) {
			receiptInfoList.clear();
			write(encode(receiptInfoList));
		}
	}

	/**
	 * 写入信息到Cache文件
	 * 
	 * @param s
	 *            内容
	 */
	private static synchronized void write(String s) {
		if (!inited) {
			return;
		}

		if (s == null) {
			// An empty string makes the write below truncate the file, which is how clearing
			// reaches disk.
			s = "";
		}

		FileOutputStream fos = null;
		try {
			// Opened without append, so the file is replaced rather than extended.
			fos = new FileOutputStream(FILE);
			fos.write(s.getBytes("UTF-8"));
			fos.flush();
		} catch (Exception e) {
			LogUtil.Loge("ConfigContainer", "save file " + FILE + " failed " + e.getMessage());
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
