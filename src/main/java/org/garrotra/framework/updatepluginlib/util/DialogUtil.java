package org.garrotra.framework.updatepluginlib.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class DialogUtil {
	
    public static int dpToPx( Context context,int dp ) {
        // Rounds to the nearest pixel: 50 dp at density 2.75 gives 137.5, so 138.
        return Math.round(context.getResources().getDisplayMetrics().density * dp);
    }
    
    public static Dialog getUpdateDialog(Context context, final OnClickListener update, final OnClickListener cancle) {
        final Dialog dialog=new Dialog(context, R.style.float_base);
          
        final View contentView= View.inflate(context,R.layout.layout_update_dialog, null);
        TextView tv_update=(TextView) contentView.findViewById(R.id.tv_update);
        TextView tv_cancle=(TextView) contentView.findViewById(R.id.tv_cancle);
       
       dialog.setContentView(contentView);
       dialog.setCanceledOnTouchOutside(false);  //设置点击外部不可关闭
       
        tv_update.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {   //更新
         	     // update must be non-null; the dialog closes after it runs.
         	     update.onClick(v);
         	     dialog.dismiss();
            }
         });
        
        tv_cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {   //关闭
            	// The dialog stays open here; closing it is left to cancle.
            	if (cancle!=null) {
            		cancle.onClick(v);
				}
          }
        });
        
        Window dialogWindow = dialog.getWindow();
       
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Leaves a 50 dp margin, e.g. 1080 px screen at density 2.75: 1080 − 138 = 942 px.
        p.width = getScreenWidth(context)-dpToPx(context, 50); 
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
      
        return dialog;
    }
    /**
     * 获取屏幕宽度
      */
    public static int getScreenWidth(Context context){
		DisplayMetrics dm = new DisplayMetrics();
		// The context must be an Activity, or this cast throws ClassCastException.
		WindowManager windowManager=((Activity)context).getWindowManager();
		windowManager.getDefaultDisplay().getMetrics(dm);
		
		return dm.widthPixels;
	}
}
