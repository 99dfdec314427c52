/*
 * Carries an API response whose data is a list of SeltanorDataItem entries.
 */
package com.jr.android.newModel;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class SeltanorDataModel extends ApiResponse {

    public List<SeltanorDataItem> data;
}
