package lib.base.data.params;

/**
 * Goods detail target, sent as JSON under "data" (read back as GoodsDetailsIntent).
 */
public class GoodsParams {

    public String site;
    public String goodsId;
}
