/*
 * Response carrying a public list of server strings, null until assigned.
 */
package com.app.model.protocol;

import java.util.List;

/**
 * 推荐的服务器
 */
public class ServersP extends BaseProtocol {

	public List<String> servers;
}
