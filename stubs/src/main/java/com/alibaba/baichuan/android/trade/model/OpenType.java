// Stand-in for the Alibaba Baichuan open type, which no registry serves.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native
}
