/*
 * Carries an API response whose data is a list of SeltanorCategory tabs.
 */
package com.jr.android.newModel;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class SeltanorCategoryModel extends ApiResponse {

    public List<SeltanorCategory> data;
}
