package com.app.model.protocol;

/**
 * 上传相册照片结果: the envelope only.
 */
public class AblumUploadResultP extends BaseProtocol {
}
