/*
 * Lets the signed-in user view and edit their avatar, nickname, sex and birthday, and saves them
 * through UserInfoPresenter. initMember copies the current values from HealthApp.getUserData()
 * into four fields. Every edit (a dialog choice, a date pick or an avatar upload) changes only
 * those fields and then calls filledViewByMember to redraw all rows from them. Nothing is sent
 * until commitValue hands the fields to the presenter, from the title bar's save button or from
 * the back-press dialog. editUserInfoSuccess then asks MineFragment to refresh and closes the
 * screen.
 */
package com.dordatec.health.ui.setting;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseTakePhotoActivity;
import com.dordatec.health.common.IUploadImgBeanView;
import com.dordatec.health.common.ImgBean;
import com.dordatec.health.dialog.BottomChoseSexDialog;
import com.dordatec.health.dialog.CenterHintInputDialog;
import com.dordatec.health.dialog.CenterInputTextDialog;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.ui.main.MineFragment;
import com.dordatec.health.ui.setting.presenter.UserInfoPresenter;
import com.dordatec.health.ui.setting.view.IEditUserInfoView;
import com.dordatec.health.utils.ImageLoader;
import com.dordatec.health.utils.LogUtils;
import com.dordatec.health.utils.SexUtils;
import com.dordatec.health.utils.ToastShow;
import com.dordatec.health.views.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

import org.devio.takephoto.model.TResult;

/**
 * 个人资料设置
 */
