package com.drariNia.UFL.ymEymp.ads;

/** The ad layer's PolicyDetailPage; its listeners in this package hold it, and their bodies are native. */
public class PolicyDetailPage {
}
