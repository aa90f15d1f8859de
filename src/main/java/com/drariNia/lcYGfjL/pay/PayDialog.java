package com.drariNia.lcYGfjL.pay;

/** The pay dialog that the pay listeners in this package hold (their bodies are native). */
public class PayDialog {
}
