// Stand-in for the Alibaba (Taobao) login session, which no registry serves: a plain holder (login never succeeds, so none is made).
package com.ali.auth.third.core.model;

public class Session {
    public String nick;
    public String avatarUrl;
    public String openId;
}
