// Stands in for zzhoujay RichText's RichTextConfig (no registry serves RichText): the settings of
// one fromHtml(..) call; into(textView) renders it.
package com.zzhoujay.richtext;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.DrawableGetter;

public class RichTextConfig {
    public final String source;
    private DrawableGetter errorImage;

    RichTextConfig(String source) {
        this.source = source == null ? "" : source;
    }

    /** Supplies the drawable shown for an image that cannot be loaded. */
    public RichTextConfig errorImage(DrawableGetter errorImage) {
        this.errorImage = errorImage;
        return this;
    }

    public RichText into(final TextView textView) {
        final Object tag = textView.getContext();
        final int[] index = {0};
        Html.ImageGetter getter = src -> {
            final ImageHolder holder = new ImageHolder(src, index[0]++);
            final LevelListDrawable drawable = new LevelListDrawable();
            CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    show(drawable, resource, textView);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    Drawable error = errorImage != null ? errorImage.getDrawable(holder, RichTextConfig.this, textView) : null;
                    if (error != null) show(drawable, error, textView);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            };
            RichText.bind(tag, target);
            Glide.with(textView.getContext().getApplicationContext()).load(src).into(target);
            return drawable;
        };
        Spanned text = Build.VERSION.SDK_INT >= 24
                ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, getter, null)
                : Html.fromHtml(source, getter, null);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(text);
        return new RichText(this);
    }

    /** Puts the loaded image in its place, scaled to the TextView's width, and lays the text out again. */
    private static void show(LevelListDrawable holder, Drawable image, TextView textView) {
        int width = image.getIntrinsicWidth() > 0 ? image.getIntrinsicWidth() : 1;
        int height = image.getIntrinsicHeight() > 0 ? image.getIntrinsicHeight() : 1;
        int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (available > 0) {
            height = height * available / width;
            width = available;
        }
        holder.addLevel(1, 1, image);
        holder.setBounds(0, 0, width, height);
        image.setBounds(0, 0, width, height);
        holder.setLevel(1);
        textView.setText(textView.getText());
    }
}
