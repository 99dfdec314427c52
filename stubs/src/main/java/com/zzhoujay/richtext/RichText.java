// Stands in for zzhoujay RichText (no registry serves it): shows HTML in a TextView through
// android.text.Html; images load with Glide and are cancelled by clear(tag).
package com.zzhoujay.richtext;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RichText {
    /** Image loads still running, by tag (the TextView's context). */
    private static final Map<Object, List<Target<?>>> LOADS = new WeakHashMap<>();

    private final RichTextConfig config;

    RichText(RichTextConfig config) {
        this.config = config;
    }

    public static RichTextConfig fromHtml(String source) {
        return new RichTextConfig(source);
    }

    public RichTextConfig getConfig() {
        return config;
    }

    static synchronized void bind(Object tag, Target<?> target) {
        List<Target<?>> list = LOADS.get(tag);
        if (list == null) LOADS.put(tag, list = new ArrayList<>());
        list.add(target);
    }

    /** Cancels the image loads started for this tag (an Activity: the TextView's context). */
    public static void clear(Object tag) {
        List<Target<?>> list;
        synchronized (RichText.class) {
            list = LOADS.remove(tag);
        }
        if (list == null || !(tag instanceof Context)) return;
        Context context = ((Context) tag).getApplicationContext();
        for (Target<?> target : list) Glide.with(context).clear(target);
    }
}
