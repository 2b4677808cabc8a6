package com.taobao.tao.purchase.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * Loading and caching of images.
 * 
 */
public class ImageManager {

	static private final String skipKeywords[] = { "", "", "", "" };

	static final private int[] thumbnailSizes = new int[] {
			 };

	private ImageCache cache = new ImageCache(2 * 1024 * 1024); // default 2M

	/**
	 * Get cached bitmap if available. This method won't block as the Bitmap is
	 * certainly already loaded.
	 * 
	 * @return null if no cache is found
	 */
	public Bitmap getCachedBitmap(String imageurl, int width, int height) {
		if (needsResize(imageurl)) {
			int sizeIndex = findSizeIndex(thumbnailSizes, width, true);
			imageurl = buildResizedUrl(imageurl, thumbnailSizes[sizeIndex],
					thumbnailSizes[sizeIndex]);
		}
		return cache.get(imageurl);
	}

	/**
	 * load bitmap from network and put it into cache
	 * 
	 * @param imageurl
	 * @param width
	 * @param height
	 */
	public Bitmap loadBitmap(String imageurl, int width, int height) {
		if (needsResize(imageurl)) {
			int sizeIndex = findSizeIndex(thumbnailSizes, width, true);
			imageurl = buildResizedUrl(imageurl, thumbnailSizes[sizeIndex],
					thumbnailSizes[sizeIndex]);
		}
		Bitmap bitmap = downloadBitmap(imageurl);
		if (bitmap != null) { // put into cache
			cache.put(imageurl, bitmap);
		}
		return bitmap;
	}

	/**
	 * download a bitmap from internet
	 * 
	 * @param url
	 */
	private Bitmap downloadBitmap(String url) {
		HttpURLConnection urlConnection = null;
		Bitmap bm = null;
		InputStream ins = null;
		OutputStream out = null;
		try {
			URL uUrl = new URL(url);

			urlConnection = (HttpURLConnection) uUrl.openConnection();
			urlConnection.setConnectTimeout(5000);
			urlConnection.setReadTimeout(3000);
			urlConnection.connect();

			if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				ins = urlConnection.getInputStream();
				bm = BitmapFactory.decodeStream(ins);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				if (ins != null) {
					ins.close();
				}
			} catch (IOException e) {
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return bm;
	}

	/**
	 * check if a URL needs resize according to whitelist
	 * 
	 * @param src
	 */
	private boolean needsResize(String src) {
		boolean toonload = !isExcluded(src);
		boolean allowed = toonload
				&& (src.contains(".alicdn.com") || src.contains("")
						|| src.contains("") || src.contains("") || src
						.contains(""));
		return allowed;
	}

	/**
	 * check if a URL is excluded according to blacklist; a null URL counts as
	 * excluded
	 * 
	 * @param src
	 */
	private boolean isExcluded(String src) {
		boolean toonload = true;
		if (src != null) {
			for (String keyword : skipKeywords) {
				if (src.contains(keyword)) {
					return toonload;
				}
			}
			toonload = false;
		}
		return toonload;
	}

	/**
	 * Append the size suffix ending in "q70.jpg"; when the part after the last
	 * "_" matches the pattern it is replaced, otherwise the suffix is added
	 */
	private String buildResizedUrl(String imageurl, int width, int height) {
		String imgserverRegex = "";
		String url;
		int lastUnderlineIndex = imageurl.lastIndexOf("_");
		if (lastUnderlineIndex != -1) {
			String backfix = imageurl.substring(lastUnderlineIndex + 1);

			Pattern pattern = Pattern.compile(imgserverRegex);
			Matcher matcher = pattern.matcher(backfix);
			if (matcher.find()) {
				StringBuilder urlsb = new StringBuilder(
						imageurl.substring(0, lastUnderlineIndex));
				urlsb.append("_").append(width).append("").append(height)
						.append("q70.jpg");
				url = urlsb.toString();
			} else {
				StringBuilder urlsb = new StringBuilder(imageurl);
				urlsb.append("_").append(width).append("").append(height)
						.append("q70.jpg");
				url = urlsb.toString();
			}
		} else {
			StringBuilder urlsb = new StringBuilder(imageurl);
			urlsb.append("_").append(width).append("").append(height)
					.append("q70.jpg");
			url = urlsb.toString();
		}

		return url;
	}

	/**
	 * get size index according to size array
	 * 
	 * @param sizes
	 *            sorted array
	 * @param size
	 *            the size to find
	 * @param ceiling
	 *            true, find closest larger value, otherwise find closest
	 *            smaller
	 */
	private int findSizeIndex(int[] sizes, int size, boolean ceiling) {
		int left = 0;
		int right = sizes.length - 1;
		int mid;
		while (left <= right) {
			mid = (left + right) / 2;
			if (size == sizes[mid]) {
				return mid;
			} else if (size < sizes[mid]) {
				right = mid - 1;
			} else {
				left = mid + 1;
			}
		}

		if (right < 0) {
			right = 0;
		} else if (ceiling) {
			if (size > sizes[right]) {
				if (right + 1 <= sizes.length - 1) {
					right++;
				}
			}
		} else {
			if (size < sizes[right]) {
				if (right - 1 >= 0) {
					right--;
				}
			}
		}

		return right;
	}

	/**
	 * A cache for images, using LruCache sized by the byte count of the bitmaps
	 */
	class ImageCache extends LruCache<String, Bitmap> {

		public ImageCache(int maxSize) {
			super(maxSize);
		}

		@Override
		protected int sizeOf(String key, Bitmap value) {
			return sizeOfBitmap(key, value);
		}

		protected int sizeOfBitmap(String key, Bitmap value) {
			return value.getByteCount();
		}
	}
}
