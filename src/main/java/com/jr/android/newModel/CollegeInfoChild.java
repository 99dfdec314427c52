/*
 * One college news title with its H5 page link.
 */
package com.jr.android.newModel;

public class CollegeInfoChild {

    public String title;
    public String h5url;

    public String getTitle() {
        return title;
    }
}
