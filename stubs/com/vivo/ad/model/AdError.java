package com.vivo.ad.model;

/** Stand-in for the ad SDK's load error (the ad service is not rebuilt). */
public class AdError {
}
