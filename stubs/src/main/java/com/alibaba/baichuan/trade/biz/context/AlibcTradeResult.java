// Stand-in for the Alibaba Baichuan trade result, which no registry serves (no trade succeeds, so none is made).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
