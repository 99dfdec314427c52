package com.jr.android.newModel;

/**
 * A college (course) category; the first entry "全部" is added locally.
 */
public class CollegeCateModel {

    public boolean hasSelect;
    public String id;
    public String name;
    public CollegeCateModel() {
    }

    public CollegeCateModel(boolean hasSelect, String id, String name) {
        this.hasSelect = hasSelect;
        this.id = id;
        this.name = name;
    }

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }

    public String getId() {
        return id;
    }
}
