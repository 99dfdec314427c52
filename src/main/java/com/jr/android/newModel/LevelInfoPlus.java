/*
 * One level's invite and shopping conditions, all as text.
 */
package com.jr.android.newModel;

public class LevelInfoPlus {

    public String level_id;
    public String need_direct_invite;
    public String dabiao_direct_invite;
    public String shopping_money;
}
