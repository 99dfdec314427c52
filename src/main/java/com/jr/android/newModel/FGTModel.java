package com.jr.android.newModel;

import java.util.List;

/**
 * Menu of the "find good things" screen, passed as JSON: up = category grid, down = tabs.
 */
public class FGTModel {

    public Children children;
    /** The article page address; an article's id is appended. */
    public String detail;

    public static class Children {

        public List<FGTSpecialData> up;
        public List<FGTSpecialData> down;
    }
}
