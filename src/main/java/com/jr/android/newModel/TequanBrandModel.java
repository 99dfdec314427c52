/*
 * Carries an API response whose data is a list of TequanBrandData categories with brands.
 */
package com.jr.android.newModel;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class TequanBrandModel extends ApiResponse {

    public List<TequanBrandData> data;

    public List<TequanBrandData> getData() {
        return data;
    }
}
