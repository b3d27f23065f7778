/*
 * Requests one page of the medication list at a given offset and reports the result to an
 * IGetMyMedicationView target, which the constructor's view must implement.
 */
package com.dordatec.health.ui.mine.presenter;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnErrorAndLoading;
import com.dordatec.health.entity.MyMedicationListResponse;
import com.dordatec.health.model.UserManage;
import com.dordatec.health.ui.mine.view.IGetMyMedicationView;
import com.dordatec.health.utils.EntityUtils;
import com.dordatec.health.utils.GsonUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 查询我的用药列表
 */
public class MyMedicationPresenter extends BasePresenter {
	private UserManage mUserManage = new UserManage();

	public MyMedicationPresenter(IBaseView target) {
		super(target);
	}

	@Override
	public void onDestroy() {

	}

	public void getMyMedicationList(int pageOffSet) {
		// The offset is sent as its decimal string, so 10 becomes "10".
		mUserManage.getMyMedicationList(getContext(), pageOffSet + "", new SimpleCallBackWithToastOnErrorAndLoading<MyMedicationListResponse>(this) {
			@Override
			public MyMedicationListResponse parseNetworkResponse(Response response, int id) throws Exception {
				return GsonUtils.getGson().fromJson(response.body().string(), MyMedicationListResponse.class);
			}

			@Override
			public void onResponse(MyMedicationListResponse response, int id) {
				// A parsed but unsuccessful response and a transport error both end in
				// getMyMedicationListFailed, letting the view reset its refresh or load-more
				// state.
				if (EntityUtils.isRequestSuccess(response)) {
					((IGetMyMedicationView) target).getMyMedicationListSuccess(response);
				} else {
					((IGetMyMedicationView) target).getMyMedicationListFailed();
				}
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				// The base onError runs first and the view is told afterwards, so the callback
				// class keeps its own error handling.
				super.onError(call, e, id);
				((IGetMyMedicationView) target).getMyMedicationListFailed();
			}
		});
	}

}
