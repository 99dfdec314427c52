package com.jr.android.newModel;

/**
 * App version check (self_center/appEdition): status 0 none, 1 optional, 2 forced; path is the APK url.
 */
public class UpgradeInfoBean {

    public int status;
    public String version;
    public String explain;
    public String path;
}
