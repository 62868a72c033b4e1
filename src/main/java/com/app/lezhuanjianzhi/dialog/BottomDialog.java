/*
 * Shows a bottom-anchored dialog with a job's work time and place, plus an enroll button whose tap
 * is forwarded to a caller-supplied listener. The caller must call setDetail before the dialog is
 * first shown, because onCreate reads the job from that field when it fills its views.
 * setOnClickBottomListener returns the dialog, so the two setters can be chained before show().
 */
package com.app.lezhuanjianzhi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.models.JobsModel;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class BottomDialog extends Dialog{

	private Activity activity;
	private TextView tv_work_time,tv_work_splace;
	private SuperButton btn_enroll;
	private JobsModel jobsModel;
	/**
	 * Stays null until a listener is set; tapping enroll then does nothing.
	 */
	public OnClickBottomListener onClickBottomListener;

	public interface OnClickBottomListener{
		void onEnrollClick();
	}

	public BottomDialog(Activity context) {
		super(context, R.style.BottomDialog);
		this.activity = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_bottom);
		tv_work_time = findViewById(R.id.tv_work_time);
		tv_work_splace = findViewById(R.id.tv_work_splace);
		btn_enroll = findViewById(R.id.btn_enroll);
		tv_work_time.setText(jobsModel.getWork_time());
		tv_work_splace.setText(jobsModel.getWork_place());
		setViewLocation();
		setCanceledOnTouchOutside(true);


		btn_enroll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(onClickBottomListener!=null){
					onClickBottomListener.onEnrollClick();
				}
			}
		});
	}

	/**
	 * Sizes the window to full width and content height, sets its y offset to the screen height in
	 * pixels read from the activity's display, and applies the changed attributes to the window.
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

	public void setDetail(JobsModel jobsModel) {
		this.jobsModel = jobsModel;
	}
	/**
	 * 设置报名按钮的回调
	 */
	public BottomDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
		this.onClickBottomListener = onClickBottomListener;
		return this;
	}
}
