/*
 * Uploads the local image of an ImgBean and hands the same bean back to the view with its server
 * path filled in. uploadImgBean builds a File from the bean's path and passes it to CommonManage.
 * The callback parses the JSON body with Gson and then writes the returned path into the bean.
 * onDestroy cancels the manager's pending requests.
 */
package com.dordatec.health.common;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnErrorAndLoading;
import com.dordatec.health.entity.UploadFileResponse;
import com.dordatec.health.model.CommonManage;
import com.dordatec.health.utils.EntityUtils;
import com.dordatec.health.utils.GsonUtils;

import java.io.File;

import okhttp3.Response;

public class UploadFilePresenter extends BasePresenter {
    private CommonManage mCommonManage;

    public UploadFilePresenter(IBaseView target) {
        super(target);
        mCommonManage = new CommonManage();
    }

    public void uploadImgBean(final ImgBean imgBean) {
        File file = new File(imgBean.getImgPath());
        mCommonManage.uploadFile(file, new SimpleCallBackWithToastOnErrorAndLoading<UploadFileResponse>(target) {
            @Override
            public UploadFileResponse parseNetworkResponse(Response response, int id) throws Exception {
                return GsonUtils.getGson().fromJson(response.body().string(), UploadFileResponse.class);
            }

            @Override
            public void onResponse(UploadFileResponse response, int id) {
                // A view that is already gone gets no dialog and no callback.
                if (isTargetDestroyed()) {
                    return;
                }
                if (EntityUtils.isRequestSuccess(response)) {
                    showSuccessDialog("上传文件成功");
                    // Only the first returned entry is used, and its path becomes the bean's URL.
                    // The cast below requires the target to implement IUploadImgBeanView.
                    final String fileName = response.getData().get(0).getFilePath();
                    imgBean.setImgUrl(fileName);
                    ((IUploadImgBeanView) target).uploadImgBeanSuccess(imgBean);
                } else {
                    showFailedDialog(response.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        mCommonManage.cancelAllRequestCall();
    }
}
