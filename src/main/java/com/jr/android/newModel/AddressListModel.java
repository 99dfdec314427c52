/*
 * Carries the address list directly as data, with no wrapper object.
 */
package com.jr.android.newModel;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class AddressListModel extends ApiResponse {

    public List<AddressList> data;

    public List<AddressList> getData() {
        return data;
    }
}
