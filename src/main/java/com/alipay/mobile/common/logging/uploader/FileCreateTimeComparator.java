/*
 * Orders files by the creation-time string FileUtil gives for each, compared as text, so the
 * cleaner can delete from the front of a sorted listing.
 */
package com.alipay.mobile.common.logging.uploader;

import com.alipay.mobile.common.logging.util.FileUtil;

import java.io.File;
import java.util.Comparator;

final class FileCreateTimeComparator implements Comparator {
	@Override
	public final int compare(Object paramObject1, Object paramObject2) {
		return compareByCreateTime((File) paramObject1, (File) paramObject2);
	}

	private static int compareByCreateTime(File file1, File file2) {
		String name1 = FileUtil.getFileCreateTimeStr(file1);
		String name2 = FileUtil.getFileCreateTimeStr(file2);
		return name1.compareTo(name2);
	}
}
