package app.gifmaker.presenter;

import com.brivaza.gifmaker.bean.UserInfo;

/**
 * Parameterizes r5.a_2 with UserInfo. The constructor keeps no state.
 */
public class UserInfoRepository extends r5.a_2<UserInfo> {
    public UserInfoRepository(UserInfoHolder manager) {}
}
