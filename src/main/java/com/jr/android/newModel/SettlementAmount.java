package com.jr.android.newModel;

import java.util.List;

/**
 * The balance screen (my_income/settlement_amount): the balance, what is still waiting for
 * settlement, and the settlements paid into the balance.
 */
public class SettlementAmount {

    public String amount;
    public String wait_amount;
    public List<DetailIncome> detail;
}
