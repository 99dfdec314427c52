/*
 * Holds the earnings answer as text: one subsidy summary and four periods (today, yesterday, this
 * month, last month), each with a settlement, an estimate and a list of detail lines.
 */
package com.jr.android.model;

import com.jr.android.newModel.IncomeDetail;
import java.util.List;
import org.alnotia.core.model.ApiResponse;

/**
 * Earnings per period (self_center/get_info) with the subsidy summary.
 */
public class ShouYiModel extends ApiResponse {

    public DataBean data;

    public static class DataBean {

        public ButieBean butie;
        public TodayBean today;
        public TodayBean yesterday;
        public TodayBean month;
        public TodayBean lastmonth;

        public static class ButieBean {

            public String orderCount;
            public String estimate;
        }

        /**
         * Shared by all four periods, so a change here changes each of them.
         */
        public static class TodayBean {

            public String settlement;
            public String estimate;
            public List<IncomeDetail> deatil;
        }
    }
}
