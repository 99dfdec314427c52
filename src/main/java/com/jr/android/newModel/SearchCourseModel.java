/*
 * Carries an API response whose data is a list of SearchCourseData courses.
 */
package com.jr.android.newModel;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class SearchCourseModel extends ApiResponse {

    public List<SearchCourseData> data;
}
