/*
 * Carries the withdrawal amount options as data, a list that starts empty rather than null.
 */
package com.jr.android.newModel;

import java.util.ArrayList;
import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class MoneyListModel extends ApiResponse {

    public List<MoneyData> data = new ArrayList<>();

    public List<MoneyData> getData() {
        return data;
    }
}
