/*
 * Carries the college articles directly as data.
 */
package com.jr.android.newModel;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class CollegeInfoListModel extends ApiResponse {

    public List<CollegeInfoListData> data;
}
