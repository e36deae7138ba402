/*
 * Adds no methods; it names the pager view contract the presenter takes.
 */
package com.app.photo.user;

public interface UserPhotoView extends PhotoPagerView {

}
