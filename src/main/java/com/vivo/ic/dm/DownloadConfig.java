/*
 * Holds an immutable set of download manager settings made through a Builder. The builder is
 * created with the download directory, each setter changes one value and returns the builder for
 * chaining, and build copies every value into a new config. Later changes to the builder do not
 * affect configs already built.
 */
package com.vivo.ic.dm;

/** The download manager's settings. */
public class DownloadConfig {
    private final String downloadDir;
    private final boolean allowDownloadInMobile;
    private final boolean autoStartDownload;
    private final int concurrentNum;
    private final boolean detect;
    private final int downloadProgressGapMs;
    private final int coreSize;
    /**
     * Kept as an untyped Object; the config only stores it and returns it.
     */
    private final Object dataReportListener;

    private DownloadConfig(Builder builder) {
        downloadDir = builder.downloadDir;
        allowDownloadInMobile = builder.allowDownloadInMobile;
        autoStartDownload = builder.autoStartDownload;
        concurrentNum = builder.concurrentNum;
        detect = builder.detect;
        downloadProgressGapMs = builder.downloadProgressGapMs;
        coreSize = builder.coreSize;
        dataReportListener = builder.dataReportListener;
    }

    public String getDownloadDir() { return downloadDir; }
    public boolean isAllowDownloadInMobile() { return allowDownloadInMobile; }
    public boolean isAutoStartDownload() { return autoStartDownload; }
    public int getConcurrentNum() { return concurrentNum; }
    public boolean isDetect() { return detect; }
    public int getDownloadProgressGapMs() { return downloadProgressGapMs; }
    public int getCoreSize() { return coreSize; }
    public Object getDataReportListener() { return dataReportListener; }

    public static class Builder {
        private final String downloadDir;
        private boolean allowDownloadInMobile;
        /**
         * Defaults: downloads start automatically, one at a time, with a core size of 1.
         * Mobile-data downloads, detection and the progress gap are off or 0 until set.
         */
        private boolean autoStartDownload = true;
        private int concurrentNum = 1;
        private boolean detect;
        private int downloadProgressGapMs;
        private int coreSize = 1;
        private Object dataReportListener;

        /**
         * The directory is fixed here and has no setter; null is stored as given.
         */
        public Builder(String downloadDir) { this.downloadDir = downloadDir; }
        public Builder setAllowDownloadInMobile(boolean allow) { allowDownloadInMobile = allow; return this; }
        public Builder setAutoStartDownload(boolean autoStart) { autoStartDownload = autoStart; return this; }
        /**
         * No range check: a count of 0 or a negative count is stored as given.
         */
        public Builder setConcurrentNum(int num) { concurrentNum = num; return this; }
        public Builder setDetect(boolean detect) { this.detect = detect; return this; }
        public Builder setDownloadProgressGapMs(int gapMs) { downloadProgressGapMs = gapMs; return this; }
        public Builder setCoreSize(int size) { coreSize = size; return this; }
        public Builder setDataReportListener(Object listener) { dataReportListener = listener; return this; }
        /**
         * Each call makes a new config, so one builder can produce several configs that differ by
         * the setters called between builds.
         */
        public DownloadConfig build() { return new DownloadConfig(this); }
    }
}
