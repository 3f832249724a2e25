package com.talnofen.main_qwdd.model.entiy.requestBody;

/**
 * Body of POST /api/exchange/apply: the amount's code and the payout type.
 */
public class RequestExchangeBody {
    private String code;
    private String type;

    public RequestExchangeBody(String code, String type) {
        this.code = code;
        this.type = type;
    }
}
