package com.jr.android.newModel;

/**
 * A tab / time slot of a home column: column_second_id selects the goods list.
 */
public class SpecialData {

    public String name;
    public String column_second_id;

    public String getName() {
        return name;
    }

    public String getColumn_second_id() {
        return column_second_id;
    }
}
