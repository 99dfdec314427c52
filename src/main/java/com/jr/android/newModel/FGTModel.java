package com.jr.android.newModel;

import java.util.List;

/**
 * Menu of the "find good things" screen, passed as JSON: up = category grid, down = tabs.
 */
public class FGTModel {

    public Children children;

    public static class Children {

        public List<FGTSpecialData> up;
        public List<FGTSpecialData> down;
    }
}
