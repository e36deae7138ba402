package com.app.model.protocol;

import java.io.Serializable;
import java.util.List;

/**
 * A list of options with numeric ids (sex, country).
 */
public class SexoptionB implements Serializable {
	private List<EditListSexB> list;

	public List<EditListSexB> getList() {
		return list;
	}
}
