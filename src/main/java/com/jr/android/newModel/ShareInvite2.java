package com.jr.android.newModel;

import java.util.List;

/**
 * Invite posters grouped by tab.
 */
public class ShareInvite2 {

    public List<Group> list;

    public static class Group {

        public String name;
        public List<ShareInviteItem2> list;
    }
}
