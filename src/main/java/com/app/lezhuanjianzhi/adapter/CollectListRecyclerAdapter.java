/*
 * Fills each row of the saved-jobs list from an EnrollModel: company picture, company name, title,
 * price and unit, and one line joining three type fields. Taps on the row's cancel button go to
 * the listener set through setOnclick. The listener is read when the tap happens, not when the row
 * is bound, so it may be set after the list is filled.
 */
package com.app.lezhuanjianzhi.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.lezhuanjianzhi.MyApplication;
import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.models.EnrollModel;
import com.app.lezhuanjianzhi.utils.GlideImageUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * 我的收藏列表适配器
 */

public class CollectListRecyclerAdapter extends SmartRecyclerAdapter<EnrollModel> {
    public CollectListRecyclerAdapter() {
        super(R.layout.item_collect);
    }
    /**
     * Stays null until setOnclick is called; taps made while it is null do nothing.
     */
    private ClickInterface clickInterface;

    @Override
    protected void onBindViewHolder(SmartViewHolder holder,final EnrollModel model,final int position) {
        //图片
        RadiusImageView ivCompany = holder.findViewById(R.id.iv_company);
        //公司名称
        TextView tvCompany = holder.findViewById(R.id.tv_company);
        //标题
        TextView tvTitle = holder.findViewById(R.id.tv_title);
        //金额
        TextView tvPrice = holder.findViewById(R.id.tv_price);
        //金额单位
        TextView tvPriceUnit = holder.findViewById(R.id.tv_price_unit);
        //工作类型
        TextView tvType = holder.findViewById(R.id.tv_type);
        //取消收藏按钮
        RoundButton btnCancleCollect = holder.findViewById(R.id.btn_cancle_collect);
        //数据
        if (!TextUtils.isEmpty(model.getSeller_image())){
            // Only a non-empty image value is loaded; null or empty goes to the clear branch
            // below.
            GlideImageUtils.setImgUrl(MyApplication.getApp(), model.getSeller_image(), ivCompany);
        } else {
            // A recycled row drops the picture of the item it showed before.
            Glide.clear(ivCompany);
        }
        tvCompany.setText(model.getSeller_name());
        tvTitle.setText(model.getTitle());
        tvPrice.setText(model.getPrice());
        tvPriceUnit.setText(model.getPrice_unit());
        // Fields A, B and C give the text "A | B | C"; a null field shows as the word null.
        tvType.setText(model.getJieshuan_type()+" | "+model.getTime_type()+" | "+model.getSex_type());
        //取消收藏
        btnCancleCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInterface!=null){
                    // The index passed is the one the row had when it was last bound.
                    clickInterface.onCancleCollectClick(v,position);
                }
            }
        });
    }

    /**
     * 点击事件接口回调
     */
    public interface ClickInterface
    {
        void onCancleCollectClick(View v, int position);
    }
    public void setOnclick(ClickInterface cf)
    {
        this.clickInterface= cf;
    }
}
