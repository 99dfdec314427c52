// Stands in for youth banner 1.4's ImageLoader (no registry serves 1.4; the served 2.x has another API): the app's
// subclasses load each banner page's image into the ImageView that createImageView makes.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
