package com.taobao.tao.purchase.tools;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 
 * the Image Loader for imageview, it will associate the imageview with the
 * preset url, and display imageview after bitmap is loaded
 * 
 */
public class SimpleImageLoader {
	HashSet<String> pendingUrls = new HashSet<String>();

	ExecutorService executor;
	private ImageManager imageManager = new ImageManager();
	WeakHashMap<ImageView, String> viewUrls = new WeakHashMap<ImageView, String>();
	HashMap<String, HashSet<ImageViewReference>> viewReferences = new HashMap<String, HashSet<ImageViewReference>>();
	LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();

	/**
	 * singleton
	 */
	private SimpleImageLoader() {
	}

	static class SimpleImageLoaderHolder {
		private static final SimpleImageLoader instance = new SimpleImageLoader();
	}

	public static SimpleImageLoader getInstance() {
		return SimpleImageLoaderHolder.instance;
	}

	/**
	 * request to load imageurl on view, if there is no pending task then load
	 * imageurl in a async task. During load process in async task, all other
	 * external requests are hold until load process is finished
	 * 
	 * @param imageurl
	 * @param width
	 * @param height
	 * @param imageview
	 * @return true if imageview is already set with a bitmap
	 */
	public boolean loadImage(String imageurl, int width, int height,
			ImageView imageview) {
		boolean loaded = false;
		String key = buildKey(imageurl, width, height);

		Bitmap bitmap = imageManager.getCachedBitmap(imageurl, width, height);
		if (bitmap == null) {
			ImageViewReference imgViewRef = new ImageViewReference(imageview);

			this.viewUrls.put(imageview, key);

			HashSet<ImageViewReference> refSet = viewReferences.get(key);
			if (refSet == null) {
				refSet = new HashSet<ImageViewReference>();
				viewReferences.put(key, refSet);
			}
			refSet.add(imgViewRef);

			if (!pendingUrls.contains(key)) {
				pendingUrls.add(key);

				ParamPackage pp = new ParamPackage();
				pp.viewReference = imgViewRef;
				pp.url = imageurl;
				pp.width = width;
				pp.height = height;
				pp.key = key;

				new ImageLoadTask().executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR, pp);
			}

			loaded = false;
		} else {
			imageview.setImageBitmap(bitmap);
			viewReferences.remove(key);
			this.viewUrls.remove(imageview);
			loaded = true;
		}

		return loaded;
	}

	private String buildKey(String imageurl, int width, int height) {
		return (imageurl + "_" + width + "_" + height);
	}

	public void clear() {
		viewUrls.clear();
		viewReferences.clear();
		if (taskQueue != null) {
			taskQueue.clear();
		}
		if (executor != null) {
			executor.shutdownNow();
		}
	}

	/**
	 * get imageviews bound to the key, dropping references to released views
	 */
	private ArrayList<ImageView> getViewsForUrl(String key) {
		ArrayList<ImageView> views = new ArrayList<ImageView>();

		HashSet<ImageViewReference> refs = viewReferences.get(key);
		if (refs != null) {
			Iterator<ImageViewReference> ir = refs.iterator();
		
			while (ir.hasNext()) {
				ImageViewReference imgViewRef = ir.next();
				if (imgViewRef.get() != null) {
					views.add(imgViewRef.get());
				} else {
					ir.remove();
				}
			}
		}

		return views;
	}

	/**
	 * count the views still linked to the key
	 * 
	 * @return how many views is linked to the key
	 */
	private int removeViewsForUrl(String key) {

		int count = 0;
		ArrayList<ImageView> views = getViewsForUrl(key);
		count = views.size();
		views.clear();

		return count;
	}

	/**
	 * 
	 * loads a bitmap in background and delivers it to the waiting views
	 * 
	 */
	class ImageLoadTask extends AsyncTask<ParamPackage, Void, Bitmap> {

		ParamPackage params;

		@Override
		protected Bitmap doInBackground(ParamPackage... params) {
			return fetchBitmap(params);
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			deliverBitmap(bitmap);
		}

		protected Bitmap fetchBitmap(ParamPackage... params) {
			this.params = params[0];
			String imageurl = this.params.url;
			int width = this.params.width;
			int height = this.params.height;
			String key = this.params.key;

			// no views wait for this key, just skip loading action
			if (removeViewsForUrl(key) == 0) {
				return null;
			}

			return imageManager.loadBitmap(imageurl, width, height);
		}

		protected void deliverBitmap(Bitmap bitmap) {
			super.onPostExecute(bitmap);
			
			// remove key from pending keys
			// deliver to views
			String key = params.key;
			pendingUrls.remove(key);

			if (bitmap != null) {
				ArrayList<ImageView> views = SimpleImageLoader.this
						.getViewsForUrl(key);
				if (views.size() == 0) {
					return;
				}
				for (ImageView view : views) {
					// make sure the imageview is not released, and the
					// imageview is
					// associated with key
					String urlForImageView = viewUrls.get(view);
					if (urlForImageView != null && urlForImageView.equals(key)) {
						if (view != null) {
							view.setImageBitmap(bitmap);
						}
						viewUrls.remove(view);
					}
				}

				views.clear();
			}
			viewReferences.remove(key);
		}

	}

	/**
	 * a wrapper for parameters passed to load tasks
	 */
	class ParamPackage {
		ImageViewReference viewReference;
		String key;
		String url;
		int width;
		int height;
	}

	/**
	 * 
	 * a weak reference contains a ImageView, the referred imageview can only be
	 * used for reference, it won't stop the imageview to be released by garbage
	 * collector
	 * 
	 */
	class ImageViewReference extends WeakReference<ImageView> {

		public ImageViewReference(ImageView referent) {
			super(referent);
		}

		@Override
		public boolean equals(Object o) {
			boolean ret = false;
			if (o instanceof ImageViewReference) {
				ImageViewReference other = (ImageViewReference) o;
				ret = get() == other.get();
			}
			return ret;
		}

		@Override
		public int hashCode() {
			ImageView view = get();
			return (view == null) ? 0 : view.hashCode();
		}
	}
}
