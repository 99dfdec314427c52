package com.jr.android.newModel;

import org.alnotia.core.model.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/** The friends who earn with the user (quqian/user_quqian_list), one page. */
public class FriendListModel extends ApiResponse {

    public DataBean data;

    public static class DataBean {
        /** Friends invited directly. */
        public int friend_num;
        /** Friends of friends (they earn the user half). */
        public int double_num;
        public List<FriendItem> list = new ArrayList<>();
    }
}
