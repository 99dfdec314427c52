package app.main.core;

import com.jalvonia.www.R;

/**
 * Styleable attribute arrays of the app's own views, read from R.
 */
public final class Styleable {

    private Styleable() {
    }

    public static final int[] ArcHeaderView = R.styleable.ArcHeaderView;
}
