package com.app.pay;

/**
 * The answer of Alipay's PayTask.pay, "resultStatus={9000};memo={...};result={...}", split into
 * its parts. 9000 is paid, 8000 is being processed, anything else is not paid.
 */
public class PayResult {

	private String resultStatus = "";
	private String memo = "";
	private String result = "";

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part, "resultStatus");
			} else if (part.startsWith("memo")) {
				memo = valueOf(part, "memo");
			} else if (part.startsWith("result")) {
				result = valueOf(part, "result");
			}
		}
	}

	/** The text between the braces of "key={value}". */
	private String valueOf(String part, String key) {
		String prefix = key + "={";
		if (!part.startsWith(prefix)) {
			return "";
		}
		int end = part.lastIndexOf('}');
		return end < prefix.length() ? "" : part.substring(prefix.length(), end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getMemo() {
		return memo;
	}

	public String getResult() {
		return result;
	}

	@Override
	public String toString() {
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
	}
}
