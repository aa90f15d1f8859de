package reporting;

/**
 * The fields of one stat report: the position it is about and an optional flag.
 */
public class ReportBuilder {
    public final String posId;
    public Boolean flag;

    public ReportBuilder(String posId) {
        this.posId = posId;
    }

    public static ReportBuilder create(String posId) {
        return new ReportBuilder(posId);
    }

    public ReportBuilder setBoolean(boolean value) {
        this.flag = value;
        return this;
    }
}
