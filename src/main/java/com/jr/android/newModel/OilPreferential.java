package com.jr.android.newModel;

import java.io.Serializable;

/**
 * A fuel station offer, passed to the fuel detail screen (fields as the missing oil screens need them).
 */
public class OilPreferential implements Serializable {

}
