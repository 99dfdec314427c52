package com.jr.android.newModel;

import java.util.ArrayList;
import java.util.List;

/** The user's fans in numbers (fans/fans_number), and by member level (fans/fans_numextend_new). */
public class FansNumberData {
    public int total;
    /** Invited by the user. */
    public int direct;
    /** Invited by the user's fans. */
    public int indirect;
    /** Fans who have ordered (the others are not valid yet). */
    public int valid;
    public int today;
    public int yesterday;
    public int month;
    public List<Level> levels = new ArrayList<>();

    /** Fans of one member level. */
    public static class Level {
        public String level_id;
        public String name;
        public int count;
    }
}
