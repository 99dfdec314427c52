package org.alnotia.core.model;

/**
 * Payload of the goods detail screen, passed as JSON (JsonUtils.parseToJson) under "data".
 */
public class GoodsDetailsIntent {

    public String site;
    public String goodsId;
    public String videoUrl;
}
