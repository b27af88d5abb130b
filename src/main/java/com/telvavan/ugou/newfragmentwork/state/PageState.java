package com.telvavan.ugou.newfragmentwork.state;

import com.telvavan.ugou.model.LjfBindHbgBean;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.utils.CommonUtils;
import com.welmeza.network.business.RequestSpec;
import com.welmeza.network.model.HttpMethod;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * The requests of the newfragmentwork screens, each as a RequestSpec with the member's sign-in
 * token (rt) and the type its answer is read into.
 */
public class PageState {

    /** How the partner app's account (its token) and this app's account are bound: bindFlag 1 to 6. */
    public RequestSpec checkBind(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        return spec(HttpMethod.POST, "i/ljf/checkBind", params, LjfBindHbgBean.class);
    }

    public RequestSpec logout() {
        return spec(HttpMethod.GET, "i/login/memberQuitLogin", new HashMap<>(), UserLoginBean.class);
    }

    /** Signs in with the partner app's token, binding the accounts as the bindFlag says. */
    public RequestSpec bindLogin(String token, int bindFlag) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("bindFlag", String.valueOf(bindFlag));
        return spec(HttpMethod.POST, "i/ljf/bindLogin", params, UserLoginBean.class);
    }

    private RequestSpec spec(HttpMethod method, String path, Map<String, String> params, Type type) {
        String rt = CommonUtils.getToken();
        if (rt != null) params.put("rt", rt);
        return new RequestSpec(method, ApiClient.baseUrl + path, params, type);
    }
}
