/*
 * Abstract Serializable root of the message state classes, adding only a fixed serialVersionUID.
 */
package com.app.model.message;

import java.io.Serializable;

public abstract class BaseModel implements Serializable {
	private static final long serialVersionUID = -8382548723582459523L;
}
