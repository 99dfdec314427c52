package com.jr.android.newModel;

import java.io.Serializable;

/**
 * A fuel station offer, passed to the fuel detail screen (fields as the missing oil screens need them).
 */
public class OilPreferential implements Serializable {

    public String id;
    public String name;
    public String address;
    public String logo;
    /** Distance from the user in km, as text. */
    public String distance;
    public double latitude;
    public double longitude;
    /** The price of the asked oil number: ours, the station's, the official one (yuan per litre). */
    public String price;
    public String station_price;
    public String official_price;
    public String discount;
}
