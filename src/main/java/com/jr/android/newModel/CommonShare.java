package com.jr.android.newModel;

/**
 * Share material: poster image, QR image url, and the H5 link used when there is no QR image.
 */
public class CommonShare {

    public String url;
    public String h5_url;
    public String poster;

    public String getUrl() {
        return url;
    }

    public String getPoster() {
        return poster;
    }
}
