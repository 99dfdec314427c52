package com.jr.android.newModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily sign-in red packet page (earn_gold_coins/get_count): the user's points, the week's
 * sign-in days and the tasks that pay points.
 */
public class SigninRedpacketData {
    /** Points the user holds. */
    public String gold;
    /** Points earned today. */
    public String today_gold;
    /** Days signed in a row. */
    public int sign_days;
    /** 1 when today is signed. */
    public int is_sign;
    /** The task id that signs today in. */
    public String sign_task_id;
    /** The task id paid for a watched reward video. */
    public String video_task_id;
    public List<Day> sign_list = new ArrayList<>();
    public List<Task> tasks = new ArrayList<>();

    /** One day of the sign-in week. */
    public static class Day {
        public int day;
        public String gold;
        public int is_sign;
    }

    /** A task: type "video", "share", "shake", "invite" or "sign". */
    public static class Task {
        public String id;
        public String title;
        public String desc;
        public String gold;
        public String type;
        /** 1 when done today. */
        public int is_finish;

        public String getId() {
            return id;
        }
    }
}
