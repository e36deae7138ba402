/*
 * A serializable value object that exposes one image path through a getter.
 */
package com.app.selectphoto;

import java.io.Serializable;

/**
 * 图片对象
 */
public class PhotoInfo implements Serializable{
	private String path;
	
	public String getPath(){
		return path;
	}

}
