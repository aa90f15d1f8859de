/*
 * Carries a numeric code, -1 unless set, and a message that is filled only for code 0; other codes
 * leave it null.
 */
package com.vivo.unionsdk.request;

import crypto.KeyedDecryptor;

public class DataLoadError {
	private int code = -1;
	private String message;

	public DataLoadError(int code) {
		super();
		this.code = code;
		if (code == 0) {
			this.message = KeyedDecryptor.decrypt(new byte[]{}, 189);
		}
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

}
