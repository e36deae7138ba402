/*
 * Generic message row persisted with ORMLite. Every field is an annotated column, only id is
 * indexed, and title and body start as null rather than as empty strings.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;
import com.j256.ormlite.field.DatabaseField;

public class ModelB extends BaseProtocol {
	// message model和obj 定义类型，比如说同时为user、visit时，同表示访问的obj中的id
	@DatabaseField(index = true)
	public String id = "";
	// message表字段
	@DatabaseField
	public String nid = "";
	@DatabaseField
	public int created_at = 0;

	@DatabaseField
	public String model = "";
	@DatabaseField
	public String obj = "";

	@DatabaseField
	public String action = "";
	@DatabaseField
	public String title;
	
	@DatabaseField
	public String body;
	
	
	
}
