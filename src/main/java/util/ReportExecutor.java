package util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background thread that loads and reports splash ads.
 */
public final class ReportExecutor {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
