package com.jr.android.newModel;

/**
 * One invite poster: image, link for the QR code, invite code and share text.
 */
public class ShareInviteItem2 {

    public String fileurl;
    public String url;
    public String invite_code;
    public String word;

    public String getFileurl() {
        return fileurl;
    }

    public String getWord() {
        return word;
    }
}
