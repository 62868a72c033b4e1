/*
 * Fills each row of the user's enrolled-jobs list from an EnrollModel with title, price, unit and
 * a joined type line. Two buttons, contact and cancel enrolment, are wired to the matching methods
 * of one listener set through setOnclick. Both buttons check the listener at tap time and pass the
 * row's bound position, so the caller looks up the item itself.
 */
package com.app.lezhuanjianzhi.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.models.EnrollModel;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

/**
 * 我的报名列表适配器
 */

public class EnrollListRecyclerAdapter extends SmartRecyclerAdapter<EnrollModel> {
    public EnrollListRecyclerAdapter() {
        super(R.layout.item_enroll);
    }
    /**
     * Shared by both buttons; null until setOnclick is called, and taps are ignored while it is
     * null.
     */
    private ClickInterface clickInterface;

    @Override
    protected void onBindViewHolder(SmartViewHolder holder,final EnrollModel model,final int position) {
        //标题
        TextView tvTitle = holder.findViewById(R.id.tv_title);
        //金额
        TextView tvPrice = holder.findViewById(R.id.tv_price);
        //金额单位
        TextView tvPriceUnit = holder.findViewById(R.id.tv_price_unit);
        //工作类型
        TextView tvType = holder.findViewById(R.id.tv_type);
        //联系卖家按钮
        RoundButton btnContact = holder.findViewById(R.id.btn_contact);
        //取消报名按钮
        RoundButton btnCancleEnroll = holder.findViewById(R.id.btn_cancle_enroll);
        //数据
        tvTitle.setText(model.getTitle());
        tvPrice.setText(model.getPrice());
        tvPriceUnit.setText(model.getPrice_unit());
        // Fields A, B and C give "A | B | C"; a null field shows as the word null.
        tvType.setText(model.getJieshuan_type()+" | "+model.getTime_type()+" | "+model.getSex_type());

        //联系卖家
        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInterface!=null){
                    // Position is the index captured when this row was last bound.
                    clickInterface.onContactClick(v,position);
                }
            }
        });
        //取消报名
        btnCancleEnroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInterface!=null){
                    clickInterface.onCancleEnrollClick(v,position);
                }
            }
        });
    }



    /**
     * 点击事件接口回调
     */
    public interface ClickInterface
    {
        void onCancleEnrollClick(View v, int position);
        void onContactClick(View v,int position);
    }
    /**
     * Replaces any earlier listener; passing null turns both buttons off.
     */
    public void setOnclick(ClickInterface cf)
    {
        this.clickInterface= cf;
    }
}
