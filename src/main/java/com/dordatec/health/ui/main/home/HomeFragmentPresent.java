/*
 * Presenter that requests banner data of a given type from MainModel and reports the outcome to
 * its view, casting the target to IGetBannerDataView at callback time. The request start and both
 * callbacks first check isTargetDestroyed, so a screen that is already gone is not called back.
 */
package com.dordatec.health.ui.main.home;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.HomeBannerData;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.other.main.model.MainModel;
import com.lzy.okgo.model.Response;

/**
 * Loads the home banners for the old home page; the target must implement IGetBannerDataView.
 */
public class HomeFragmentPresent extends BasePresenter {

    /**
     * A target of another type is accepted here and fails with ClassCastException only when a
     * reply arrives.
     */
    public HomeFragmentPresent(IBaseView target) {
        super(target);
    }

    public void getHomeBannerData(int type) {
        if (isTargetDestroyed()) {
            return;
        }
        MainModel.actionGetBannerData(getContext(), type, new JsonCallback2<HomeBannerData>(getContext(), false) {
            @Override
            public void onSuccess(Response<HomeBannerData> response) {
                if (isTargetDestroyed()) {
                    return;
                }
                HomeBannerData body = response.body();
                // Success needs a body, a code of "0" and a non-null result. Anything else, such
                // as code "1" or a missing result, goes to getBannerDataFailed.
                if (body != null && "0".equals(body.getCode()) && body.getResult() != null) {
                    ((IGetBannerDataView) target).getBannerDataSuccess(body);
                } else {
                    ((IGetBannerDataView) target).getBannerDataFailed();
                }
            }

            @Override
            public void onError(Response<HomeBannerData> response) {
                // The base error handling runs first, then the view is told of the failure if it
                // still exists.
                super.onError(response);
                if (!isTargetDestroyed()) {
                    ((IGetBannerDataView) target).getBannerDataFailed();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
    }
}
