package com.jr.android.newModel;

import org.alnotia.core.model.ApiResponse;

public class HomeCategoryModel extends ApiResponse {

}
