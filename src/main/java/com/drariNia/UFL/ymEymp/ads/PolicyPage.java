package com.drariNia.UFL.ymEymp.ads;

/** The ad layer's PolicyPage; its listeners in this package hold it, and their bodies are native. */
public class PolicyPage {
}
