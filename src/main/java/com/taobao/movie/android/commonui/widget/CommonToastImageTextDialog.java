/*
 * Extends the toast dialog with a text line and an image, taken from a layout that holds views
 * with the ids common_toast_text and common_toast_image. makeToast builds an instance with the
 * default image-text layout. The setters only store text, image source and size; onCreateView
 * copies them onto the found views after the base class has inflated the layout.
 */
package com.taobao.movie.android.commonui.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public class CommonToastImageTextDialog extends CommonToastDialog {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Fallback image, used only when image is 0.
     */
    private Bitmap bitmap;

    /**
     * Image size in pixels, applied only when both width and height are nonzero.
     */
    private int height;
    private int image;
    private ImageView imageView;
    private CharSequence text;
    private TextView textView;
    private int width;

    /**
     * setLayout is called on its own line because it returns CommonToastDialog, not this subclass.
     */
    private static CommonToastImageTextDialog create(@LayoutRes int layout, CharSequence charSequence, int image) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (CommonToastImageTextDialog) surgeon.surgeon$dispatch("1", new Object[]{Integer.valueOf(layout), charSequence, Integer.valueOf(image)});
        }
        CommonToastImageTextDialog dialog = new CommonToastImageTextDialog().setText(charSequence);
        dialog.setImage(image);
        dialog.setLayout(layout);
        return dialog;
    }

    /**
     * image is a drawable resource. Passing 0 leaves the image to a bitmap set later.
     */
    public static CommonToastImageTextDialog makeToast(CharSequence charSequence, @DrawableRes int image) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "8")) {
            return create(R.layout.common_toast_image_text_dialog, charSequence, image);
        }
        return (CommonToastImageTextDialog) surgeon.surgeon$dispatch("8", new Object[]{charSequence, Integer.valueOf(image)});
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            // The base class inflates, runs InitViewCallback and schedules the auto-dismiss. The
            // fields are applied afterwards, so a callback still sees the layout's own text and
            // image.
            View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
            this.rootView = onCreateView;
            if (onCreateView != null) {
                this.textView = (TextView) onCreateView.findViewById(R.id.common_toast_text);
                this.imageView = this.rootView.findViewById(R.id.common_toast_image);
                TextView textView = this.textView;
                if (textView != null) {
                    textView.setText(this.text);
                }
                if (this.imageView != null) {
                    // If either side is 0, the layout's own size is kept. The new
                    // LinearLayout.LayoutParams replace any margins or weight the layout declared.
                    if (!(this.width == 0 || this.height == 0)) {
                        this.imageView.setLayoutParams(new LinearLayout.LayoutParams(this.width, this.height));
                    }
                    int image = this.image;
                    // A resource wins over a bitmap: makeToast(text, icon).setImage(bitmap) still
                    // shows icon, because image stays nonzero.
                    if (image != 0) {
                        this.imageView.setImageResource(image);
                    } else {
                        Bitmap bitmap = this.bitmap;
                        if (bitmap != null) {
                            this.imageView.setImageBitmap(bitmap);
                        }
                    }
                }
            }
            return this.rootView;
        }
        return (View) surgeon.surgeon$dispatch("3", new Object[]{this, layoutInflater, viewGroup, bundle});
    }

    /**
     * Pixels, as passed to LayoutParams. It only takes effect when width is nonzero as well.
     */
    public CommonToastImageTextDialog setHeight(int height) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            this.height = height;
            return this;
        }
        return (CommonToastImageTextDialog) surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(height)});
    }

    public CommonToastImageTextDialog setImage(@DrawableRes int image) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            this.image = image;
            return this;
        }
        return (CommonToastImageTextDialog) surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(image)});
    }

    public CommonToastImageTextDialog setText(CharSequence charSequence) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            this.text = charSequence;
            return this;
        }
        return (CommonToastImageTextDialog) surgeon.surgeon$dispatch("2", new Object[]{this, charSequence});
    }

    public CommonToastImageTextDialog setWidth(int width) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            this.width = width;
            return this;
        }
        return (CommonToastImageTextDialog) surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(width)});
    }

    public CommonToastImageTextDialog setImage(Bitmap bitmap) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            this.bitmap = bitmap;
            return this;
        }
        return (CommonToastImageTextDialog) surgeon.surgeon$dispatch("7", new Object[]{this, bitmap});
    }
}
