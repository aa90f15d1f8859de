package com.renbezo.unified.ui;

/**
 * Owner of a posted ad request (RunnableTask.manager).
 */
public class AdRequestOwner {
}
