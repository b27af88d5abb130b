/*
 * Connects a goods page's script to native code. It routes generic clicks through UrlActionRouter,
 * relays a classification change to a TypeListner, opens the photo viewer on description images
 * and starts a phone call. The host sets the listener with setOnSetTypeListner; until it does,
 * setType only logs.
 */
package com.telvavan.ugou.js;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.telvavan.ugou.ui.common.activity.ShowPhotosActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UrlActionRouter;

import java.util.ArrayList;

public class JsInterface extends BaseInterface{

    private TypeListner mOnSetTypeListner;
    public JsInterface(Context context) {
        super(context);
    }

    @JavascriptInterface
    public void connection(String mark,String type,String content) {//返回的id对应的类型和返回的内容
        // A blank or non-numeric type or mark each become 0 instead of failing. Then the type goes
        // first and the mark second to dispatch.
        int t = 0;
        if (!TextUtils.isEmpty(type)){
            try {
                t = Integer.valueOf(type);
            }catch (Exception e){}
        }

        int cl = 0;
        if (!TextUtils.isEmpty(mark)){
            try {
                cl = Integer.valueOf(mark);
            }catch (Exception e){}
        }
        UrlActionRouter.dispatch(t, cl, content, "", 0);
    }

    @JavascriptInterface
    public void setType(int classifyId,int datas){//datas:得到的回调的数据
        LogUtils.debug("传回来的数" + classifyId);
        LogUtils.debug("传回来的字符串是:" + datas);
        // datas arrives as an int and is passed on as its decimal string, so 12 becomes "12".
        if (mOnSetTypeListner != null)
            mOnSetTypeListner.onTypeChanged(classifyId,datas + "");
    }

    //查看商品描述图片,图片地址以"$,$"分隔
    @JavascriptInterface
    public void setShowGoodsDescImg(String baseImg,int pos){
        if (baseImg != null){
            // The regex escapes $ so that the literal separator $,$ splits the list. For example,
            // "a.jpg$,$b.jpg" gives two entries, and pos is passed on unchanged as the starting
            // index.
            String [] imgs = baseImg.split("\\$,\\$");
            ArrayList<String> al = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                al.add(imgs[i]);
            }

            Bundle bundle = new Bundle();
            bundle.putInt("index", pos);
            bundle.putStringArrayList("photos", al);
            ActivityUtils.startActivity(ShowPhotosActivity.class,bundle);
        }
    }

    public void setOnSetTypeListner(TypeListner typeListner){
        this.mOnSetTypeListner = typeListner;
    }

    //拨号
    @JavascriptInterface
    public void callPhone(){
        LogUtils.info("开始打电话啦tel:400-0000-000");
        // Places the call directly when CALL_PHONE is granted. Otherwise it opens the dialer with
        // the number filled in for the user to confirm.
        Intent intent = new Intent(context.checkCallingOrSelfPermission(android.Manifest.permission.CALL_PHONE)
                == android.content.pm.PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:400-0000-000"));
        context.startActivity(intent);
    }

  public interface TypeListner{
      void onTypeChanged(int classifyId,String datas);
  }
}
