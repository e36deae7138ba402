package com.app.model.protocol;

/**
 * 翻译结果: the translated text.
 */
public class TranslateB extends BaseProtocol {
	private String content;

	public String getContent() {
		return content;
	}
}
