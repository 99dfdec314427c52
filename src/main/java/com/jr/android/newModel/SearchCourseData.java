package com.jr.android.newModel;

/**
 * One course of the course search.
 */
public class SearchCourseData {

    public String id;
    public String title;
    public String cover;
    public String studycount;
    public String sharecount;

    public String getId() {
        return id;
    }
}
