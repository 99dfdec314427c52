package com.jr.android.newModel;

import java.io.Serializable;

/**
 * A category of the mother-and-baby area; passed to its second screen as a Serializable.
 */
public class SpecialData2 implements Serializable {

    public String name;
    public String icon;
    public String column_second_id;
}
