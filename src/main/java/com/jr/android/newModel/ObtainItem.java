/*
 * Holds one friend slot's id, avatar, nickname and task flag.
 */
package com.jr.android.newModel;

/**
 * A friend slot; placeholders (isNetWork false) fill the grid up to 15.
 */
public class ObtainItem {

    public String id;
    public String avatar;
    public String nickname;
    public int is_task;
    /**
     * Defaults to true, so an item made with the no-argument constructor counts as a real entry;
     * only the full constructor can set false.
     */
    public boolean isNetWork = true;

    public ObtainItem() {
    }

    public ObtainItem(String id, String avatar, int is_task, boolean isNetWork, String nickname) {
        this.id = id;
        this.avatar = avatar;
        this.is_task = is_task;
        this.isNetWork = isNetWork;
        this.nickname = nickname;
    }

    public int is_task() {
        return is_task;
    }
}
