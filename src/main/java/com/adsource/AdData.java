package com.adsource;

/** An ad's data, as the ad views bind it (their binding is native). */
public class AdData {
}
