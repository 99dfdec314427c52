/*
 * Holds the invite code and its state as text; the two commission figures are floats, so they read
 * 0 when not set and can be compared without parsing.
 */
package com.jr.android.newModel;

/**
 * Progress towards a custom (exclusive) invite code.
 */
public class ExclusiveCodeModel {

    public String exclusive_code;
    public String is_exclusive;
    public float commission;
    public float commission_count;

    public String getExclusive_code() {
        return exclusive_code;
    }

    public float getCommission() {
        return commission;
    }

    public float getCommission_count() {
        return commission_count;
    }
}
