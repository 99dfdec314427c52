/*
 * Bundles three separate objects, the user, the income figures and the regional figures, each
 * returned by its own getter.
 */
package com.jr.android.newModel;

/**
 * Regional operation centre (user, income, regional orders).
 */
public class OperationCenterData {

    public OperationCenterUser user;
    public OperationCenterIncome income;
    public OperationCenterRegion region;

    public OperationCenterUser getUser() {
        return user;
    }

    public OperationCenterIncome getIncome() {
        return income;
    }

    public OperationCenterRegion getRegion() {
        return region;
    }
}
