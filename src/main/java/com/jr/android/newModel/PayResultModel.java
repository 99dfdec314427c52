/*
 * Carries an API response whose data is one PayResult order.
 */
package com.jr.android.newModel;

import org.alnotia.core.model.ApiResponse;

public class PayResultModel extends ApiResponse {

    public PayResult data;
}
