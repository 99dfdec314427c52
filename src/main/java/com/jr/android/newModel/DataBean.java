package com.jr.android.newModel;

import java.util.List;

/**
 * The member task list with the number of tasks (earn_gold_coins/get_count).
 */
public class DataBean {

    public int taskCount;
    public List<TaskData> task;

    public int getTaskCount() {
        return taskCount;
    }

    public List<TaskData> getTask() {
        return task;
    }
}