public class UserInfoActivity extends BaseTakePhotoActivity implements IUploadImgBeanView,
        IEditUserInfoView {
    /**
     * 日志Tag
     */
    private static final String TAG = "UserInfoActivity";
    /**
     * 顶部标题栏
     */
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    /**
     * 头像
     */
    @BindView(R.id.iv_logo)
    CircleImageView mIvLogo;
    /**
     * 头像点击区域
     */
    @BindView(R.id.rlayout_logo)
    RelativeLayout mRlayoutLogo;
    /**
     * 手机号码
     */
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    /**
     * 手机号码点击区域
     */
    @BindView(R.id.rlayout_phone)
    RelativeLayout mRlayoutPhone;
    /**
     * 昵称处显示文字
     */
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * 昵称处点击区域
     */
    @BindView(R.id.rlayout_name)
    RelativeLayout mRlayoutName;
    /**
     * 性别显示文字
     */
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    /**
     * 性别点击区域
     */
    @BindView(R.id.rlayout_sex)
    RelativeLayout mRlayoutSex;
    /**
     * 出生日期
     */
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    /**
     * 出生日期点击区域
     */
    @BindView(R.id.rlayout_birthday)
    RelativeLayout mRlayoutBirthday;
    /**
     * 头像Url
     */
    private String mLogoUrl = "";
    /**
     * 昵称
     */
    private String mName = "";
    /**
     * 性别
     */
    private String mSex = "2";
    /**
     * 出生日期
     */
    private String mBirthday = "";

    /**
     * Created in initView. Its mEditUserInfoPresenter sends the save request and its
     * mUploadFilePresenter uploads a new avatar, so commitValue and takeSuccess need initView to
     * have run first.
     */
    private UserInfoPresenter mUserInfoPresenter;

    /**
     * Starts the screen with no extras, because every value shown is read later from HealthApp's
     * user data.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        // This activity is passed as the presenter's view, and it implements the upload and
        // edit-info view interfaces whose callbacks appear below.
        mUserInfoPresenter = new UserInfoPresenter(this);
        mTitlebar.setTitle("个人资料");
        mTitlebar.setRightTitle("保存");
        mTitlebar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitValue();
            }
        });
    }

    /**
     * 提交数据
     */
    private void commitValue() {
        // Sends the current field values rather than the row texts, so the save uses whatever the
        // dialogs last stored. The screen stays open until editUserInfoSuccess finishes it.
        mUserInfoPresenter.mEditUserInfoPresenter.requestEditUserInfo(mSex, mName, mName, mBirthday, mLogoUrl);
    }

    @Override
    public void initData() {
        // The fields must be loaded first, since filledViewByMember reads them (and only the phone
        // number directly from HealthApp).
        initMember();
        filledViewByMember();
    }

    @OnClick({R.id.rlayout_name, R.id.rlayout_birthday, R.id.rlayout_sex, R.id.rlayout_logo, R.id.rlayout_phone})
    public void onViewClicked(View view) {
        // The phone row is bound to this handler but has no case below, so tapping it does
        // nothing.
        switch (view.getId()) {
            case R.id.rlayout_logo:
                this.showSelectPhotoDialog();
                break;
            case R.id.rlayout_name:
                showCenterInputTextDialog(mName);
                break;
            case R.id.rlayout_sex:
                showBottomChoseSexDialog();
                break;
            case R.id.rlayout_birthday: {
                // Turns a null birthday into an empty string so the split below works on a real
                // string.
                if (TextUtils.isEmpty(mBirthday)) {
                    mBirthday = "";
                }
                int year;
                int month;
                int dayOfMonth;
                // A stored birthday such as "1990-5-17" splits into three parts: year 1990,
                // one-based month 5 and day 17. An empty string splits into a single part, so
                // today's date is used instead.
                String[] dateArray = mBirthday.split("-");
                if (dateArray == null || dateArray.length != 3) {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH is zero-based, and adding 1 makes both branches one-based
                    // like the stored string. showDatePickDialog then subtracts 1 again for the
                    // picker.
                    month = calendar.get(Calendar.MONTH) + 1;
                    dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                } else {
                    year = Integer.parseInt(dateArray[0]);
                    month = Integer.parseInt(dateArray[1]);
                    dayOfMonth = Integer.parseInt(dateArray[2]);
                }
                showDatePickDialog(year, month, dayOfMonth, true);
            }
            break;
        }
    }

    /**
     * 初始化成员变量
     */
    private void initMember() {
        // Copies the stored profile into the editable fields. Later edits change only these
        // copies, not HealthApp's user data.
        mLogoUrl = HealthApp.getUserData().getHeadPic();
        mName = HealthApp.getUserData().getUserName();
        mSex = HealthApp.getUserData().getSex();
        mBirthday = HealthApp.getUserData().getBirthday();
    }

    /**
     * 填充各个View的数据
     */
    private void filledViewByMember() {
        // Redraws every row from the fields each time, so a caller can change one field and call
        // this without tracking which view changed.
        ImageLoader.getInstance().loadImageByUrl(mLogoUrl, mIvLogo);
        mTvName.setText(mName);
        mTvPhone.setText(HealthApp.getUserData().getPhoneNo());
        // mSex holds a code string that SexUtils turns into display text; the sex dialog stores
        // "0" or "1".
        mTvSex.setText(SexUtils.getSexTitleByType(mSex));
        mTvBirthday.setText(mBirthday);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the picked image from its original local path. The avatar shown and saved
        // changes only once the upload returns a URL.
        super.takeSuccess(result);
        ImgBean imgBean = new ImgBean();
        imgBean.setImgPath(result.getImage().getOriginalPath());
        mUserInfoPresenter.mUploadFilePresenter.uploadImgBean(imgBean);
    }

    @Override
    public void uploadImgBeanSuccess(ImgBean imgBean) {
        // Stores the uploaded image's URL rather than the local path, so commitValue sends the
        // remote address.
        mLogoUrl = imgBean.getImgUrl();
        filledViewByMember();
    }

    private BottomChoseSexDialog bottomChoseSexDialog;

    /**
     * 显示底部弹出框性别选择
     */
    private void showBottomChoseSexDialog() {
        // Dismisses any earlier instance before building a new one, so repeated taps do not stack
        // two showing dialogs.
        this.hideBottomChoseSexDialog();
        bottomChoseSexDialog = new BottomChoseSexDialog(getContext());
        bottomChoseSexDialog
                .setOnManClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideBottomChoseSexDialog();
                        // The man option stores "0", and the women option below stores "1".
                        mSex = "0";
                        filledViewByMember();
                    }
                });
        bottomChoseSexDialog
                .setOnWomenClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideBottomChoseSexDialog();
                        mSex = "1";
                        filledViewByMember();
                    }
                });
        bottomChoseSexDialog.show();
    }

    /**
     * 隐藏底部弹出框性别选择
     */
    private void hideBottomChoseSexDialog() {
        if (bottomChoseSexDialog != null && bottomChoseSexDialog.isShowing()) {
            bottomChoseSexDialog.dismiss();
        }
    }

    private DatePickerDialog mDatePickerDialog;

    /**
     * 显示日期选择器
     *
     * @param year          默认选中的年
     * @param month         默认选中的月
     * @param day           默认选中的日
     * @param isBirthSelect 是否是出生日期选择器
     */
    private void showDatePickDialog(int year, int month, int day, boolean isBirthSelect) {
        hideDatePickerDialog();
        // Builds a new holo-light dialog on each call, preselected with the given date.
        mDatePickerDialog = new DatePickerDialog(getContext(),
                DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        LogUtils.e(TAG, "onDateSet: year=" + year);
                        LogUtils.e(TAG, "onDateSet: month=" + month);
                        LogUtils.e(TAG, "onDateSet: day=" + dayOfMonth);
                        // DatePicker months are zero-based, so month + 1 gives the calendar month.
                        // Parts are not zero-padded, so year 1990, month 4 and day 7 become
                        // "1990-5-7", which the birthday click handler can split again.
                        mBirthday = year + "-" + (month + 1) + "-" + dayOfMonth;
                        filledViewByMember();
                    }
                },
                year, month - 1, day);
        mDatePickerDialog.show();
    }

    /**
     * 隐藏日期选择器
     */
    private void hideDatePickerDialog() {
        // Dismisses only a dialog that exists and is showing, so calling it before the first show
        // does nothing.
        if (mDatePickerDialog != null && mDatePickerDialog.isShowing()) {
            mDatePickerDialog.dismiss();
        }
    }

    private CenterHintInputDialog mCenterInputTextDialog;

    /**
     * 显示中间编辑框
     *
     * @param defaultText 默认显示内容
     */
    private void showCenterInputTextDialog(String defaultText) {
        this.hideBottomChoseSexDialog();
        // Builds a new dialog on each tap, prefilled with the current nickname.
        mCenterInputTextDialog = new CenterHintInputDialog(getContext(), defaultText);
        mCenterInputTextDialog.setOnEditTextDone(new CenterInputTextDialog.OnEditTextDone() {
            @Override
            public void onTextDone(String text) {
                // Empty input shows a toast and returns without dismissing, so the dialog stays
                // open until a non-empty name is entered.
                if (TextUtils.isEmpty(text)) {
                    ToastShow.showMessage("请输入内容");
                    return;
                }
                hideCenterInputTextDialog();
                mName = text;
                filledViewByMember();
            }
        });
        mCenterInputTextDialog.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the edit box directly and applies the same empty check and update as
                // onTextDone, so both confirm paths behave alike.
                String text = mCenterInputTextDialog.getEtv_message().getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastShow.showMessage("请输入内容");
                    return;
                }
                hideCenterInputTextDialog();
                mName = text;
                filledViewByMember();
            }
        });
        mCenterInputTextDialog.show();
    }

    /**
     * 隐藏中间编辑框
     */
    private void hideCenterInputTextDialog() {
        if (mCenterInputTextDialog != null && mCenterInputTextDialog.isShowing()) {
            mCenterInputTextDialog.dismiss();
        }
    }

    /**
     * Called once the presenter reports a successful save. The MineFragment event asks the profile
     * page to refresh before this screen closes.
     */
    @Override
    public void editUserInfoSuccess(BaseEntity baseEntity) {
        // 刷新我的fragment
        MineFragment.sendRefreshMineEvent();
        ToastShow.showMessage("保存成功");
        finish();
    }

    /**
     * 点击返回按钮对话框
     */
    private Dialog backDialog;

    /**
     * 显示退出对话框
     */
    private void showBackDialog() {
        // Both buttons dismiss the dialog first. Cancel closes the screen and discards the edits,
        // while save starts commitValue; this class itself closes the screen only in
        // editUserInfoSuccess.
        backDialog = new AlertDialog.Builder(getContext())
                .setMessage("是否需要保存?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideBackDialog();
                        // 取消保存，关闭当前界面
                        finish();
                    }
                })
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideBackDialog();
                        commitValue();
                    }
                }).show();
    }

    /**
     * 隐藏退出对话框
     */
    private void hideBackDialog() {
        if (backDialog != null && backDialog.isShowing()) {
            backDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen directly and always goes
        // through the save prompt.
        showBackDialog();
    }
}
