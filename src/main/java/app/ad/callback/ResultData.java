package app.ad.callback;

/**
 * Receives the result of a payment query (PaySdk.queryAliPaySubResult).
 */
public interface ResultData {
}
