package com.jr.android.newModel;

import java.util.List;

/**
 * A home special column (column_id of products/list) and its second-level columns (tabs).
 */
public class SpecialDataModel {
    public String column_id;
    public List<Child> children;

    /** A second-level column: its tab's name and column_second_id. */
    public static class Child {
        public String name;
        public String column_second_id;
    }
}
