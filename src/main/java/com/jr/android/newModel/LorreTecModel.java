package com.jr.android.newModel;

import org.alnotia.core.model.ApiResponse;

/** One page of the new-user free-buy list (freegoods/freelist) with the user's eligibility. */
public class LorreTecModel extends ApiResponse {

    public LorreTec data;

    public LorreTec getData() {
        return data;
    }
}
