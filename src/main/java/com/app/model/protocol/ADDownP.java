package com.app.model.protocol;

/**
 * 广告下载: the file an ad offers to download.
 */
public class ADDownP extends BaseProtocol {
	private String name;
	private String icon_url;
	private String file_url;

	public String getName() {
		return name;
	}

	public String getIcon_url() {
		return icon_url;
	}

	public String getFile_url() {
		return file_url;
	}
}
