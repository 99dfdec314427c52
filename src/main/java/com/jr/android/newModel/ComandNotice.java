package com.jr.android.newModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A notice sender (its icon) with its notices.
 */
public class ComandNotice {

    public String icon;
    public List<PlatformNotice> child = new ArrayList<>();

    public String getIcon() {
        return icon;
    }

    public List<PlatformNotice> getChild() {
        return child;
    }
}
