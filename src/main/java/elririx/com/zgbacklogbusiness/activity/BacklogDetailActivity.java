/*
 * Shows one workflow task and lets the user act on it. initData copies the intent extras, setData
 * calls loadDetail, and BacklogDetailPresenter answers through addData(Feed) with the detail,
 * through responseSucceed with a sub-table or an uploaded file, and through succeed after an
 * approval, which closes the screen. A second presenter, created in initView and detached in
 * onDestroy, looks up candidate people as the user types and answers through addData(List);
 * picking one sets transferId, which transfer, sign and addRead require. The file, reads and
 * uploaded-file lists keep a header row at index 0 that file clicks and the approval request skip.
 */
package elririx.com.zgbacklogbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.lib_mvp.base.BaseFeed;
import business.com.lib_mvp.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.view.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.elririx.zgcommonutils.ToastUtil;
import com.zg.commonbusiness.bean.FileBean;
import com.zg.zghybridcomponent.activity.BaseWebViewFragment;
import com.zg.zghybridcomponent.activity.BrowserActivity;
import com.zg.zghybridcomponent.activity.BrowserFileActivity;
import com.zg.zghybridcomponent.model.HeadItem;
import com.zg.zghybridcomponent.model.HeadSubtitle;
import com.zg.zghybridcomponent.model.HeadTitle;
import com.zg.zghybridcomponent.model.HeaderBean;
import com.zg.zghybridcomponent.model.HeaderFeed;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import elririx.com.zgbacklogbusiness.R;
import elririx.com.zgbacklogbusiness.adapter.ApplicationinfoAdapter;
import elririx.com.zgbacklogbusiness.adapter.BacklogDetailChildAdapter;
import elririx.com.zgbacklogbusiness.adapter.BacklogDetailChildTitleAdapter;
import elririx.com.zgbacklogbusiness.adapter.ProcessFileAdapter;
import elririx.com.zgbacklogbusiness.adapter.ProcessHistoryAdapter;
import elririx.com.zgbacklogbusiness.adapter.ProcessTempFileAdapter;
import elririx.com.zgbacklogbusiness.adapter.ReadsAdapter;
import elririx.com.zgbacklogbusiness.adapter.WFTableAdapter;
import elririx.com.zgbacklogbusiness.bean.ApplicationinfoBean;
import elririx.com.zgbacklogbusiness.bean.ApproveRequestParam;
import elririx.com.zgbacklogbusiness.bean.ApproveUserBean;
import elririx.com.zgbacklogbusiness.bean.BacklogDetailBean;
import elririx.com.zgbacklogbusiness.bean.DetailChildBean;
import elririx.com.zgbacklogbusiness.bean.DetailChildInfoBean;
import elririx.com.zgbacklogbusiness.bean.FieldInfoBean;
import elririx.com.zgbacklogbusiness.bean.OperateInfoBean;
import elririx.com.zgbacklogbusiness.bean.ProcessBasicInfoBean;
import elririx.com.zgbacklogbusiness.bean.ProcessFileBean;
import elririx.com.zgbacklogbusiness.bean.ProcessHistoryBean;
import elririx.com.zgbacklogbusiness.bean.ReadsBean;
import elririx.com.zgbacklogbusiness.bean.WfTableBean;
import elririx.com.zgbacklogbusiness.popupwindow.ApproveUserPopupWindow;
import elririx.com.zgbacklogbusiness.presenter.ApprovePresenter;
import elririx.com.zgbacklogbusiness.presenter.BacklogDetailPresenter;
import elririx.com.zgbacklogbusiness.view.IApproveBacklogMvpView;
import elririx.com.zgbacklogbusiness.view.IBacklogDetailMvpView;

/**
 * 待办详情：按 procInstId/taskId 加载流程详情，显示基本信息、申请信息、明细表、附件、审批记录和抄送记录，
 * 并按 buttonVO 给出审批操作（同意、加签同意、拒绝、转他人、加签、抄送）。
 * 转他人、加签、抄送要先在人员输入框里选人：输入姓名后由 ApprovePresenter 取候选人，在 ApproveUserPopupWindow 里选择。
 * 点附件名用 BrowserFileActivity 打开附件；审批前上传的附件随审批请求（dtos）提交。
 * 由 BacklogActivity 和推送点击打开，extra：procInstId、taskId、type、title、isAgent、beAgentUser。
 */
