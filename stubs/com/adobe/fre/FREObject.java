package com.adobe.fre;

/**
 * Plain stand-in for the AIR runtime's FREObject: a string or boolean value passed between
 * ActionScript and the extension.
 */
public class FREObject {

	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) {
		return new FREObject(value);
	}

	public String getAsString() {
		if (value instanceof Boolean) {
			throw new IllegalStateException("not a string");
		}
		return (String) value;
	}

	public boolean getAsBool() {
		if (!(value instanceof Boolean)) {
			throw new IllegalStateException("not a boolean");
		}
		return (Boolean) value;
	}
}
