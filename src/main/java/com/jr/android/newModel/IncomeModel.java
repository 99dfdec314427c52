/*
 * The top-level money figures are text; mine and association each hold the same four periods, and
 * each period has a money figure with its list of detail lines (deatil).
 */
package com.jr.android.newModel;

import java.util.List;

/**
 * Earnings summary (self_center/get_info): own (mine) and team (association) income per period.
 */
public class IncomeModel {

    public String earn_money;
    public String this_month;
    public String up_month;
    public String all_month;
    public Periods mine;
    public Periods association;

    public static class Periods {

        public Period today;
        public Period yesterday;
        public Period month;
        public Period lastmonth;
    }

    /**
     * Shared by every period of both groups.
     */
    public static class Period {

        public String money;
        public List<IncomeDetail> deatil;
    }
}
