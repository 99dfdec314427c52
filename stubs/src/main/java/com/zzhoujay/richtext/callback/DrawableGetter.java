// Stands in for zzhoujay RichText's DrawableGetter (no registry serves RichText): supplies the
// drawable shown for an image of the HTML (here: one that failed to load).
package com.zzhoujay.richtext.callback;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichTextConfig;

public interface DrawableGetter {
    Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView);
}
