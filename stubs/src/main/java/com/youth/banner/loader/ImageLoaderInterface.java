// Stands in for youth banner 1.4's ImageLoaderInterface (no registry serves 1.4; the served 2.x has another API).
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
