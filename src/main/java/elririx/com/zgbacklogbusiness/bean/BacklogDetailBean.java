package elririx.com.zgbacklogbusiness.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Serializable aggregate of everything shown for one backlog item's detail. It holds the basic
 * process info, an ordered key/value map, history, read records, files, plain strings, application
 * info, a WfTableBean sub-list and the action flags in an OperateInfoBean. Accessors only store
 * and return references, so lists and the map are shared with whoever set them.
 */
public class BacklogDetailBean implements Serializable{

    private ProcessBasicInfoBean processBasicInfoVO;
    /**
     * Declared as LinkedHashMap, so iteration follows insertion order. Entries come back in the
     * order they were put in.
     */
    private LinkedHashMap<String, String> linkedMap;
    private List<ProcessHistoryBean> historys;
    private List<ReadsBean> reads;
    private List<ProcessFileBean> files;
    private List<String> strings;
    private List<ApplicationinfoBean> list;
    /**
     * Its element type is the one WFTableAdapter displays, so a list of this type can be handed to
     * that adapter.
     */
    private List<WfTableBean> subList;
    /**
     * A null value here means no action flags were set.
     */
    private OperateInfoBean buttonVO;

    public ProcessBasicInfoBean getProcessBasicInfoVO() {
        return processBasicInfoVO;
    }

    public void setProcessBasicInfoVO(ProcessBasicInfoBean processBasicInfoVO) {
        this.processBasicInfoVO = processBasicInfoVO;
    }

    public LinkedHashMap<String, String> getLinkedMap() {
        return linkedMap;
    }

    public void setLinkedMap(LinkedHashMap<String, String> linkedMap) {
        this.linkedMap = linkedMap;
    }

    public List<ProcessHistoryBean> getHistorys() {
        return historys;
    }

    public void setHistorys(List<ProcessHistoryBean> historys) {
        this.historys = historys;
    }

    public List<ReadsBean> getReads() {
        return reads;
    }

    public void setReads(List<ReadsBean> reads) {
        this.reads = reads;
    }

    public List<ProcessFileBean> getFiles() {
        return files;
    }

    public void setFiles(List<ProcessFileBean> files) {
        this.files = files;
    }

    public List<String> getStrings() {
        return strings;
    }

    public void setStrings(List<String> strings) {
        this.strings = strings;
    }

    public List<ApplicationinfoBean> getList() {
        return list;
    }

    public void setList(List<ApplicationinfoBean> list) {
        this.list = list;
    }

    public List<WfTableBean> getSubList() {
        return subList;
    }

    public void setSubList(List<WfTableBean> subList) {
        this.subList = subList;
    }

    public OperateInfoBean getButtonVO() {
        return buttonVO;
    }

    public void setButtonVO(OperateInfoBean buttonVO) {
        this.buttonVO = buttonVO;
    }
}
