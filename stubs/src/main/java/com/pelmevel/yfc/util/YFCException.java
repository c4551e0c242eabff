// Stand-in for the configurator platform's YFCException (com.pelmevel.yfc.util): unchecked, callers throw it undeclared.
package com.pelmevel.yfc.util;

public class YFCException extends RuntimeException {
	public YFCException(Exception cause) {
		super(cause.getMessage(), cause);
	}

	public YFCException(String message) {
		super(message);
	}
}
