/*
 * Wraps the share material (poster, QR url, H5 link) as data.
 */
package com.jr.android.newModel;

import org.alnotia.core.model.ApiResponse;

public class CommonShareModel extends ApiResponse {

    public CommonShare data;

    public CommonShare getData() {
        return data;
    }
}
