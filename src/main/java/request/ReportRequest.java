package request;

/**
 * The request of one splash load: its placement, ad info and type.
 */
public class ReportRequest {
    private String placementId;
    private String adInfo;
    private int type;
    /** The ad session and token a report is sent for. */
    public Object session;
    public String token;
    public Object extra;

    public ReportRequest() {
    }

    public ReportRequest(Object session, String token, Object extra) {
        this.session = session;
        this.token = token;
        this.extra = extra;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setAdInfo(String adInfo) {
        this.adInfo = adInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** A request needs a placement and a type. */
    public boolean isValid() {
        return placementId != null && !placementId.isEmpty() && type > 0;
    }
}