@CreatePresenter(BacklogDetailPresenter.class)
@Route(path = "/backlog/BacklogDetailActivity")
public class BacklogDetailActivity extends BaseActivity<IBacklogDetailMvpView, BacklogDetailPresenter> implements IBacklogDetailMvpView, IApproveBacklogMvpView {

    /**
     * 审批操作，也是提交时 operateStatus 的值（与 buttonVO 的字段同名）
     */
    private static final String OPERATE_AGREE = "agree";
    private static final String OPERATE_ADD_SIGN_AGREE = "addSignAgree";
    private static final String OPERATE_REFUSE = "refuse";
    private static final String OPERATE_TRANSFER = "transfer";
    private static final String OPERATE_SIGN = "sign";
    private static final String OPERATE_ADD_READ = "addRead";
    /**
     * Request code tying the file picker started by the upload button to onActivityResult.
     */
    private static final int REQUEST_UPLOAD_FILE = 1;

    private LoadingLayout vLoading;
    private TextView tv_procInstTitle, tv_startUser, tv_department, tv_phone, tv_email, tv_startTime;
    private TextView tv_applicationinfo_title, tv_wftable_title, tv_files_title, tv_history_title, tv_reads_title;
    private TextView tv_child_table_name;
    private LinearLayout ll_child_table, ll_approve, ll_approveUser, ll_buttons;
    private EditText et_approveNote, et_approveUser;
    private TextView btn_agree, btn_addSignAgree, btn_refuse, btn_transfer, btn_sign, btn_addRead;

    /**
     * Backing lists for the display sections; the code reads them after refilling the adapters
     * built over them.
     */
    private List<ApplicationinfoBean> applicationinfoList = new ArrayList<>();
    private List<WfTableBean> wfTableList = new ArrayList<>();
    private List<ProcessFileBean> fileList = new ArrayList<>();
    private List<ProcessHistoryBean> historyList = new ArrayList<>();
    private List<ReadsBean> readsList = new ArrayList<>();
    private List<FieldInfoBean> childTitleList = new ArrayList<>();
    private List<DetailChildInfoBean> childDataList = new ArrayList<>();
    /**
     * Attachments uploaded on this screen; once not empty, index 0 is a header row and approve
     * sends the rest as dtos.
     */
    private List<FileBean> tempFileList = new ArrayList<>();
    private ApplicationinfoAdapter applicationinfoAdapter;
    private WFTableAdapter wfTableAdapter;
    private ProcessFileAdapter fileAdapter;
    private ProcessHistoryAdapter historyAdapter;
    private ReadsAdapter readsAdapter;
    private BacklogDetailChildTitleAdapter childTitleAdapter;
    private BacklogDetailChildAdapter childDataAdapter;
    private ProcessTempFileAdapter tempFileAdapter;

    /**
     * 候选审批人：本界面只有一个 @CreatePresenter，这个 Presenter 由界面自己创建和释放
     */
    private ApprovePresenter approvePresenter;
    private ApproveUserPopupWindow approveUserPopupWindow;

    /**
     * procInstId through beAgentUser are copied from the intent extras in initData; all five go
     * with the detail request, and all but type with the approval.
     */
    private String procInstId;
    private String taskId;
    private String type;
    private String isAgent;
    private String beAgentUser;

