/*
 * Carries an API response whose data is a list of OrderRank users, starting empty.
 */
package com.jr.android.newModel;

import java.util.ArrayList;
import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class OrderRankModel extends ApiResponse {

    public List<OrderRank> data = new ArrayList<>();
}
