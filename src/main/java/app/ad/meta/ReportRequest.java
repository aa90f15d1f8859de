package app.ad.meta;

/**
 * The request parameters an ad was loaded with.
 */
public class ReportRequest {
}
