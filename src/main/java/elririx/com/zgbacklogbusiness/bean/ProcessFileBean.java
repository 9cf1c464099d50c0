/*
 * Describes one attachment of a process as four string fields with plain accessors and no
 * validation. Even order and uploadTime are text, so sorting on them compares characters, not
 * numbers or dates.
 */
package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;

/**
 * 流程附件的一条记录。
 */
public class ProcessFileBean implements Serializable {

    private String order;// 序号
    private String fileName;// 附件名称
    private String uploadTime;// 上传时间
    private String fileUrl;// 附件地址

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    /**
     * Returned exactly as stored; nothing here checks that it is a well-formed address.
     */
    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
