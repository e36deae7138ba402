package com.app.model.protocol;

/**
 * 意见反馈结果: the envelope only.
 */
public class FeedBackB extends BaseProtocol {
}
