/*
 * Carries an API response whose data is one ObtainData state.
 */
package com.jr.android.newModel;

import org.alnotia.core.model.ApiResponse;

public class ObtainModel extends ApiResponse {

    public ObtainData data;

    public ObtainData getData() {
        return data;
    }
}
