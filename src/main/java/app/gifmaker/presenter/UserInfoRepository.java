package app.gifmaker.presenter;

import com.brivaza.gifmaker.bean.UserInfo;

/**
 * Parameterizes Gson TypeToken with UserInfo. The constructor keeps no state.
 */
public class UserInfoRepository extends com.google.gson.reflect.TypeToken<UserInfo> {
    public UserInfoRepository(UserInfoHolder manager) {}
}
