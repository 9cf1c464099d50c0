package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;

/**
 * 流程附件的一条记录。
 */
public class ProcessFileBean implements Serializable {

    private String order;// 序号
    private String fileName;// 附件名称
    private String uploadTime;// 上传时间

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
}
