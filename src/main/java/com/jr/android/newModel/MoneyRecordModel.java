/*
 * Carries an API response whose data is a list of MoneyRecord entries, empty until filled.
 */
package com.jr.android.newModel;

import java.util.ArrayList;
import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class MoneyRecordModel extends ApiResponse {

    public List<MoneyRecord> data = new ArrayList<>();

    public List<MoneyRecord> getData() {
        return data;
    }
}
