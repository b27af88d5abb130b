package com.telvavan.ugou.wbapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 分享回调（新浪微博）
 **/
public class WBShareActivity extends WBShareCallBackActivity {

}
