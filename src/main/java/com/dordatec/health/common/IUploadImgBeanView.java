/*
 * Callback a view implements to receive an image bean once its upload has finished.
 */
package com.dordatec.health.common;

import com.dordatec.health.base.IBaseView;

public interface IUploadImgBeanView extends IBaseView {
    void uploadImgBeanSuccess(ImgBean imgBean);
}
