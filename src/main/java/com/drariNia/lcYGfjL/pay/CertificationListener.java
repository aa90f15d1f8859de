package com.drariNia.lcYGfjL.pay;

/** A real-name certification listener that PaySdk hands to its native certification calls. */
public interface CertificationListener {
}
