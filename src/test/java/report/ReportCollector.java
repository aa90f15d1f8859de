/*
 * JUnit rule that points ErrorReporter.sink at its list before each test and sets it back to null
 * afterwards, so events from one test never reach another test's list.
 */
package report;

import java.util.ArrayList;
import java.util.List;

import org.junit.rules.ExternalResource;

/** Collects what ErrorReporter sends during a test. */
public class ReportCollector extends ExternalResource {

    public final List<ErrorReporter.Event> sent = new ArrayList<>();

    @Override
    protected void before() {
        ErrorReporter.sink = sent::add;
    }

    @Override
    protected void after() {
        ErrorReporter.sink = null;
    }

    /** "id/value1/value2" of each event, in order. */
    public String codes() {
        StringBuilder out = new StringBuilder();
        for (ErrorReporter.Event e : sent) {
            out.append(e.id).append('/').append(e.value1).append('/').append(e.value2).append(' ');
        }
        // trim drops the space after the last event.
        return out.toString().trim();
    }
}