    /**
     * 选中的人员id，提交时作为 transferId；人员输入框的文字一变就清空
     */
    private String transferId;
    /**
     * 选中候选人时填入输入框的文字不再触发查找
     */
    private boolean isPickingUser = false;
    /**
     * Set by the first detail response and never cleared; from then on errors, such as a failed
     * approval or upload, only toast instead of replacing the page with the error view.
     */
    private boolean isDetailLoaded = false;
    /**
     * Name of the sub-table last requested; responseSucceed uses it as the caption of the table it
     * receives.
     */
    private String childTableName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_backlog_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initView() {
        vLoading = (LoadingLayout) findViewById(R.id.loading);
        vLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the error view and repeats the detail request.
                vLoading.showContent();
                loadDetail();
            }
        });

        tv_procInstTitle = (TextView) findViewById(R.id.tv_procInstTitle);
        tv_startUser = (TextView) findViewById(R.id.tv_startUser);
        tv_department = (TextView) findViewById(R.id.tv_department);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_email = (TextView) findViewById(R.id.tv_email);
        tv_startTime = (TextView) findViewById(R.id.tv_startTime);

        tv_applicationinfo_title = (TextView) findViewById(R.id.tv_applicationinfo_title);
        applicationinfoAdapter = new ApplicationinfoAdapter(this, applicationinfoList);
        initList(R.id.rv_applicationinfo, applicationinfoAdapter);

        tv_wftable_title = (TextView) findViewById(R.id.tv_wftable_title);
        wfTableAdapter = new WFTableAdapter(this, wfTableList);
        initList(R.id.rv_wftable, wfTableAdapter);
        wfTableAdapter.setOnItemClickListener(new WFTableAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A sub-table row loads that table's fields and rows; the answer arrives in
                // responseSucceed.
                loadChildTable(wfTableList.get(position));
            }

            @Override
            public void onLeftItemClick(View view, int position) {

            }

            @Override
            public void onRightItemClick(View view, int position) {

            }

            @Override
            public void onBtnCancelClick(View view, int position) {

            }

            @Override
            public void onBtnClick(View view, int position) {

            }

            @Override
            public void lookBigImgOnClick(View view, int position, List<String> imgList) {

            }
        });

        // 明细表：左边一列字段名，右边每条数据竖排一列，可横向滑动
        ll_child_table = (LinearLayout) findViewById(R.id.ll_child_table);
        tv_child_table_name = (TextView) findViewById(R.id.tv_child_table_name);
        childTitleAdapter = new BacklogDetailChildTitleAdapter(this, childTitleList);
        initList(R.id.rv_child_title, childTitleAdapter);
        RecyclerView rv_child_data = (RecyclerView) findViewById(R.id.rv_child_data);
        LinearLayoutManager childDataManager = new LinearLayoutManager(this);
        childDataManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_child_data.setLayoutManager(childDataManager);
        childDataAdapter = new BacklogDetailChildAdapter(this, childDataList);
        rv_child_data.setAdapter(childDataAdapter);

        tv_files_title = (TextView) findViewById(R.id.tv_files_title);
        fileAdapter = new ProcessFileAdapter(this, fileList);
        initList(R.id.rv_files, fileAdapter);
        fileAdapter.setOnItemClickListener(new ProcessFileAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 第 0 行是表头
                if (position > 0) {
                    // Positions count the header too, so position i is fileList index i.
                    openFile(fileList.get(position));
                }
            }

            @Override
            public void onRightItemClick(View view, int position) {

            }

            @Override
            public void onLeftItemClick(View view, int position) {

            }

            @Override
            public void onBtnClick(View view, int position) {

            }

            @Override
            public void onBtnCancelClick(View view, int position) {

            }

            @Override
            public void lookBigImgOnClick(View view, int pos, List<String> picList) {

            }
        });

        tv_history_title = (TextView) findViewById(R.id.tv_history_title);
        historyAdapter = new ProcessHistoryAdapter(this, historyList);
        initList(R.id.rv_history, historyAdapter);

        tv_reads_title = (TextView) findViewById(R.id.tv_reads_title);
        readsAdapter = new ReadsAdapter(this, readsList);
        initList(R.id.rv_reads, readsAdapter);

        ll_approve = (LinearLayout) findViewById(R.id.ll_approve);
        et_approveNote = (EditText) findViewById(R.id.et_approveNote);
        tempFileAdapter = new ProcessTempFileAdapter(this, tempFileList);
        initList(R.id.rv_temp_files, tempFileAdapter);
        findViewById(R.id.btn_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker in single-select mode; the chosen path comes back in
                // onActivityResult and is uploaded.
                Intent intent = new Intent(BacklogDetailActivity.this, MultiImageSelectorActivity.class);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
                startActivityForResult(intent, REQUEST_UPLOAD_FILE);
            }
        });
        ll_approveUser = (LinearLayout) findViewById(R.id.ll_approveUser);
        et_approveUser = (EditText) findViewById(R.id.et_approveUser);
        et_approveUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ignores the text set by picking a candidate, so the pick's transferId survives.
                if (isPickingUser) {
                    return;
                }
                // 改了姓名就要重新选人
                transferId = null;
                if (s.length() > 0) {
                    // Each edit that leaves text sends a lookup; answers come to addData(List),
                    // which shows them only if the field still has text.
                    loadApproveUser(s.toString());
                } else if (approveUserPopupWindow != null) {
                    approveUserPopupWindow.dismiss();
                }
            }
        });

        ll_buttons = (LinearLayout) findViewById(R.id.ll_buttons);
        btn_agree = initButton(R.id.btn_agree, OPERATE_AGREE);
        btn_addSignAgree = initButton(R.id.btn_addSignAgree, OPERATE_ADD_SIGN_AGREE);
        btn_refuse = initButton(R.id.btn_refuse, OPERATE_REFUSE);
        btn_transfer = initButton(R.id.btn_transfer, OPERATE_TRANSFER);
        btn_sign = initButton(R.id.btn_sign, OPERATE_SIGN);
        btn_addRead = initButton(R.id.btn_addRead, OPERATE_ADD_READ);

        // Attached to this view by hand, and detached in onDestroy.
        approvePresenter = new ApprovePresenter();
        approvePresenter.onAttachMvpView(this);
        approveUserPopupWindow = new ApproveUserPopupWindow(this, new ApproveUserPopupWindow.OnItemClickCallBack() {
            @Override
            public void onItemClickBack(ApproveUserBean bean, int position) {
                // The flag brackets setText so afterTextChanged skips it; transferId is set
                // afterwards, so the pick stays even though typing clears it.
                isPickingUser = true;
                et_approveUser.setText(bean.getValue());
                // Puts the cursor after the filled name.
                et_approveUser.setSelection(et_approveUser.getText().length());
                isPickingUser = false;
                transferId = bean.getData();
            }

            @Override
            public void cancleBack() {

            }
        });
        vLoading.showContent();
    }

    /**
     * 竖排列表：随 NestedScrollView 一起滚动，自身不滚动
     */
    private void initList(int id, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = (RecyclerView) findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private TextView initButton(int id, final String operate) {
        TextView button = (TextView) findViewById(id);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button's fixed operate string becomes the request's operateStatus.
                approve(operate);
            }
        });
        return button;
    }

    @Override
    protected void initData() {
        // A missing extra stays null and is put into the request maps as null.
        procInstId = getIntent().getStringExtra("procInstId");
        taskId = getIntent().getStringExtra("taskId");
        type = getIntent().getStringExtra("type");
        isAgent = getIntent().getStringExtra("isAgent");
        beAgentUser = getIntent().getStringExtra("beAgentUser");
    }

    @Override
    protected void setData() {
        loadDetail();
    }

    private String getTicket() {
        // getInstance's result is unused; the static get that follows reads the stored ticket,
        // with an empty default when none is saved.
        SharedPreferencesHelper.getInstance(this);
        return (String) SharedPreferencesHelper.get("ticket", "");
    }

    private void loadDetail() {
        // The ticket and the five extras are posted as one JSON object.
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("sso_ticket", getTicket());
        paramsData.put("procInstId", procInstId);
        paramsData.put("taskId", taskId);
        paramsData.put("type", type);
        paramsData.put("isAgent", isAgent);
        paramsData.put("beAgentUser", beAgentUser);
        // The detail answer comes back to addData(Feed).
        showLoading();
        getMvpPresenter().loadData("information.platform.workflow.service/workflowApp/findProcessDetail", JSON.toJSON(paramsData));
    }

    private void loadChildTable(WfTableBean bean) {
        childTableName = bean.getTableName();
        // Only the ticket, process id and table name are sent.
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("sso_ticket", getTicket());
        paramsData.put("procInstId", procInstId);
        paramsData.put("tableName", childTableName);
        showLoading();
        // The table arrives in responseSucceed as a DetailChildBean.
        getMvpPresenter().loadDetailChildData("information.platform.workflow.service/workflowApp/findProcessSubTable", JSON.toJSON(paramsData));
    }

    private void loadApproveUser(String query) {
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("sso_ticket", getTicket());
        paramsData.put("query", query);
        // Unlike the other requests, no loading dialog is shown.
        approvePresenter.loadApproveUser("information.platform.workflow.service/workflowApp/findApproveUser", JSON.toJSON(paramsData));
    }

    /**
     * 转他人、加签、抄送要指定人员
     */
    private boolean isUserNeeded(String operate) {
        // The same test gates both the pick check and sending transferId.
        return OPERATE_TRANSFER.equals(operate) || OPERATE_SIGN.equals(operate) || OPERATE_ADD_READ.equals(operate);
    }

    private void approve(String operate) {
        // transferId is only set by picking from the popup, so typed text alone does not pass:
        // typing a name and tapping transfer without picking shows the choose-user toast.
        if (isUserNeeded(operate) && TextUtils.isEmpty(transferId)) {
            ToastUtil.showShort(this, getString(R.string.backlog_choose_user));
            return;
        }
        // The request is built from the screen state at tap time: note text, picked person and
        // uploaded files.
        ApproveRequestParam param = new ApproveRequestParam();
        param.setSso_ticket(getTicket());
        param.setProcInstId(procInstId);
        param.setTaskId(taskId);
        param.setOperateStatus(operate);
        param.setApproveNote(et_approveNote.getText().toString());
        if (isUserNeeded(operate)) {
            // Only transfer, sign and addRead carry a transferId; other operations send none even
            // if one is picked.
            param.setTransferId(transferId);
        }
        // 上传的附件（第 0 行是表头）
        if (tempFileList.size() > 1) {
            // Skips the header row and copies the rest: a header plus two uploads, size 3, sends
            // subList(1, 3), the two files.
            param.setDtos(new ArrayList<>(tempFileList.subList(1, tempFileList.size())));
        }
        param.setIsAgent(isAgent);
        param.setBeAgentUser(beAgentUser);
        showLoading();
        // A successful submission comes back to succeed, which closes the screen.
        getMvpPresenter().approve("information.platform.workflow.service/workflowApp/approveProcess", JSON.toJSON(param));
    }

    /**
     * PDF 附件用 BrowserFileActivity 下载后显示，其他附件（如图片）用 BrowserActivity 打开；导航栏标题为附件名
     */
    private void openFile(ProcessFileBean file) {
        // Matched on the lower-cased name, so a.PDF counts as PDF.
        if (!file.getFileName().toLowerCase().endsWith(".pdf")) {
            Intent intent = new Intent(this, BrowserActivity.class);
            intent.putExtra(BaseWebViewFragment.PARAM_URL, file.getFileUrl());
            intent.putExtra(BrowserActivity.PARAM_TITLE, file.getFileName());
            startActivity(intent);
            return;
        }
        // BrowserFileActivity takes its page set-up as a HeaderFeed extra: the target URL plus
        // title, left, right and subtitle header items, with the file name as the title.
        HeadTitle headTitle = new HeadTitle();
        headTitle.setTitle(file.getFileName());
        headTitle.setOff("0");
        headTitle.setFontsize("17");
        HeadItem right = new HeadItem();
        right.setCallback("");
        HeaderBean param = new HeaderBean();
        param.setTargeturl(file.getFileUrl());
        param.setIsShow("1");
        param.setTitle(headTitle);
        param.setLeft(new HeadItem());
        param.setRight(right);
        param.setSubtitle(new HeadSubtitle());
        HeaderFeed headerFeed = new HeaderFeed();
        headerFeed.setParam(param);
        Intent intent = new Intent(this, BrowserFileActivity.class);
        intent.putExtra("headerFeed", headerFeed);
        startActivity(intent);
    }

    /**
     * 选好的文件上传为审批附件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result that came back OK with data is used.
        if (requestCode == REQUEST_UPLOAD_FILE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            if (paths != null && paths.size() > 0) {
                showLoading();
                // Only the first picked path is uploaded; the stored file comes back to
                // responseSucceed as a FileBean.
                getMvpPresenter().uploadFile("information.platform.workflow.service/workflowApp/uploadProcessFile", "approve", "TzErpPorc", paths.get(0));
            }
        }
    }

    /**
     * 详情数据
     */
    @Override
    public void addData(Feed<BacklogDetailBean> feed) {
        // Set before the null check, so even an empty result stops later errors from showing the
        // error page.
        isDetailLoaded = true;
        vLoading.showContent();
        BacklogDetailBean detail = feed.getResult();
        if (detail == null) {
            vLoading.showEmpty();
            return;
        }
        showBasicInfo(detail.getProcessBasicInfoVO());

        // Each section clears its adapter, refills it, then hides its title when the backing list
        // stayed empty; this reads the list fields, so each adapter must work on the list it was
        // built with.
        applicationinfoAdapter.clear();
        if (detail.getList() != null) {
            applicationinfoAdapter.addAll(detail.getList());
        }
        tv_applicationinfo_title.setVisibility(applicationinfoList.isEmpty() ? View.GONE : View.VISIBLE);

        wfTableAdapter.clear();
        if (detail.getSubList() != null) {
            wfTableAdapter.addAll(detail.getSubList());
        }
        tv_wftable_title.setVisibility(wfTableList.isEmpty() ? View.GONE : View.VISIBLE);
        // A reload hides any sub-table shown before; it comes back when a row is clicked.
        ll_child_table.setVisibility(View.GONE);

        // 附件、抄送表的第 0 行是表头
        fileAdapter.clear();
        // The header goes straight into fileList after the clear, then addAll appends the files
        // behind it; with no files no header is added, so the title hides.
        if (detail.getFiles() != null && detail.getFiles().size() > 0) {
            ProcessFileBean header = new ProcessFileBean();
            header.setOrder(getString(R.string.backlog_order));
            header.setFileName(getString(R.string.backlog_file_name));
            header.setUploadTime(getString(R.string.backlog_upload_time));
            fileList.add(header);
            fileAdapter.addAll(detail.getFiles());
        }
        tv_files_title.setVisibility(fileList.isEmpty() ? View.GONE : View.VISIBLE);

        historyAdapter.clear();
        if (detail.getHistorys() != null) {
            historyAdapter.addAll(detail.getHistorys());
        }
        tv_history_title.setVisibility(historyList.isEmpty() ? View.GONE : View.VISIBLE);

        readsAdapter.clear();
        // Same header-first build as the files above.
        if (detail.getReads() != null && detail.getReads().size() > 0) {
            ReadsBean header = new ReadsBean();
            header.setOrder(getString(R.string.backlog_order));
            header.setUserName(getString(R.string.backlog_reads_user));
            header.setStatusDesc(getString(R.string.backlog_reads_status));
            readsList.add(header);
            readsAdapter.addAll(detail.getReads());
        }
        tv_reads_title.setVisibility(readsList.isEmpty() ? View.GONE : View.VISIBLE);

        showButtons(detail.getButtonVO());
    }

    private void showBasicInfo(ProcessBasicInfoBean info) {
        // A missing basic-info block is replaced by a new bean so every field still gets set.
        if (info == null) {
            info = new ProcessBasicInfoBean();
        }
        tv_procInstTitle.setText(info.getProcInstTitle());
        // textOf keeps a missing value from being formatted as the word null.
        tv_startUser.setText(getString(R.string.backlog_start_user, textOf(info.getProcInstStartUser())));
        tv_department.setText(getString(R.string.backlog_department, textOf(info.getDepartmentName())));
        tv_phone.setText(getString(R.string.backlog_phone, textOf(info.getPhone())));
        tv_email.setText(getString(R.string.backlog_email, textOf(info.getEmail())));
        tv_startTime.setText(getString(R.string.backlog_start_time, textOf(info.getStartTime())));
    }

    private static String textOf(String value) {
        return value == null ? "" : value;
    }

    /**
     * buttonVO 的某项为空、"0" 或 "false" 时不给这项操作
     */
    private static boolean isOffered(String value) {
        // Examples: "1" and "true" offer the operation; null, "", "0" and "FALSE" do not.
        return !TextUtils.isEmpty(value) && !"0".equals(value) && !"false".equalsIgnoreCase(value);
    }

    private void showButtons(OperateInfoBean buttonVO) {
        if (buttonVO == null) {
            // A missing buttonVO is replaced by a new bean so the getters below can be called.
            buttonVO = new OperateInfoBean();
        }
        showButton(btn_agree, isOffered(buttonVO.getAgree()));
        showButton(btn_addSignAgree, isOffered(buttonVO.getAddSignAgree()));
        showButton(btn_refuse, isOffered(buttonVO.getRefuse()));
        showButton(btn_transfer, isOffered(buttonVO.getTransfer()));
        showButton(btn_sign, isOffered(buttonVO.getSign()));
        showButton(btn_addRead, isOffered(buttonVO.getAddRead()));
        // Reads back the visibility just set, so these match the isOffered results.
        boolean userNeeded = btn_transfer.getVisibility() == View.VISIBLE
                || btn_sign.getVisibility() == View.VISIBLE
                || btn_addRead.getVisibility() == View.VISIBLE;
        boolean anyOperate = userNeeded
                || btn_agree.getVisibility() == View.VISIBLE
                || btn_addSignAgree.getVisibility() == View.VISIBLE
                || btn_refuse.getVisibility() == View.VISIBLE;
        // The user field shows only when transfer, sign or addRead is offered; the note box and
        // button row hide when nothing is offered.
        ll_approveUser.setVisibility(userNeeded ? View.VISIBLE : View.GONE);
        ll_approve.setVisibility(anyOperate ? View.VISIBLE : View.GONE);
        ll_buttons.setVisibility(anyOperate ? View.VISIBLE : View.GONE);
    }

    private static void showButton(View button, boolean visible) {
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 候选审批人
     */
    @Override
    public void addData(List<ApproveUserBean> data) {
        // The field may have been cleared while the lookup ran, so results are shown only if it
        // still has text; the popup gets its own copy of the list.
        if (data.size() > 0 && et_approveUser.getText().length() > 0) {
            approveUserPopupWindow.showAsDropDown(et_approveUser, new ArrayList<>(data));
        } else {
            approveUserPopupWindow.dismiss();
        }
    }

    /**
     * 明细表数据，或上传好的附件
     */
    @Override
    public void responseSucceed(Feed feed) {
        // Sub-table and upload answers both come here, told apart by the result's type; any other
        // result is ignored.
        if (feed.getResult() instanceof DetailChildBean) {
            DetailChildBean child = (DetailChildBean) feed.getResult();
            tv_child_table_name.setText(childTableName);
            // Both adapters are cleared first, so clicking another row replaces the previous
            // table.
            childTitleAdapter.clear();
            if (child.getTitleList() != null) {
                childTitleAdapter.addAll(child.getTitleList());
            }
            childDataAdapter.clear();
            if (child.getDataList() != null) {
                childDataAdapter.addAll(child.getDataList());
            }
            // The sub-table is shown only after its data is in place.
            ll_child_table.setVisibility(View.VISIBLE);
        } else if (feed.getResult() instanceof FileBean) {
            // The header row is added only before the first upload, so it stays at index 0 and
            // approve can skip it.
            if (tempFileList.isEmpty()) {
                FileBean header = new FileBean();
                header.setOrder(getString(R.string.backlog_order));
                header.setFileName(getString(R.string.backlog_file_name));
                header.setUploadTime(getString(R.string.backlog_upload_time));
                tempFileList.add(header);
            }
            // Appended through the adapter, after the header that was added directly to the list.
            tempFileAdapter.addAll(Collections.singletonList((FileBean) feed.getResult()));
        }
    }

    /**
     * 审批提交成功：回到列表
     */
    @Override
    public void succeed(BaseFeed feed) {
        // The toast is shown before finish() so it stays up while the screen closes.
        ToastUtil.showShort(this, getString(R.string.backlog_submit_succeed));
        finish();
    }

    @Override
    public void showLoading() {
        // Shared by the detail, sub-table, upload and approval requests.
        loadingDialog.showDefalutLoadingDialog(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int value) {

    }

    @Override
    public void hideLoading() {
        loadingDialog.dimissLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void showErrorMsg(String msg, String code) {
        // 详情还没加载成功时显示错误页，点击重试
        if (!isDetailLoaded) {
            vLoading.showError();
        }
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public boolean isActive() {
        // False once finish() has been called.
        return !isFinishing();
    }

    @Override
    protected void onDestroy() {
        // A popup still showing is dismissed first so its window is not left on a destroyed
        // activity.
        if (approveUserPopupWindow != null && approveUserPopupWindow.getPopupWindow().isShowing()) {
            approveUserPopupWindow.dismiss();
        }
        if (approvePresenter != null) {
            // Detaches the hand-made ApprovePresenter; the @CreatePresenter one is not touched
            // here.
            approvePresenter.onDetachMvpView();
        }
        super.onDestroy();
    }
}
