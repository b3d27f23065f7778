/*
 * Treats a server reply as successful only when the entity is non-null and its status is "1"; the
 * second method also toasts the server message for a non-null failure.
 */
package com.dordatec.health.utils;

import com.dordatec.health.entity.BaseEntity;

public class EntityUtils {
    public static boolean isRequestSuccess(BaseEntity baseEntity){
        if(baseEntity == null){
            return false;
        }
        if("1".equals(baseEntity.getStatus())){
            return true;
        }else if("-1".equals(baseEntity.getStatus())){
            return false;
        }
        return false;
    }

    public static boolean isRequestSuccessWithToastOnFailed(BaseEntity baseEntity){
        if(isRequestSuccess(baseEntity)){
            return true;
        }
        if(baseEntity != null){
            ToastShow.showMessage(baseEntity.getMessage());
        }
        return false;
    }
}
