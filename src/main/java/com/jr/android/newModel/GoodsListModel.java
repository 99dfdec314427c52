/*
 * A page of goods rows in data; next_page is text, null when not set, and is read with
 * getNext_page.
 */
package com.jr.android.newModel;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class GoodsListModel extends ApiResponse {

    public String next_page;
    public List<GoodsList> data;

    public String getNext_page() {
        return next_page;
    }

    public List<GoodsList> getData() {
        return data;
    }
}
