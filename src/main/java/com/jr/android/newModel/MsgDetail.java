package com.jr.android.newModel;

/**
 * A message's detail page.
 */
public class MsgDetail {

    public String title;
    public String content;
    public String created_at;
}
