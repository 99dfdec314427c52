/*
 * Maps the member centre answer: profile text, gold figures as strings, invite counts as ints, two
 * lists of InterestsModel privileges, a LevelInfoModel and a Rule of three rule texts. Every field
 * except rule has a getter; rule is read as a public field.
 */
package com.jr.android.newModel;

import java.util.List;

/**
 * Member centre (member/get_member_center): level, gold, invite progress, privileges, rules.
 */
public class VipCenter {

    public String avatar;
    public String nickname;
    public String level_id;
    public String remaining_time;
    public String gold_money;
    public String gold_frozen;
    public String gold_cancle;
    /**
     * The invite counts are ints, so they can be compared or summed without parsing, unlike the
     * string gold figures.
     */
    public int direct_num;
    public int direct_last_num;
    public int indirect_num;
    public int indirect_last_num;
    /**
     * An int flag rather than a boolean.
     */
    public int svip_forever;
    /**
     * Has no initial value, unlike the lists of several other models, so it is null until
     * assigned.
     */
    public List<InterestsModel> this_level;
    public List<InterestsModel> lower_level;
    public LevelInfoModel level_info;
    public Rule rule;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLevel_id() {
        return level_id;
    }

    public String getRemaining_time() {
        return remaining_time;
    }

    public String getGold_money() {
        return gold_money;
    }

    public String getGold_frozen() {
        return gold_frozen;
    }

    public String getGold_cancle() {
        return gold_cancle;
    }

    public int getDirect_num() {
        return direct_num;
    }

    public int getDirect_last_num() {
        return direct_last_num;
    }

    public int getIndirect_num() {
        return indirect_num;
    }

    public int getIndirect_last_num() {
        return indirect_last_num;
    }

    public int getSvip_forever() {
        return svip_forever;
    }

    public List<InterestsModel> getThis_level() {
        return this_level;
    }

    public List<InterestsModel> getLower_level() {
        return lower_level;
    }

    public LevelInfoModel getLevel_info() {
        return level_info;
    }

    /**
     * Three rule texts, one_rule to three_rule, read as public fields.
     */
    public static class Rule {

        public String one_rule;
        public String two_rule;
        public String three_rule;
    }
}
