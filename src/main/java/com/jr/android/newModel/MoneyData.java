/*
 * One amount option; money and left_tips come as text, while hasSelect reads false until
 * setHasSelect changes it.
 */
package com.jr.android.newModel;

/**
 * A selectable withdrawal amount; left_tips marks the new-user amount.
 */
public class MoneyData {

    public String money;
    public String left_tips;
    public boolean hasSelect;

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }

    public String getMoney() {
        return money;
    }

    public String getLeft_tips() {
        return left_tips;
    }

    public boolean getHasSelect() {
        return hasSelect;
    }
}
