package app.res;

import com.jalvonia.www.R;

/**
 * Colour resource ids, read from R.
 */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int white = R.color.white;
}
