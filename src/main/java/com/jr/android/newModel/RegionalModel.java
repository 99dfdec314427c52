/*
 * Carries an API response whose data is a list of RegionalData regions, starting as an empty list.
 */
package com.jr.android.newModel;

import java.util.ArrayList;
import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class RegionalModel extends ApiResponse {

    public List<RegionalData> data = new ArrayList<>();

    public List<RegionalData> getData() {
        return data;
    }
}
