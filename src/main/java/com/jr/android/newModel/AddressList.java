package com.jr.android.newModel;

import java.io.Serializable;

/**
 * One delivery address; passed to the edit screen as a Serializable.
 */
public class AddressList implements Serializable {

    public String id;
    public String addressee;
    public String phone;
    public String province;
    public String city;
    public String area;
    public String detail;
    public String label;
}
