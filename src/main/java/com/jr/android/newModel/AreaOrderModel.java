/*
 * Carries the area orders as the list in data.
 */
package com.jr.android.newModel;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class AreaOrderModel extends ApiResponse {

    public List<AreaOrderData> data;
}
