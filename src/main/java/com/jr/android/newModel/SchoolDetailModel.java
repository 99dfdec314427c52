/*
 * Holds a course's title, cover, page url, creation time and counters, all as strings, plus the
 * like flag as an int.
 */
package com.jr.android.newModel;

/**
 * A college course detail (college/getvoice): is_zan 1 when liked.
 */
public class SchoolDetailModel {

    public String title;
    public String cover;
    public String h5url;
    public String created_at;
    public String studycount;
    public String sharecount;
    /**
     * Kept as text like the other counters, so any arithmetic on it needs a parse first.
     */
    public String zanCount;
    /**
     * An int, unlike the string counters; is_zan() returns it.
     */
    public int is_zan;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getH5url() {
        return h5url;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getStudycount() {
        return studycount;
    }

    public String getSharecount() {
        return sharecount;
    }

    public String getZanCount() {
        return zanCount;
    }

    public int is_zan() {
        return is_zan;
    }
}
