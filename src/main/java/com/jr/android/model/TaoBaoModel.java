package com.jr.android.model;

import org.alnotia.core.model.ApiResponse;

public class TaoBaoModel extends ApiResponse {

}
