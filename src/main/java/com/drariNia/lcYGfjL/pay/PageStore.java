package com.drariNia.lcYGfjL.pay;

/** The fee information that PaySdk's native getters return. */
public class PageStore {
}
