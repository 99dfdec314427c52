/*
 * Carries an API response whose data is a list of VipGoldDetail lines.
 */
package com.jr.android.newModel;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class VipGoldDetailModel extends ApiResponse {

    public List<VipGoldDetail> data;
}
