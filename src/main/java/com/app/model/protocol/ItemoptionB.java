package com.app.model.protocol;

import com.app.model.protocol.bean.EditListB;

import java.io.Serializable;
import java.util.List;

/**
 * A list of options with string ids; max is how many may be chosen at once.
 */
public class ItemoptionB implements Serializable {
	private int max;
	private List<EditListB> list;

	public int getMax() {
		return max;
	}

	public List<EditListB> getList() {
		return list;
	}
}
