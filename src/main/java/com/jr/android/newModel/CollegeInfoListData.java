package com.jr.android.newModel;

/**
 * One college article of the info list.
 */
public class CollegeInfoListData {

    public String title;
    public String h5url;
    public String created_at;
    public String studycount;

    public String getTitle() {
        return title;
    }

    public String getH5url() {
        return h5url;
    }
}
