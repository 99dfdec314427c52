package com.jr.android.newModel;

import java.util.List;

/**
 * College news shown in a flipper; id opens the whole list.
 */
public class CollegeInfoData {

    public String id;
    public List<CollegeInfoChild> child;

    public List<CollegeInfoChild> getChild() {
        return child;
    }
}
