/*
 * Validates profile fields and sends them to the server through UserManage, then reports the
 * outcome to the attached view. requestEditUserInfo stops at the first empty required field and
 * shows a toast; otherwise it issues the request. The callback parses the body as BaseEntity. If
 * the view is still alive, it either shows success and passes the entity to IEditUserInfoView, or
 * shows the server's message. onDestroy calls cancelAllRequestCall on the same UserManage.
 */
package com.dordatec.health.ui.setting.presenter;

import android.text.TextUtils;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnErrorAndLoading;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.model.UserManage;
import com.dordatec.health.ui.setting.view.IEditUserInfoView;
import com.dordatec.health.utils.EntityUtils;
import com.dordatec.health.utils.GsonUtils;
import com.dordatec.health.utils.ToastShow;

import okhttp3.Response;

/**
 * description：编辑用户信息
 */
public class EditUserInfoPresenter extends BasePresenter {
    
    /**
     * One instance per presenter, so onDestroy cancels only the requests made through this
     * presenter.
     */
    private UserManage mUserManage;
    
    /**
     * 构造器，所有注入APP的API ({@link UserManage})
     *
     * @param target view
     */
    public EditUserInfoPresenter(IBaseView target) {
        super(target);
        mUserManage = new UserManage();
    }
    
    @Override
    public void onDestroy() {
        mUserManage.cancelAllRequestCall();
    }
    
    /**
     * Checks run in the order portrait, sex, nickname, birthday, and only the first failure is
     * shown; qral is passed through unchecked and may be empty.
     */
    public void requestEditUserInfo(String sex, String nickname, String qral, String birthday, String portrait) {
        // Returns silently if the view is already gone, before any toast is shown.
        if (isTargetDestroyed()) return;
        
        if (TextUtils.isEmpty(portrait)) {
            ToastShow.showMessage("请选择头像");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            ToastShow.showMessage("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(nickname)) {
            ToastShow.showMessage("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastShow.showMessage("请选择生日");
            return;
        }
        
        mUserManage.editUserInfo(sex, nickname, qral, birthday, portrait, new SimpleCallBackWithToastOnErrorAndLoading<BaseEntity>(this) {
            
            @Override
            public BaseEntity parseNetworkResponse(Response response, int i) throws Exception {
                // Reads the whole body as a string and maps it with the shared Gson; a malformed
                // body throws from here.
                return GsonUtils.getGson().fromJson(response.body().string(), BaseEntity.class);
            }
            
            @Override
            public void onResponse(BaseEntity response, int i) {
                // The view may be destroyed while the request is in flight, so this is checked
                // again before the view is touched.
                if (EditUserInfoPresenter.this.isTargetDestroyed()) {
                    return;
                }
                if (EntityUtils.isRequestSuccess(response)) {
                    // The success dialog is shown before the view callback runs; the cast requires
                    // the target to implement IEditUserInfoView.
                    EditUserInfoPresenter.this.showSuccessDialog("更新成功");
                    ((IEditUserInfoView) EditUserInfoPresenter.this.target).editUserInfoSuccess(response);
                } else {
                    // Shows the message carried by the server's response.
                    EditUserInfoPresenter.this.showFailedDialog(response.getMessage());
                }
            }
        });
    }
    
}
