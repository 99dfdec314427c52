package com.jr.android.newModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Flash-sale (limited time) column: its time slots, ranking and best-seller tabs.
 */
public class XGModel {

    public String column_id;
    public List<SpecialData> children = new ArrayList<>();
    public SpecialData bangdan;
    public SpecialData dajiamai;

    public String getColumn_id() {
        return column_id;
    }

    public SpecialData getBangdan() {
        return bangdan;
    }

    public SpecialData getDajiamai() {
        return dajiamai;
    }
}
