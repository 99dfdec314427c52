package com.jr.android.newModel;

/**
 * One friend of the earn-together list; is_task 0 resting, 1 working, 2 not activated.
 */
public class FriendItem {

    public String id;
    public String avatar;
    public String nickname;
    public String money;
    public int is_task;

    public int is_task() {
        return is_task;
    }
}
