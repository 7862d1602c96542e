/*
 * Returns the upload result as BaseBean status plus a list of strings.
 */
package com.zalronix.ybgk.been;

import java.util.List;

/**
 * 上传图片的结果，Info 为服务器保存的地址
 */
public class UploadFilesBean extends BaseBean {
    public List<String> Info;

    public List<String> getInfo() { return Info; }
}
