/*
 * View contract for a doctor page. The profile, a comment page and the comment categories each
 * arrive through their own method, and only for code "0" replies.
 */
package com.dordatec.health.ui.doctor.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.CommentTypes;
import com.dordatec.health.entity.DoctorComment;
import com.dordatec.health.entity.DoctorInfoResponse;

public interface IGetDoctorInfoView extends IBaseView{
	void getDoctorInfoSuccess(DoctorInfoResponse response);
	void getDoctorComment(DoctorComment response);
	void getCommentTypes(CommentTypes response);
}
