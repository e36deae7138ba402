package com.app.config;

import com.app.model.protocol.bean.ADB;

import java.util.List;

/**
 * AdService - 广告服务接口
 */
public interface AdService {

    /**
     * 获取广告列表
     *
     * @param position 广告位置
     * @return 广告列表
     */
    List<ADB> getAds(ADB.ADPosition position);

    /**
     * 下载广告素材
     *
     * @param url 资源 URL
     */
    void downloadAd(String url);

    /**
     * 处理广告点击事件
     *
     * @param value  点击值（URL / 占位符）
     * @param action 动作类型（1=下载 2=前缀 3=提示）
     * @param id     广告 ID
     */
    void handleAdAction(String value, int action, int id);
}
