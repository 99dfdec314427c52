/*
 * Carries the scrolling earned entries as data, a list that starts empty rather than null.
 */
package com.jr.android.newModel;

import java.util.ArrayList;
import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class GoldVirtualModel extends ApiResponse {

    public List<GoldVirtualDataModel> data = new ArrayList<>();

    public List<GoldVirtualDataModel> getData() {
        return data;
    }
}
