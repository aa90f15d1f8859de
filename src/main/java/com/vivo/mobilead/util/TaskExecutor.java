package com.vivo.mobilead.util;

/** The cache's and image loader's name for {@link com.vivo.mobilead.util.thread.TaskExecutor}. */
public class TaskExecutor extends com.vivo.mobilead.util.thread.TaskExecutor {
}
