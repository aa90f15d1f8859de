package com.drariNia.UFL.ymEymp.ads;

/** The ad layer's AdView; its listeners in this package hold it, and their bodies are native. */
public class AdView {
}
