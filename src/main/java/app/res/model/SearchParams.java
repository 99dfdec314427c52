package app.res.model;

/**
 * Search request sent as JSON to the search result screen, which also keeps its sort state here.
 */
public class SearchParams {

    public String site;
    public String keyword;
    /** "1": only goods with a coupon. */
    public String coupon;
    /** "", "price", "sale", "coupon" or "commission". */
    public String order_by;
    /** "", "asc" or "desc". */
    public String sort;
}
