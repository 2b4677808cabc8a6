/*
 * Static helpers that put an image on a view, from the network or from local resources, and that
 * open a page in TemplateWebActivity. loadImage picks src, falling back to errSrc. Addresses
 * starting with "http" go to an ImageLoadTask on BackgroundExecutor2. Anything else is loaded as a
 * local drawable, optionally blurred, and applied at once.
 */
package com.alipay.android.app.template;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.app.template.util.UiUtil;

import unnamed.ImageLoadTask;
import unnamed.BackgroundExecutor2;

public class UiAssistantor
{

	/**
	 * 加载图片
	 * 
	 * @param view
	 * @param src
	 * @param width
	 * @param height
	 */
	public static void loadImage( View view, String src, int width, int height, String srcCName, Context context,
			boolean asBack, String errSrc, int blurRadius)
	{
		// Passes errSrc both as the fallback source and as errSrcCName.
		loadImage(view, src, width, height, srcCName, context, asBack, errSrc, errSrc, blurRadius);
	}


	public static void loadImage( View view, String src, int width, int height, String srcCName, Context context,
								  boolean asBack, String errSrc, String errSrcCName, int blurRadius)
	{
		/*
		 * 确定真正使用的图
		 */
		String realDrawable = src;
		if( TextUtils.isEmpty( src ) )
			realDrawable = errSrc;

		/*
		 * 远程下载图片
		 */
		if( !TextUtils.isEmpty( realDrawable ) )
		{
			// Any value starting with "http", https included, is fetched on a background executor
			// rather than on the calling thread.
			if( realDrawable.startsWith( "http" ) )
			{
				ImageLoadTask task = new ImageLoadTask(realDrawable, view, asBack, errSrcCName, context);
				BackgroundExecutor2.execute( task );
			}
			else
			{
				Drawable drawable = UiUtil.getLocalDrawable( realDrawable, context, -1, -1 );
				if( drawable != null )
				{
					// Blur applies only to bitmap drawables with a radius of 1 or more; 0 or a
					// negative radius leaves the image as loaded.
					if(drawable instanceof  BitmapDrawable && (blurRadius >= 1))
					{
						Bitmap b = UiUtil.blur(((BitmapDrawable)drawable).getBitmap(), view, blurRadius);
						drawable = new BitmapDrawable(b);
					}

					// When the image is not a background, the view must be an ImageView, or the
					// cast below throws ClassCastException.
					if( asBack )
					{
						view.setBackgroundDrawable( drawable );
					}
					else
					{
						((ImageView) view).setImageDrawable( drawable );
					}
					if (drawable instanceof AnimationDrawable) {
						AnimationDrawable anim = (AnimationDrawable) drawable;
						anim.start();
					}
				}
			}
		}
	}

	public static void openWeb(String url, Context context)
	{
		Intent it = new Intent( context, TemplateWebActivity.class );
		it.putExtra( "url", url );
		// TemplateWebActivity reads these same "url" and "title" keys; the title here is always
		// the same fixed string.
		it.putExtra( "title", "服务协议" );
		context.startActivity( it );
	}
}
