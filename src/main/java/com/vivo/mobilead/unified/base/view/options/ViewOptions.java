package com.vivo.mobilead.unified.base.view.options;

/** Display options that the app hands to the ad views; the float layers carry them on. */
public class ViewOptions {
}
