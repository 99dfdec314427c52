package com.jr.android.model;

import org.alnotia.core.model.ApiResponse;

/**
 * The VIP page data.
 */
public class VIPModel extends ApiResponse {

    public DataBean data;

    /**
     * The user's level and what the next one needs (self_center/get_up_info).
     */
    public static class DataBean {
        public String level_id;
        public String level_name;
        public String next_level_name;
        /** Valid direct invites so far, and how many the next level needs. */
        public int invite_num;
        public int need_invite;
        /** 1 when the conditions of the next level are met (self_center/Upgrade may be asked). */
        public int is_upgrade;
        public String total_income;
        public String month_income;
        /** The service WeChat that activates partner levels. */
        public String wx_no;
        public String tips;
    }
}
