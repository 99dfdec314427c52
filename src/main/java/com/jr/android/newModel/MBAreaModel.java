package com.jr.android.newModel;

import java.util.List;

/**
 * Mother-and-baby area menu, passed as JSON: up = category grid, down = tabs.
 */
public class MBAreaModel {

    public String column_id;
    public Children children;

    public String getColumn_id() {
        return column_id;
    }

    public static class Children {

        public List<SpecialData2> up;
        public List<SpecialData> down;
    }
}
