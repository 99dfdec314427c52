/*
 * Carries an API response whose data is a list of VirtualDataModel entries, empty until filled.
 */
package com.jr.android.newModel;

import java.util.ArrayList;
import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class VirtualModel extends ApiResponse {

    public List<VirtualDataModel> data = new ArrayList<>();

    public List<VirtualDataModel> getData() {
        return data;
    }
}
