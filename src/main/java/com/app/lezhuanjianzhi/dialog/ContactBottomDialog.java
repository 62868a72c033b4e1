/*
 * Shows a bottom dialog with an enrollment's title, price and contact channels, and lets the user
 * dial the phone number, copy the WeChat ID or open a QQ chat. setDetail must run before the
 * dialog is first shown, since onCreate reads the enrollment to fill and hide rows. Each contact
 * row, and so its button, is visible only when its value is non-empty. The phone and QQ handlers
 * dismiss the dialog before starting another app; the WeChat handler dismisses it after copying.
 */
package com.app.lezhuanjianzhi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.models.EnrollModel;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.List;

public class ContactBottomDialog extends Dialog {

	private Activity activity;
	private TextView tv_title,tv_price,tv_price_unit;
	private TextView tv_phone,tv_wechat,tv_qq;
	private LinearLayout ll_phone,ll_wechat,ll_qq;
	private RoundButton btn_phone,btn_wechat,btn_qq;
	private EnrollModel jobsModel;

	public ContactBottomDialog(Activity context) {
		super(context, R.style.BottomDialog);
		this.activity = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_bottom_contact);
		tv_title = findViewById(R.id.tv_title);
		tv_price = findViewById(R.id.tv_price);
		tv_price_unit = findViewById(R.id.tv_price_unit);
		ll_phone = findViewById(R.id.ll_phone);
		ll_wechat = findViewById(R.id.ll_wechat);
		ll_qq = findViewById(R.id.ll_qq);
		tv_phone = findViewById(R.id.tv_phone);
		tv_wechat = findViewById(R.id.tv_wechat);
		tv_qq = findViewById(R.id.tv_qq);
		btn_phone = findViewById(R.id.btn_phone);
		btn_wechat = findViewById(R.id.btn_wechat);
		btn_qq = findViewById(R.id.btn_qq);
		// An empty or null value hides the whole row; for example, an enrollment with only a
		// mobile number shows just the phone row.
		if(!TextUtils.isEmpty(jobsModel.getMobile())){
			ll_phone.setVisibility(View.VISIBLE);
			tv_phone.setText(jobsModel.getMobile());
		}else {
			ll_phone.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(jobsModel.getQq())){
			ll_qq.setVisibility(View.VISIBLE);
			tv_qq.setText(jobsModel.getQq());
		}else {
			ll_qq.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(jobsModel.getWeixin())){
			ll_wechat.setVisibility(View.VISIBLE);
			tv_wechat.setText(jobsModel.getWeixin());
		}else {
			ll_wechat.setVisibility(View.GONE);
		}

		tv_title.setText(jobsModel.getTitle());
		tv_price.setText(jobsModel.getPrice());
		tv_price_unit.setText(jobsModel.getPrice_unit());
		tv_phone.setText(jobsModel.getMobile());
		tv_wechat.setText(jobsModel.getWeixin());
		tv_qq.setText(jobsModel.getQq());
		setViewLocation();
		setCanceledOnTouchOutside(true);


		btn_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
				// ACTION_DIAL opens the dialer with the number filled in and leaves placing the
				// call to the user.
				Intent intent = new Intent();
				intent.setAction("android.intent.action.DIAL");
				intent.setData(Uri.parse("tel:"+jobsModel.getMobile()));
				activity.startActivity(intent);
			}
		});
		btn_wechat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//获取剪贴板管理器：
				ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
				ClipData mClipData = ClipData.newPlainText("Label", jobsModel.getWeixin());
// 将ClipData内容放到系统剪贴板里。
				cm.setPrimaryClip(mClipData);
				// The WeChat ID is only copied to the clipboard; no other app is opened.
				ToastUtils.toast("复制成功！");
				dismiss();
			}
		});
		btn_qq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
				// If the QQ client is not installed, the chat link is not started and a toast is
				// shown instead; the dialog is already dismissed either way.
				if (isQQInstall(activity)) {
					String url = "mqqwpa://im/chat?chat_type=wpa&uin="+jobsModel.getQq();
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} else {
					ToastUtils.toast("请安装QQ客户端");
				}
			}
		});
	}

	/**
	 * Walks the packages returned by the package manager and stops at the first whose name matches
	 * the QQ client; returns false when the list is null or has no match.
	 */
	public static boolean isQQInstall(Context context) {
		boolean isQQInstalled = false;
		List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
		if(pinfo != null){
			for(int i = 0; i < pinfo.size(); i++){
				String pn = pinfo.get(i).packageName;
				if(pn.equals("com.tencent.mobileqq")){
					isQQInstalled = true;
					break;
				}
			}
		}
		return isQQInstalled;
	}

	/**
	 * Sizes the window to full width and content height, with its y offset set to the screen
	 * height in pixels, then applies the attributes through onWindowAttributesChanged.
	 */
	private void setViewLocation() {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.x = 0;
		lp.y = screenHeight;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		onWindowAttributesChanged(lp);
	}

	public void setDetail(EnrollModel jobsModel) {
		this.jobsModel = jobsModel;
	}
}
