/*
 * Serializable record of one uploaded file, with the order, file name and upload time kept as
 * strings. Each field has a getter and a setter, so callers can build or change an instance as
 * well as read it.
 */
package com.zg.commonbusiness.bean;

import java.io.Serializable;

/**
 * 上传后的附件：序号 order、文件名 fileName、上传时间 uploadTime；也作为审批请求 dtos 的一项发回服务端
 */
public class FileBean implements Serializable {

    private String order;
    private String fileName;
    private String uploadTime;

    public String getOrder() {
        return order;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
}
