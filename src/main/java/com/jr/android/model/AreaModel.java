/*
 * A tree in three levels: data holds provinces, each province holds citys, and each city holds
 * areas. Each AreaBean repeats its province and city names, so one leaf names the full place.
 */
package com.jr.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * Province / city / area tree read from the bundled area file.
 */
public class AreaModel {

    public List<ProvinceBean> data;

    public static class ProvinceBean implements Serializable {

        public String province;
        public List<CityBean> citys;
    }

    public static class CityBean implements Serializable {

        public String city;
        public List<AreaBean> areas;
    }

    public static class AreaBean implements Serializable {

        public String province;
        public String city;
        public String area;
    }
}
