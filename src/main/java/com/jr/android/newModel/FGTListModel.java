/*
 * Wraps three article lists (click, new, top), each empty rather than null when not set; next_page
 * sits on the answer itself, not under data.
 */
package com.jr.android.newModel;

import java.util.ArrayList;
import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class FGTListModel extends ApiResponse {

    public String next_page;
    public DataBean data;

    public static class DataBean {

        public List<FGTListItem> clickdata = new ArrayList<>();
        public List<FGTListItem> newdata = new ArrayList<>();
        public List<FGTListItem> topdata = new ArrayList<>();
    }
}
