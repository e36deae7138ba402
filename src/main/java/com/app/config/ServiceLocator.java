package com.app.config;

import com.app.core.AdServiceImpl;
import com.app.core.ChatApi;
import com.app.core.EventTracker;
import com.app.core.MainController;
import com.app.core.UserApiImpl;

/**
 * 服务定位器：提供各服务实例的获取入口
 */
public class ServiceLocator {
	/**
	 * Every getter is static; this constructor is never needed to reach a service.
	 */
	public ServiceLocator() {
	}

	/**
	 * 获取 AppHost 服务
	 */
	public static AppHost getViewHost() {
		return MainController.getInstance();
	}

	/**
	 * 获取 UserService 服务
	 */
	public static UserService getUserService() {
		return UserApiImpl.getInstance();
	}

	/**
	 * 获取 ImageService 服务
	 */
	public static ImageService getImageService() {
		// Image loading is served by EventTracker; the overload below passes imgErrRes to its
		// getInstance variant.
		return EventTracker.getInstance();
	}

	/**
	 * 获取 ImageService 服务（指定加载失败时使用的图片资源）
	 */
	public static ImageService getImageServiceWithError(int imgErrRes) {
		return EventTracker.getInstance(imgErrRes);
	}

	/**
	 * 获取 AdService 服务
	 */
	public static AdService getAdService() {
		return AdServiceImpl.getInstance();
	}

	/**
	 * 获取 MessageService 服务
	 */
	public static MessageService2 getMessageService() {
		return ChatApi.getInstance();
	}
}
