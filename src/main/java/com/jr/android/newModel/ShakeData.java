package com.jr.android.newModel;

/**
 * Result of one shake: the prize.
 */
public class ShakeData {

    public ZjData zj;
}
