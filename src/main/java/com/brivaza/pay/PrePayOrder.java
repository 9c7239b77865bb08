package com.brivaza.pay;

/**
 * A pre-paid order returned by PayNetService.prePay: its id, whether it is already paid, and the
 * data a payment client needs.
 */
public interface PrePayOrder {
    String getOrderId();

    PrepayInfo getPrepayInfo();

    boolean isPay();
}
